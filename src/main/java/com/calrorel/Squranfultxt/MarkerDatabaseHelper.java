/*
 * Stores user page bookmarks in a local SQLite file, "mMarker.db", at schema version 5. onCreate
 * makes a Marker table with an auto-increment id, two titles and a page_id, plus a settingtable
 * seeded with one row. The add, update and delete helpers each open the writable database. The two
 * readers walk a raw query cursor into ArrayLists: full MarkerItem objects or bare page ids.
 * Several delete methods take the table name as their type argument, so one method serves either
 * table.
 */
package com.calrorel.Squranfultxt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class MarkerDatabaseHelper extends SQLiteOpenHelper {
    public MarkerDatabaseHelper(Context context) {
        // Raising this version number makes onUpgrade run on existing installs, which drops and
        // recreates both tables.
        super(context, "mMarker.db", null, 5);
    }

    /**
     * The type argument is the table name. The method returns the number of rows removed, which is
     * 0 when no row has that id.
     */
    public Integer deleteRow(String id, String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(type, "id = ?", new String[] {id});
    }

    /**
     * Removes every row with the given page id, so a page bookmarked twice loses both markers.
     */
    public void deleteByPageId(String pageId, String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(type, "page_id = ?", new String[] {pageId});
    }

    /**
     * No id is supplied, so AUTOINCREMENT assigns the next one; the insert result is ignored.
     */
    public void addMarker(String main_title, String sub_title, String page_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv =new ContentValues();
        cv.put("Main_title", main_title);
        cv.put("Sub_title", sub_title);
        cv.put("page_id", page_id);
        db.insert("Marker", null, cv);
    }

    public void clearTable(String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes all rows of the named table but keeps the table itself.
        db.delete(type, null, null);
    }

    /**
     * MarkerItem is built with the arguments in the order id, page_id, main title, sub title,
     * which differs from the parameter order of addMarker.
     */
    public ArrayList getAllMarkers() {
        ArrayList markerList = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from Marker", null);

        // Rows are only added when every column is present
        for (cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()) {
            String id;
            String main_title;
            String sub_title;
            String page_id;
            int columnIndex;
            columnIndex = cursor.getColumnIndex("id");
            if (columnIndex < 0 || columnIndex >= cursor.getColumnCount()) {
                continue;
            }
            id = cursor.getString(columnIndex);
            columnIndex = cursor.getColumnIndex("Main_title");
            if (columnIndex < 0 || columnIndex >= cursor.getColumnCount()) {
                continue;
            }
            main_title = cursor.getString(columnIndex);

            columnIndex = cursor.getColumnIndex("Sub_title");
            if (columnIndex < 0 || columnIndex >= cursor.getColumnCount()) {
                continue;
            }
            sub_title = cursor.getString(columnIndex);

            columnIndex = cursor.getColumnIndex("page_id");
            if (columnIndex < 0 || columnIndex >= cursor.getColumnCount()) {
                continue;
            }
            page_id = cursor.getString(columnIndex);

            markerList.add(new MarkerItem(id, page_id, main_title, sub_title));
        }

        cursor.close();
        return markerList;
    }

    public ArrayList getAllPageIds() {
        ArrayList pageIds = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        // No DISTINCT and no ORDER BY are used, so a page marked more than once appears more than
        // once, in the order the rows come back.
        Cursor cursor = db.rawQuery("select page_id from Marker", null);
        for (cursor.moveToFirst();!cursor.isAfterLast(); cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndex("page_id");
            if (columnIndex >= 0 && columnIndex < cursor.getColumnCount()) {
                String pageId = cursor.getString(columnIndex);
                pageIds.add(pageId);
            }
        }
        cursor.close();
        return pageIds;
    }

    public void deleteById(long id) {
        deleteRow(String.valueOf(id), "Marker");
    }

    public void updateSubTitle(long id, String sub_title) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv =new ContentValues();
        // SQLite matches column names without regard to case, so "Sub_Title" updates the Sub_title
        // column.
        cv.put("Sub_Title", sub_title);
        db.update("Marker", cv, "id = ?", new String[] {String.valueOf(id)});
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Marker ( id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT,Sub_title TEXT,page_id TEXT)");
        db.execSQL("create table settingtable ( id INTEGER primary key, fontsize TEXT, text_color TEXT)");
        ContentValues contentValues = new ContentValues();
        // The seed values are stored as TEXT, so readers must parse them into numbers.
        contentValues.put("fontsize", "110");
        contentValues.put("text_color", "-9109599");
        db.insert("settingtable", null, contentValues);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: all markers and settings are lost, and onCreate then restores
        // only the seeded settings row.
        db.execSQL("DROP TABLE IF EXISTS Marker");
        db.execSQL("DROP TABLE IF EXISTS settingtable");
        this.onCreate(db);
    }
}

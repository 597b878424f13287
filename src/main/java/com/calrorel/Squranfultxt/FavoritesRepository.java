/*
 * Stores favorite pages in one SQLite table through SQLiteOpenHelper. addItem writes a row,
 * getPageIds and getAllFavorites read rows back, and deleteById and updateTitle change one row by
 * its id. The database opens lazily on the first get*Database call, which runs onCreate when the
 * file is new.
 */
package com.calrorel.Squranfultxt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SQLite helper for the "mFavorite.db" file, holding the favorite table of saved pages. The reader
 * adds to it and the main screen lists, renames and removes its rows.
 */
public class FavoritesRepository extends SQLiteOpenHelper {
    public FavoritesRepository(Context context) {
        // Version 1 with no cursor factory. Raising the version runs onUpgrade, which drops every
        // saved favorite.
        super(context, "mFavorite.db", null, 1);
    }

    public void addItem(String main_title, String sub_title, String page_id) {
        ContentValues cv = new ContentValues();
        cv.put("Main_title", main_title);
        cv.put("Sub_title", sub_title);
        cv.put("page_id", page_id);
        // The only key is id, so adding the same page twice gives two rows. The result of the
        // insert is ignored.
        getWritableDatabase().insert("favorite", null, cv);
    }

    public ArrayList<String> getPageIds() {
        ArrayList<String> pageIds = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("select page_id from favorite", null);
        while (cursor.moveToNext()) {
            pageIds.add(cursor.getString(0));
        }
        cursor.close();
        return pageIds;
    }

    public ArrayList getAllFavorites() {
        ArrayList favoriteList = new ArrayList();
        Cursor cursor = getReadableDatabase().rawQuery("select id, Main_title, Sub_title, page_id from favorite", null);
        while (cursor.moveToNext()) {
            // Columns map by index as 0 id, 1 Main_title, 2 Sub_title and 3 page_id. A row (5,
            // "A", "B", "12") becomes MarkerItem("5", "12", "A", "B"), and its getId gives 5.
            favoriteList.add(new MarkerItem(cursor.getString(0), cursor.getString(3), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return favoriteList;
    }

    public void deleteById(long id) {
        // If no row matches, nothing is deleted.
        getWritableDatabase().delete("favorite", "id = ?", new String[] {String.valueOf(id)});
    }

    public void updateTitle(long id, String sub_title) {
        ContentValues cv = new ContentValues();
        cv.put("Sub_title", sub_title);
        // Only Sub_title changes; Main_title and page_id stay as they were.
        getWritableDatabase().update("favorite", cv, "id = ?", new String[] {String.valueOf(id)});
    }

    /**
     * The category is the table name, as in MarkerDatabaseHelper.clearTable.
     */
    public void clearByCategory(String category) {
        // With no where clause every row goes. The only table this helper creates is favorite.
        getWritableDatabase().delete(category, null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps the ids of deleted rows from being reused.
        db.execSQL("create table favorite ( id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT,Sub_title TEXT,page_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorite");
        onCreate(db);
    }
}

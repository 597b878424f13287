/*
 * Exercises favourites and page markers end to end: adding them from the reader, listing them on
 * the main book screen, opening, renaming, removing and clearing them. Favourites live in
 * FavoritesRepository. A marker has a row in MarkerDatabaseHelper plus pin coordinates in the
 * "MarkerPrefs" preferences under "marker_coordinates" + "page_" + page id, and the tests check
 * that both stores change together. The helpers fill the first EditText of the latest dialog and
 * press a button. They also build list rows straight from the adapter, so no layout pass is
 * needed. Each helper must be called right after the click that opens its dialog.
 */
package com.calrorel.Squranfultxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TallWebView.class)
public class FavoritesMarkersTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the view itself or its first EditText in child order, or
     * null if the tree holds none.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fills the latest title dialog, then presses one of its buttons. */
    private static AlertDialog answer(String title, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(title);
        dialog.getButton(button).performClick();
        // Idling after the press lets the list refresh and any toast posted by the button handler
        // happen before the caller asserts.
        idle();
        return dialog;
    }

    private static TextView row(Activity_MainBook main, int i) {
        ListView list = main.findViewById(R.id.SubTitleList);
        // Row i is built fresh from the adapter with no convert view, so its text follows the
        // adapter's current data even though the ListView is never laid out.
        return list.getAdapter().getView(i, null, list).findViewById(R.id.containertext);
    }

    private static int rows(Activity_MainBook main) {
        return ((ListView) main.findViewById(R.id.SubTitleList)).getAdapter().getCount();
    }

    /** Long-presses row i and picks option 0 (remove) or 1 (rename). */
    private static void longPress(Activity_MainBook main, int i, int option) {
        row(main, i).performLongClick();
        // clickOnItem picks an entry from the long-press menu's item list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        idle();
    }

    private static void confirm() {
        // Uses the platform BUTTON_POSITIVE constant on the platform AlertDialog returned by
        // getLatestAlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void addingAFavoriteRefusesAnEmptyTitleAndADuplicatePage() {
        ((GlobalVar) org.robolectric.RuntimeEnvironment.getApplication()).setSubTitle("غسل اليدين");
        Activity_WebView reader = ReaderTest.open("3").get();
        reader.findViewById(R.id.addBookmarkButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = editText(dialog.getWindow().getDecorView());
        assertEquals("غسل اليدين", input.getText().toString());
        // Neutral clears the field. Positive on an empty title then sets an error and keeps the
        // dialog open.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("", input.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(input.getError());
        assertTrue(dialog.isShowing());
        answer("آداب الطعام", AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(reader.getString(R.string.addedToFavorites), ShadowToast.getTextOfLatestToast());
        // A second add for page "3" is refused with a toast before any title is asked, and the
        // store still holds one favourite.
        reader.findViewById(R.id.addBookmarkButton).performClick();
        assertEquals(reader.getString(R.string.alreadyInFavorites), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FavoritesRepository(reader).getAllFavorites().size());
    }

    @Test
    public void favoritesListOpensRenamesRemovesAndClears() {
        FavoritesRepository store = new FavoritesRepository(org.robolectric.RuntimeEnvironment.getApplication());
        // Two favourites for pages "2" and "5" exist before the main screen opens, and the list
        // shows them in the order they were added.
        store.addItem("", "الأولى", "2");
        store.addItem("", "الثانية", "5");
        Activity_MainBook main = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        main.findViewById(R.id.FavorateLinear).performClick();
        assertEquals(2, rows(main));
        assertEquals("الأولى", row(main, 0).getText().toString());
        row(main, 1).performClick();
        // Tapping a row starts the reader with that row's page id in the page_id extra.
        assertEquals("5", shadowOf(main).getNextStartedActivity().getStringExtra("page_id"));
        longPress(main, 0, 1);
        // Renaming to an empty title keeps the dialog open. The next answer therefore fills and
        // confirms that same rename dialog.
        AlertDialog rename = answer("", AlertDialog.BUTTON_POSITIVE);
        assertTrue(rename.isShowing());
        answer("المعدلة", AlertDialog.BUTTON_POSITIVE);
        assertEquals("المعدلة", row(main, 0).getText().toString());
        // Option 0 removes the row, after confirmation, and the other favourite moves up to row 0.
        longPress(main, 0, 0);
        confirm();
        assertEquals(1, rows(main));
        assertEquals("الثانية", row(main, 0).getText().toString());
        row(main, 0);
        // Clearing everything empties the store and shows the no-favourites toast. It also sets
        // GlobalVar's screen back to "index" and leaves three rows in the list.
        main.findViewById(R.id.deleteAllTextMarker).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, store.getAllFavorites().size());
        assertEquals(main.getString(R.string.log_add_to_favorite_not), ShadowToast.getTextOfLatestToast());
        assertEquals("index", ((GlobalVar) main.getApplication()).getScreen());
        assertEquals(3, rows(main));
    }

    @Test
    public void aTouchInMarkerModeDrawsThePinStoresItAndAsksForATitle() {
        Activity_WebView reader = ReaderTest.open("4").get();
        WebView web = reader.findViewById(R.id.webView);
        reader.findViewById(R.id.markerButton).performClick();
        // markerResume enters marker mode, shown by the markerOverlayDone view.
        ShadowDialog.getLatestDialog().findViewById(R.id.markerResume).performClick();
        assertNotNull(reader.findViewById(R.id.markerOverlayDone));
        // A touch at (30, 40) injects a pin at top 40 and stores x 30 as JSON for page 4. It then
        // leaves marker mode, so the overlay is gone, and opens a title dialog.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("marker.style.top = 40.0"));
        SharedPreferences markerPrefs = reader.getSharedPreferences("MarkerPrefs", 0);
        assertTrue(markerPrefs.getString("marker_coordinatespage_4", "").contains("\"x\":30.0"));
        assertNull(reader.findViewById(R.id.markerOverlayDone));
        answer("علامتي", AlertDialog.BUTTON_POSITIVE);
        List<?> markers = new MarkerDatabaseHelper(reader).getAllMarkers();
        assertEquals(1, markers.size());
        assertEquals("علامتي", ((MarkerItem) markers.get(0)).getSubTitle());
        assertEquals("4", ((MarkerItem) markers.get(0)).getPageId());

        TallWebView shadow = Shadow.extract(web);
        // Loaded scripts are cleared so the next page load is checked on its own. Its first script
        // redraws the stored pin, top 40 then left 30.
        shadow.loaded.clear();
        ReaderTest.finishLoading(reader);
        assertTrue(shadow.loaded.get(0).contains("marker.style.top = 40.0 + 'px';marker.style.left = 30.0"));

        reader.findViewById(R.id.markerButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.markerResume).performClick();
        // A second touch on the same page adds x 50 to page 4's stored coordinates, while the
        // database still lists one marker.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
        assertTrue(markerPrefs.getString("marker_coordinatespage_4", "").contains("\"x\":50.0"));
        assertEquals(1, new MarkerDatabaseHelper(reader).getAllMarkers().size());
    }

    @Test
    public void markerDialogClearsThePageOrEverythingAndTheWindowSettingSkipsIt() {
        Activity_WebView reader = ReaderTest.open("1").get();
        SharedPreferences markerPrefs = reader.getSharedPreferences("MarkerPrefs", 0);
        MarkerDatabaseHelper db = new MarkerDatabaseHelper(reader);
        db.addMarker("", "صفحة 1", "1");
        db.addMarker("", "صفحة 2", "2");
        markerPrefs.edit().putString("marker_coordinatespage_1", "[{\"x\":1.0,\"y\":2.0}]").putString("marker_coordinatespage_2", "[{\"x\":3.0,\"y\":4.0}]").apply();
        reader.findViewById(R.id.markerButton).performClick();
        // Clearing the page sets page 1's coordinates to "[]" instead of removing the key. It
        // drops that page's database marker and goes back into marker mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.markerClearPage).performClick();
        assertEquals("[]", markerPrefs.getString("marker_coordinatespage_1", null));
        assertEquals(1, db.getAllMarkers().size());
        assertNotNull(reader.findViewById(R.id.markerOverlayDone));
        reader.findViewById(R.id.markerOverlayDone).performClick();
        reader.findViewById(R.id.markerButton).performClick();
        // Delete all removes page 2's key outright and every database marker.
        ShadowDialog.getLatestDialog().findViewById(R.id.markerDeleteAll).performClick();
        assertNull(markerPrefs.getString("marker_coordinatespage_2", null));
        assertEquals(0, db.getAllMarkers().size());
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.markerDialogCheckBox)).setChecked(true);
        assertTrue(reader.getSharedPreferences("MyPrefs", 0).getBoolean("window_markerEnabled", false));
        ShadowDialog.getLatestDialog().findViewById(R.id.markerDialogClose).performClick();
        // With that setting on, the marker button opens no new dialog; the latest dialog is still
        // the same object, and marker mode starts straight away.
        Object latest = ShadowDialog.getLatestDialog();
        reader.findViewById(R.id.markerButton).performClick();
        assertTrue(latest == ShadowDialog.getLatestDialog());
        assertNotNull(reader.findViewById(R.id.markerOverlayDone));
    }

    @Test
    public void markersListOpensThePageWhereTheReaderFindsThePinAndRemovesRenamesClears() {
        MarkerDatabaseHelper db = new MarkerDatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        db.addMarker("آداب القراءة", "الأولى", "2");
        db.addMarker("", "الثانية", "6");
        SharedPreferences markerPrefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MarkerPrefs", 0);
        markerPrefs.edit().putString("marker_coordinatespage_2", "[{\"x\":1.0,\"y\":2.0}]").putString("marker_coordinatespage_6", "[{\"x\":3.0,\"y\":4.0}]").apply();
        Activity_MainBook main = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        main.findViewById(R.id.bookmarksMenu).performClick();
        assertEquals(2, rows(main));
        row(main, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("6", intent.getStringExtra("page_id"));
        Activity_WebView reader = Robolectric.buildActivity(Activity_WebView.class, intent).setup().get();
        ReaderTest.finishLoading(reader);
        // The find script is checked only after the main looper clock moves two seconds past the
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf((WebView) reader.findViewById(R.id.webView)).getLastLoadedUrl().contains("window.find(mark)"));

        longPress(main, 0, 1);
        answer("معدلة", AlertDialog.BUTTON_POSITIVE);
        assertEquals("معدلة", row(main, 0).getText().toString());
        // Renaming changes only the subtitle; the stored title on that row is kept.
        assertEquals("آداب القراءة", ((MarkerItem) db.getAllMarkers().get(0)).getTitle());
        longPress(main, 0, 0);
        confirm();
        assertEquals(1, rows(main));
        // Removing the page 2 marker also deletes that page's coordinates, while page 6 keeps its
        // own.
        assertNull(markerPrefs.getString("marker_coordinatespage_2", null));
        assertNotNull(markerPrefs.getString("marker_coordinatespage_6", null));
        main.findViewById(R.id.deleteAllTextMarker).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Clearing all markers empties MarkerPrefs entirely, shows a toast, and leaves three rows
        // in the list.
        assertTrue(markerPrefs.getAll().isEmpty());
        assertEquals("لا يوجد علامات مرجعية", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(main));
    }
}

/*
 * Drives Activity_MainBook through its own views and dialogs as a user would, then reads the
 * outcome back from the GlobalVar application object, SharedPreferences, toasts and the intents
 * the activity starts. Each test gets a fresh, resumed activity from the field initialisers, and
 * the small helpers build list rows through the adapter and tap them. Search tests must first pick
 * a mode in the dialog behind markerMen, which chooseTitleSearch does, before the search bar
 * reacts to typing. The expected titles, counts and page ids follow from the app's bundled index
 * data.
 */
package com.calrorel.Squranfultxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainBookTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test starts from its own
     * activity, already driven to resumed.
     */
    private final ActivityController<Activity_MainBook> controller = Robolectric.buildActivity(Activity_MainBook.class).setup();
    private final Activity_MainBook activity = controller.get();

    private ListView list() {
        return activity.findViewById(R.id.SubTitleList);
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.headerText)).getText().toString();
    }

    /** Taps row i of the list as a user would. */
    private void tapRow(int i) {
        // Passing null as the recycled view makes the adapter inflate a new row for position i;
        // the click reaches the activity only because the row's listener is set on containertext
        // inside getView.
        View row = list().getAdapter().getView(i, null, list());
        row.findViewById(R.id.containertext).performClick();
    }

    private String rowText(int i) {
        View row = list().getAdapter().getView(i, null, list());
        return ((TextView) row.findViewById(R.id.containertext)).getText().toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseTitleSearch() {
        activity.findViewById(R.id.markerMen).performClick();
        // The dialog's content view is a RadioGroup; checking its first child selects the first
        // search mode, and the positive button then applies it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup group = (RadioGroup) shadowOf(dialog).getView();
        group.check(group.getChildAt(0).getId());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void launcherListsTheIndexTitlesOfDataXml() {
        // The launcher starts on the index screen with three titles, the first and last shown as
        // rows 0 and 2, and the app's main title in the header.
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("آداب القراءة", rowText(0));
        assertEquals("آداب السفر", rowText(2));
        assertEquals(activity.getString(R.string.main_title), header());
    }

    @Test
    public void titleOpensItsSubIndexAndSubTitleOpensThePage() {
        // Row 1 of the index opens that title's sub-index, putting the title in the header and its
        // two sub-titles in the rows.
        tapRow(1);
        assertEquals("آداب الطعام", header());
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("غسل اليدين", rowText(0));
        // Row 1 of the sub-index starts Activity_WebView with page id 4 as a string extra and
        // stores that sub-title in GlobalVar.
        tapRow(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("page_id"));
        assertEquals("الاعتدال في الأكل", ((GlobalVar) activity.getApplication()).getSelectedTitle());
    }

    @Test
    public void searchModeDialogRefusesNoChoiceAndTitlesOnlyShowsTheBar() {
        activity.findViewById(R.id.markerMen).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with no radio button checked only shows a toast; because the dialog stays
        // open, the refusal must return before any dismiss.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("يرجى تحديد طريقة البحث", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        chooseTitleSearch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_bar_section).getVisibility());
    }

    @Test
    public void typingThreeCharactersListsMatchesAndFewerReturnsToTheIndex() {
        chooseTitleSearch();
        EditText input = activity.findViewById(R.id.searchInput);
        // Each text change runs the search. This word matches two sub-titles, the header reports
        // both the title count and the word count, and each row reads as title, bar, sub-title.
        input.setText("القراءة");
        assertEquals(2, list().getAdapter().getCount());
        assertTrue(header().contains("مجموع العناوين المطابقة للبحث: 2"));
        assertTrue(header().contains("مجموع الكلمات المطابقة: 2"));
        assertEquals("آداب القراءة | اختيار الوقت المناسب", rowText(0));
        // Two characters fall below the three-character minimum, so the screen goes back to index
        // with all three titles. Pressing search on the keyboard then sets an error on the field
        // instead of searching.
        input.setText("ال");
        assertEquals("index", ((GlobalVar) activity.getApplication()).getScreen());
        assertEquals(3, list().getAdapter().getCount());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(input.getError());
    }

    @Test
    public void searchIgnoresDiacriticsAndNoMatchSaysSo() {
        chooseTitleSearch();
        EditText input = activity.findViewById(R.id.searchInput);
        // The query carries Arabic diacritics yet finds the same two rows as the bare word, so
        // marks are ignored when comparing.
        input.setText("السَّفَر");
        assertEquals(2, list().getAdapter().getCount());
        // A query with no match replaces the header with the no-results message.
        input.setText("غير موجود");
        assertEquals("لا توجد نتائج مطابقة للبحث", header());
    }

    @Test
    public void clearAndCloseButtonsOfTheSearchBar() {
        chooseTitleSearch();
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("الطعام");
        // Clear empties the field; close hides the bar, returns to the index screen and sets the
        // stored query back to null.
        activity.findViewById(R.id.clearBtn).performClick();
        assertEquals("", input.getText().toString());
        input.setText("الطعام");
        activity.findViewById(R.id.closeBtn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_bar_section).getVisibility());
        assertEquals("index", ((GlobalVar) activity.getApplication()).getScreen());
        assertNull(((GlobalVar) activity.getApplication()).getSearchQuery());
    }

    @Test
    public void highlightCountsNonOverlappingMatchesIgnoringMarks() {
        GlobalVar state = (GlobalVar) activity.getApplication();
        TextView view = new TextView(activity);
        state.setSearchQuery("aa");
        // Matches do not overlap: in aaaa the search aa is found at 0 and 2, giving 2, not the 3
        // an overlapping count would give.
        assertEquals(2, activity.highlightMatches("aaaa", view));
        state.setSearchQuery("كتاب");
        // The marked word still counts once, and the red span covers its letters together with
        // their marks, from after the article to the end of the word.
        assertEquals(1, activity.highlightMatches("الْكِتَابُ | باب", view));
        Spanned shown = (Spanned) view.getText();
        ForegroundColorSpan red = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals("كِتَابُ", shown.subSequence(shown.getSpanStart(red), shown.getSpanEnd(red)).toString());
        // With no query nothing is counted and the text is set unstyled.
        state.setSearchQuery(null);
        assertEquals(0, activity.highlightMatches("aaaa", view));
        assertEquals("aaaa", view.getText().toString());
    }

    @Test
    public void lastPageOpensAgainAndWithNoneShowsTheToast() {
        // exitButton reopens the last read page. With no page id stored it only shows a toast;
        // once one is set, that id is passed as page_id.
        activity.findViewById(R.id.exitButton).performClick();
        assertEquals("لا يوجد صفحة تمت قراءتها مؤخراً", ShadowToast.getTextOfLatestToast());
        ((GlobalVar) activity.getApplication()).setLastPageId("5");
        activity.findViewById(R.id.exitButton).performClick();
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("page_id"));
    }

    @Test
    public void buttonBarToggleIsKeptAcrossARestart() {
        View bar = activity.findViewById(R.id.buttonBar);
        // The bar starts hidden. closeTxt toggles it and writes isVisible under ButtonPrefs, which
        // a second activity reads at creation, so that one opens with the bar visible.
        assertEquals(View.GONE, bar.getVisibility());
        activity.findViewById(R.id.closeTxt).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        Activity_MainBook again = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.buttonBar).getVisibility());
        // Toggling again stores false.
        activity.findViewById(R.id.closeTxt).performClick();
        assertFalse(activity.getSharedPreferences("ButtonPrefs", 0).getBoolean("isVisible", true));
    }

    @Test
    public void backReturnsToTheIndexFromEveryListScreenThenFinishes() {
        GlobalVar state = (GlobalVar) activity.getApplication();
        // From each of the four list screens, back returns to the index, clears the query and
        // keeps the activity open.
        for (String screen : new String[] {"Sup_index", "favorite", "search", "Marker"}) {
            state.setScreen(screen);
            state.setSearchQuery("query");
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertEquals("index", state.getScreen());
            assertNull(state.getSearchQuery());
            assertFalse(activity.isFinishing());
        }
        // On the index screen back finishes the activity; the looper is idled for a second before
        // the check.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tasbihCountsKeepsTheTotalAndTimesTheSession() {
        // Zaker opens the tasbih dialog, and each click on btn_decrement_images adds one, so three
        // clicks show 3.
        activity.findViewById(R.id.Zaker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(R.id.btn_decrement_images).performClick();
        }
        TextView count = dialog.findViewById(R.id.outText);
        TextView total = dialog.findViewById(R.id.tasbih_number_Total);
        TextView timer = dialog.findViewById(R.id.sec_text);
        assertEquals("3", count.getText().toString());
        // After 65 idle seconds the session timer reads in minutes: 1 followed by the minute word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertTrue(timer.getText().toString().startsWith("1 دقيقة"));
        // Resetting the count zeroes it on screen and in tasbih_prefs, while the total keeps all 3
        // counted.
        dialog.findViewById(R.id.RESET_tasbih_btn).performClick();
        assertEquals("0", count.getText().toString());
        assertEquals("3", total.getText().toString());
        SharedPreferences prefs = activity.getSharedPreferences("tasbih_prefs", 0);
        assertEquals(0, prefs.getInt("tasbih_number", -1));
        assertEquals(3, prefs.getInt("tasbih_number_Total", -1));
        // The timer reset shows zero seconds. The toggle that follows stops the running timer, so
        // five more seconds leave it at zero.
        dialog.findViewById(R.id.RESET_timer_btn).performClick();
        assertEquals("0 ثانية", timer.getText().toString());
        dialog.findViewById(R.id.TOGAL_timer_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0 ثانية", timer.getText().toString());
        // save_btn opens a second dialog on top without closing the tasbih one.
        dialog.findViewById(R.id.save_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
        // Toggling again starts the timer from zero, and three idle seconds show 2 seconds.
        dialog.findViewById(R.id.TOGAL_timer_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2 ثانية", timer.getText().toString());
        // After exit the dialog is gone and the timer no longer advances.
        dialog.findViewById(R.id.exit_btn).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2 ثانية", timer.getText().toString());
    }

    @Test
    public void azkarPagesShowInTheDialogAndBackClosesIt() {
        // textSize in MyPrefs, stored before the azkar dialog opens, becomes the text zoom of its
        // web view.
        activity.getSharedPreferences("MyPrefs", 0).edit().putInt("textSize", 150).apply();
        activity.findViewById(R.id.settingsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.azkarWebView);
        // A page button shows the web view and loads the matching asset page.
        dialog.findViewById(R.id.Azkar_Page_4_2).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("file:///android_asset/azkar/page_4_2.htm", shadowOf(web).getLastLoadedUrl());
        assertEquals(150, web.getSettings().getTextZoom());
        // Azkar_Page_23 hides a shown web view; pressed again while it is hidden, it dismisses the
        // dialog.
        dialog.findViewById(R.id.Azkar_Page_23).performClick();
        assertEquals(View.GONE, web.getVisibility());
        // edit_screen_btn opens a colour dialog whose slots stay disabled until CustomColors is
        // checked.
        dialog.findViewById(R.id.edit_screen_btn).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        assertFalse(colors.findViewById(R.id.slot3).isEnabled());
        ((android.widget.CheckBox) colors.findViewById(R.id.CustomColors)).setChecked(true);
        assertTrue(colors.findViewById(R.id.slot3).isEnabled());
        dialog.findViewById(R.id.Azkar_Page_23).performClick();
        assertFalse(dialog.isShowing());
    }

    private boolean clickMenu(int id) {
        return clickMenu(activity, id);
    }

    /**
     * Opens the popup behind popupMenuBtn and picks the item using the shared helper in
     * ReaderTest.
     */
    private static boolean clickMenu(Activity_MainBook activity, int id) {
        return ReaderTest.clickMenu(activity, R.id.popupMenuBtn, id);
    }

    @Test
    public void listFontSizeAndDarkModeAreAppliedAndKeptAndDefaultsRestored() {
        SharedPreferences prefs = activity.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
        clickMenu(R.id.show_azkar);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.font_5).performClick();
        assertEquals("fontmain/font5.arc", prefs.getString("font_path", null));
        picker.findViewById(R.id.font_increase).performClick();
        assertEquals(25f, prefs.getFloat("font_size", 0), 0);
        // Dark mode stores its flag and paints the root black; restoring defaults puts back font2,
        // size 24, day mode and a white root.
        clickMenu(R.id.dark_mode);
        assertTrue(prefs.getBoolean("isNightModeEnabledMain", false));
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.rootLayout).getBackground()).getColor());
        clickMenu(R.id.action_restore_defaults);
        assertEquals("fontmain/font2.arc", prefs.getString("font_path", null));
        assertEquals(24f, prefs.getFloat("font_size", 0), 0);
        assertFalse(prefs.getBoolean("isNightModeEnabledMain", false));
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.rootLayout).getBackground()).getColor());
    }

    @Test
    public void colourPickerKeepsTheColourOfTheCurrentModeOnly() {
        SharedPreferences prefs = activity.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
        // Night colours are stored first and a new activity is built so that it reads them at
        // creation; the local variable hides the field for the rest of the test.
        prefs.edit().putString("font_color_night", "#ABCDEF").putString("border_color_night", "#123456").apply();
        Activity_MainBook activity = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        clickMenu(activity, R.id.show_azkar);
        // In day mode the picker's positive button saves border_color as # and six upper-case hex
        // digits, and leaves both night keys as they were.
        ShadowDialog.getLatestDialog().findViewById(R.id.border_color).performClick();
        androidx.appcompat.app.AlertDialog colorDialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        colorDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String border = prefs.getString("border_color", null);
        assertNotNull(border);
        assertTrue(border.matches("#[0-9A-F]{6}"));
        assertEquals("#ABCDEF", prefs.getString("font_color_night", null));
        assertEquals("#123456", prefs.getString("border_color_night", null));
    }

    @Test
    public void helpShowsHelpMainAndLinksStartTheirIntents() {
        // The help dialog's message mentions the index screen.
        activity.findViewById(R.id.help_btn).performClick();
        androidx.appcompat.app.AlertDialog help = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = help.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("الفهرس"));
        // Each link item returns true and starts a view intent for its address: first the store
        // listing of the package, then two web pages.
        assertTrue(clickMenu(R.id.rate_app));
        assertEquals("market://details?id=com.calrorel.Squranfultxt", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(clickMenu(R.id.visit_page1));
        assertEquals("https://www.facebook.com/example.developer", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(clickMenu(R.id.join_telegram));
        assertEquals("https://t.me/example_developer", shadowOf(activity).getNextStartedActivity().getDataString());
        // share_app is handled, yet no started activity is recorded.
        assertTrue(clickMenu(R.id.share_app));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Opens Activity_WebView with a page id and checks, through its buttons, its WebView's shadow and
 * the MyPrefs preferences, how it handles page loading, navigation, zoom, copying, the settings
 * panel, the page menu, both auto-scroll modes and scroll restoring. Robolectric's WebView loads
 * nothing, so the tests read the last URL handed to it, javascript: ones included, and call
 * onPageFinished by hand where the activity reacts to it. Delayed work such as auto-scroll ticks
 * and restoring runs only when a test advances the main looper's clock. TallWebView is registered
 * as an extra shadow, and the three-argument clickMenu is shared with MainBookTest.
 */
package com.calrorel.Squranfultxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TallWebView.class)
public class ReaderTest {

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle further,
     * as the restore test does with pause, stop and destroy.
     */
    static ActivityController<Activity_WebView> open(String pageId) {
        Intent intent = new Intent().putExtra("page_id", pageId);
        return Robolectric.buildActivity(Activity_WebView.class, intent).setup();
    }

    static void finishLoading(Activity_WebView activity) {
        WebView web = activity.findViewById(R.id.webView);
        // Robolectric never fires page callbacks, so this hands the activity's own WebViewClient
        // the finished event for the last loaded URL; the scroll restore depends on it.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String title(Activity_WebView activity) {
        return ((TextView) activity.findViewById(R.id.pageTitle)).getText().toString();
    }

    private static String url(Activity_WebView activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void pageLoadsWithItsTitleAndNavigationWrapsAround() {
        Activity_WebView activity = open("6").get();
        // Pages are HTML assets named by id. Next from the last page, 6, wraps to 1, previous from
        // 1 wraps back to 6, and the title follows each load.
        assertEquals("file:///android_asset/html/page_6.ri", url(activity));
        assertEquals("آداب السفر", title(activity));
        activity.findViewById(R.id.nextPageButton).performClick();
        assertEquals("file:///android_asset/html/page_1.ri", url(activity));
        assertEquals("آداب القراءة", title(activity));
        activity.findViewById(R.id.previousPageButton).performClick();
        assertEquals("file:///android_asset/html/page_6.ri", url(activity));
        activity.findViewById(R.id.previousPageButton).performClick();
        assertEquals("file:///android_asset/html/page_5.ri", url(activity));
    }

    @Test
    public void zoomStepsByFiveWithinItsBoundsAndIsKept() {
        Activity_WebView activity = open("1").get();
        WebView web = activity.findViewById(R.id.webView);
        // Zoom starts at 120 and moves in steps of 5, and each new value is saved as textSize.
        assertEquals(120, web.getSettings().getTextZoom());
        activity.findViewById(R.id.zoomInButton).performClick();
        assertEquals(125, web.getSettings().getTextZoom());
        assertEquals(125, activity.getSharedPreferences("MyPrefs", 0).getInt("textSize", 0));
        // textZoom is static, so it can be set directly. At 260 zoom in leaves it unchanged and at
        // 80 zoom out does the same, the two ends of the range.
        Activity_WebView.textZoom = 260;
        activity.findViewById(R.id.zoomInButton).performClick();
        assertEquals(260, Activity_WebView.textZoom);
        Activity_WebView.textZoom = 80;
        activity.findViewById(R.id.zoomOutButton).performClick();
        assertEquals(80, Activity_WebView.textZoom);
        // From the lower bound one zoom in gives 85, which is saved.
        activity.findViewById(R.id.zoomInButton).performClick();
        assertEquals(85, activity.getSharedPreferences("MyPrefs", 0).getInt("textSize", 0));
    }

    @Test
    public void copyPutsThePageTextWithItsLineBreaksOnTheClipboard() {
        Activity_WebView activity = open("3").get();
        // The clipboard receives the page text with paragraph ends as newlines and without the
        // text sitemark, and a toast confirms the copy.
        activity.findViewById(R.id.copyTextButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text.contains("يُسْتَحَبُّ غَسْلُ الْيَدَيْنِ قَبْلَ الطَّعَامِ وَبَعْدَهُ.\n"));
        assertFalse(text.contains("sitemark"));
        assertEquals(activity.getString(R.string.textCopied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelLabelShowsAndHidesTheSettingsPanel() {
        Activity_WebView activity = open("1").get();
        TextView label = activity.findViewById(R.id.togglePanelLabel);
        // The first click shows the panel and relabels the control to hide. Hiding waits on a
        // delay, so the panel is gone only after 500 ms of idle time.
        label.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expandablePanel).getVisibility());
        assertEquals("إخفاء", label.getText().toString());
        label.performClick();
        idleFor(500);
        assertEquals(View.GONE, activity.findViewById(R.id.expandablePanel).getVisibility());
        assertEquals("إظهار", label.getText().toString());
    }

    /** Opens the popup menu of the given button and picks one of its items. */
    static boolean clickMenu(android.app.Activity activity, int button, int id) {
        // Calls the popup's click listener directly with the found item and returns its result,
        // which tells whether the activity handled it.
        activity.findViewById(button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(id);
        return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    private static boolean clickMenu(Activity_WebView activity, int id) {
        return clickMenu(activity, R.id.menuButton, id);
    }

    @Test
    public void pageMenuScrollsSwitchesSettingsAndResets() {
        Activity_WebView activity = open("2").get();
        WebView web = activity.findViewById(R.id.webView);
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", 0);
        // menuScrollTop brings the 300 px scroll back to the top.
        web.scrollTo(0, 300);
        clickMenu(activity, R.id.menuScrollTop);
        assertEquals(0, web.getScrollY());
        // menuFindMarker and the first menuRemoveDiacritics act by loading javascript: URLs, so
        // their scripts appear as the last URL; the diacritics script strips the range U+064B to
        // U+0652.
        clickMenu(activity, R.id.menuFindMarker);
        assertTrue(url(activity).contains("window.find(mark)"));
        // menuAutoScroll switches the stored scroll-mode flag, and menuMarkerWindow sets both a
        // stored flag and the activity's markerEnabled field.
        clickMenu(activity, R.id.menuAutoScroll);
        assertTrue(prefs.getBoolean("isAutoScrull_towEnabled", false));
        clickMenu(activity, R.id.menuMarkerWindow);
        assertTrue(prefs.getBoolean("window_markerEnabled", false));
        assertTrue(activity.markerEnabled);
        clickMenu(activity, R.id.menuRemoveDiacritics);
        assertTrue(url(activity).contains("[\u064b-\u0652]"));
        // A second diacritics click reloads the page exactly once.
        int reloads = shadowOf(web).getReloadInvocations();
        clickMenu(activity, R.id.menuRemoveDiacritics);
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
        // After a zoom change, menuReset brings zoom back to 120 and empties MyPrefs. The marker
        // button then opens the marker dialog, and the reopened menu shows auto-scroll unchecked.
        activity.findViewById(R.id.zoomInButton).performClick();
        clickMenu(activity, R.id.menuReset);
        assertEquals(120, web.getSettings().getTextZoom());
        assertTrue(prefs.getAll().isEmpty());
        activity.findViewById(R.id.markerButton).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.markerDialogCheckBox));
        activity.findViewById(R.id.menuButton).performClick();
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menuAutoScroll).isChecked());
    }

    @Test
    public void autoScrollRunsFasterSlowerPausesOnTouchAndStops() {
        Activity_WebView activity = open("1").get();
        WebView web = activity.findViewById(R.id.webView);
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", 0);
        ImageView play = activity.findViewById(R.id.playIcon);
        // The primary button starts mode A: the control card hides, the running card shows and the
        // icon turns to pause. After a second of ticks the page has moved.
        activity.findViewById(R.id.primaryScrollButton).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.controlCardA).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.runningCardA).getVisibility());
        assertEquals(R.drawable.icon_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        idleFor(1000);
        int scrolled = web.getScrollY();
        assertTrue(scrolled > 0);
        // While running, the two buttons move backup_scroll_interval by 7, here to 83 and back to
        // 76. Twenty raises from 76 would reach 216 but stop at 200, and thirty lowerings stop at
        // 8.
        activity.findViewById(R.id.primaryScrollButton).performClick();
        assertEquals(83, prefs.getInt("backup_scroll_interval", 0));
        activity.findViewById(R.id.secondaryScrollButton).performClick();
        assertEquals(76, prefs.getInt("backup_scroll_interval", 0));
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.primaryScrollButton).performClick();
        }
        assertEquals(200, prefs.getInt("backup_scroll_interval", 0));
        for (int i = 0; i < 30; i++) {
            activity.findViewById(R.id.secondaryScrollButton).performClick();
        }
        assertEquals(8, prefs.getInt("backup_scroll_interval", 0));
        // A finger down pauses scrolling for as long as it stays; lifting it lets the ticks move
        // the page again.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        int paused = web.getScrollY();
        idleFor(1000);
        assertEquals(paused, web.getScrollY());
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(1000);
        assertTrue(web.getScrollY() > paused);
        // Stop brings back the control card and the play icon, and no further ticks move the page.
        activity.findViewById(R.id.stopScrollButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controlCardA).getVisibility());
        assertEquals(R.drawable.icon_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        int stopped = web.getScrollY();
        idleFor(1000);
        assertEquals(stopped, web.getScrollY());
    }

    @Test
    public void secondAutoScrollModeAnimatesAndKeepsItsSpeed() {
        Activity_WebView activity = open("1").get();
        // The second mode is read from isAutoScrull_towEnabled when the activity is created, so
        // the page is opened again after the flag is set.
        activity.getSharedPreferences("MyPrefs", 0).edit().putBoolean("isAutoScrull_towEnabled", true).apply();
        activity = open("1").get();
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", 0);
        WebView web = activity.findViewById(R.id.webView);
        // In this mode the primary button shows runningCardB and moves the page within 300 ms, and
        // the secondary button saves primary_scroll_speed as 214000.
        activity.findViewById(R.id.primaryScrollButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.runningCardB).getVisibility());
        idleFor(300);
        assertTrue(web.getScrollY() > 0);
        activity.findViewById(R.id.secondaryScrollButton).performClick();
        assertEquals(214000, prefs.getInt("primary_scroll_speed", 0));
        activity.findViewById(R.id.stopScrollButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controlCardB).getVisibility());
    }

    @Test
    public void scrollPositionIsRestoredUnlessThePageWasReachedByNavigation() {
        ActivityController<Activity_WebView> first = open("2");
        WebView web = first.get().findViewById(R.id.webView);
        // Tearing the first instance down saves its 400 px offset. A new instance for the same
        // page scrolls back there once loading has finished and 1200 ms have passed.
        web.scrollTo(0, 400);
        first.pause().stop().destroy();
        Activity_WebView again = open("2").get();
        finishLoading(again);
        idleFor(1200);
        assertEquals(400, ((WebView) again.findViewById(R.id.webView)).getScrollY());
        // Reaching the page by next and then previous skips the restore, so the offset stays 0.
        again.findViewById(R.id.nextPageButton).performClick();
        again.findViewById(R.id.webView).scrollTo(0, 0);
        again.findViewById(R.id.previousPageButton).performClick();
        finishLoading(again);
        idleFor(1200);
        assertEquals(0, ((WebView) again.findViewById(R.id.webView)).getScrollY());
    }

    @Test
    public void helpShowsHelpWebviewAndCloseFinishes() {
        Activity_WebView activity = open("1").get();
        // Help shows a dialog whose message covers navigation, and the close button finishes the
        // activity.
        activity.findViewById(R.id.helpButton).performClick();
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) help.findViewById(android.R.id.message)).getText().toString().contains("التنقل"));
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}

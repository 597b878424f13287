/*
 * Drives the reader screen under Robolectric and checks how appearance settings reach the page. A
 * chosen colour, font, bold state or night mode is stored in the "MyPrefs" preferences, pushed
 * into the WebView as script, and, for colours and night mode, mirrored on the main layout's
 * background. The assertions check all three places. openReader opens page "2" and finishes its
 * load before each test. Each dialog step is reached through the latest-dialog hooks, so it has to
 * run right after the click that opens that dialog.
 */
package com.calrorel.Squranfultxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TallWebView.class)
public class AppearanceTest {

    /**
     * openReader sets these fields again before each test, so no test sees another test's reader
     * or WebView.
     */
    private Activity_WebView reader;
    private WebView web;
    private SharedPreferences prefs;

    @Before
    public void openReader() {
        // Picasso gets its context from this provider, so it is registered under the app's
        // authority before the reader or any image request starts.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calrorel.Squranfultxt.com.squareup.picasso");
        // open returns a controller for page "2", and finishLoading completes the page load so its
        // injected scripts have run before a test acts.
        reader = ReaderTest.open("2").get();
        ReaderTest.finishLoading(reader);
        web = reader.findViewById(R.id.webView);
        // Mode 0 is MODE_PRIVATE. This is the same preference file the assertions read the saved
        // colour, font and night-mode choices back from.
        prefs = reader.getSharedPreferences("MyPrefs", 0);
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted dialog callbacks and UI updates are
        // done before an assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int layoutColor() {
        // Casts the background to ColorDrawable; any other kind of background makes this throw a
        // ClassCastException.
        return ((ColorDrawable) reader.findViewById(R.id.mainLayout).getBackground()).getColor();
    }

    private String lastScript() {
        // Appearance changes reach the page through loadUrl, so the last loaded URL carries the
        // most recent script.
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Presses "apply" in the colour picker that is open. */
    private static void applyPickedColour() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's result be saved and applied before the caller reads
        // preferences.
        idle();
    }

    @Test
    public void swatchesAndCustomColoursColourThePageAndAreKept() {
        reader.findViewById(R.id.settingsButton).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A swatch click acts at once, with no idle: the hex is saved, set on the body style and
        // copied to the layout background.
        dialog.findViewById(R.id.swatchFFD700).performClick();
        assertEquals("#FFD700", prefs.getString("backgroundColor", null));
        assertTrue(lastScript().contains("body.style.backgroundColor = '#FFD700'"));
        assertEquals(Color.parseColor("#FFD700"), layoutColor());
        dialog.findViewById(R.id.customBackgroundColor).performClick();
        applyPickedColour();
        // No colour is chosen before apply, so the exact value is not fixed here. Only the format
        // is checked ('#' plus six uppercase hex digits), and then the layout must show that same
        // colour.
        String background = prefs.getString("backgroundColor", null);
        assertTrue(background.matches("#[0-9A-F]{6}"));
        assertEquals(Color.parseColor(background), layoutColor());
        dialog.findViewById(R.id.customFontColor).performClick();
        applyPickedColour();
        assertTrue(prefs.getString("font_color", "").matches("#[0-9A-F]{6}"));
        assertTrue(lastScript().contains("document.body.style.color = '" + prefs.getString("font_color", "") + "'"));
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savedThemeIsAppliedWhenAPageLoads() {
        // The theme is written straight into preferences, so the next finishLoading has to read it
        // from there and apply it.
        prefs.edit().putString("backgroundColor", "#DDA0DD").putString("font_color", "#123456").apply();
        ReaderTest.finishLoading(reader);
        TallWebView shadow = Shadow.extract(web);
        // The scripts are joined because the theme script is one among several. The expected text
        // also fixes their order: font colour, then clearing the background image, then the
        // background colour.
        assertTrue(String.join("\n", shadow.loaded).contains("document.body.style.color = '#123456';    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#DDA0DD'"));
        assertEquals(Color.parseColor("#DDA0DD"), layoutColor());
        // With night mode off, the label keeps its default text.
        assertEquals("وضع الليل", ((TextView) reader.findViewById(R.id.nightModeLabel)).getText().toString());
    }

    @Test
    public void nightModeAsksForItsKindAppliesAndKeepsItAndCancelSwitchesOff() {
        Switch night = reader.findViewById(R.id.nightModeSwitch);
        TextView label = reader.findViewById(R.id.nightModeLabel);
        night.setChecked(true);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing apply with no kind selected only shows a toast and leaves the dialog open.
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("يرجى تحديد طريقة الوضع الليلي", ShadowToast.getTextOfLatestToast());
        assertTrue(choice.isShowing());
        choice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(night.isChecked());
        // The default of true makes this pass only if false was actually written when cancel
        // switched the toggle off.
        assertFalse(prefs.getBoolean("isNightModeEnabled", true));

        night.setChecked(true);
        choice = ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup group = (RadioGroup) shadowOf(choice).getView();
        // Child index 2 is the option saved as "nightinvert". It injects an invert(100%) filter
        // and turns the layout black.
        group.check(group.getChildAt(2).getId());
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(choice.isShowing());
        assertEquals("وضع النهار", label.getText().toString());
        assertEquals("nightinvert", prefs.getString("nightModeType", null));
        assertTrue(prefs.getBoolean("isNightModeEnabled", false));
        assertTrue(lastScript().contains("invert(100%)"));
        assertEquals(Color.BLACK, layoutColor());

        // A new reader on page "3" reads the same preferences, so night mode must come back on its
        // own: the switch is checked and the invert filter is among its load scripts.
        Activity_WebView again = ReaderTest.open("3").get();
        ReaderTest.finishLoading(again);
        assertTrue(((Switch) again.findViewById(R.id.nightModeSwitch)).isChecked());
        TallWebView shadow = Shadow.extract((WebView) again.findViewById(R.id.webView));
        assertTrue(String.join("\n", shadow.loaded).contains("invert(100%)"));

        TextView againLabel = again.findViewById(R.id.nightModeLabel);
        ((Switch) again.findViewById(R.id.nightModeSwitch)).setChecked(false);
        // Unchecking the switch restores the label, stores false and turns the background white.
        assertEquals("وضع الليل", againLabel.getText().toString());
        assertFalse(prefs.getBoolean("isNightModeEnabled", true));
        assertEquals(Color.WHITE, ((ColorDrawable) again.findViewById(R.id.mainLayout).getBackground()).getColor());
    }

    @Test
    public void fontListAppliesTheChosenFontAndKeepsItsPosition() throws Exception {
        reader.findViewById(R.id.themeButton).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.fontList);
        // The font list holds 11 entries.
        assertEquals(11, list.getAdapter().getItemCount());
        // The holder is built and bound by hand because the dialog's list has not been laid out.
        // Position 4 shows "5" because the numbering starts at one.
        FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 4);
        assertEquals("5", holder.numberText.getText().toString());
        // The thumbnail loads off the main thread, so the loop sleeps in real time and advances
        // the looper clock. It runs at most 50 rounds (about 1 s of sleep) and stops once the
        // loading indicator is no longer visible.
        for (int i = 0; i < 50 && holder.loadingIndicator.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, holder.thumbnail.getVisibility());
        assertEquals(View.GONE, holder.loadingIndicator.getVisibility());
        holder.thumbnail.performClick();
        // Tapping the thumbnail at position 4 stores font5's asset path. The evaluated script both
        // loads that path and mentions sitemark.
        assertEquals("file:///android_asset/customfont/font5.arc", prefs.getString("fontPath", null));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("'file:///android_asset/customfont/font5.arc'"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("sitemark"));

        // Scrolling to 8 inside a 300x150 box leaves a first visible item above 0. Reopening the
        // dialog must restore that same position.
        list.scrollToPosition(8);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 150);
        int first = ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
        reader.findViewById(R.id.themeButton).performClick();
        RecyclerView reopened = ShadowDialog.getLatestDialog().findViewById(R.id.fontList);
        reopened.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        reopened.layout(0, 0, 300, 150);
        // The second layout after idling lets any scroll queued on the main looper take effect
        // before the position is compared.
        idle();
        reopened.layout(0, 0, 300, 150);
        assertEquals(first, ((androidx.recyclerview.widget.LinearLayoutManager) reopened.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void boldToggleSwitchesItsLabelAndScriptAndFontColourOpensThePicker() {
        reader.findViewById(R.id.themeButton).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView bold = dialog.findViewById(R.id.boldToggle);
        // Each tap flips bold. The label changes, and the script either wraps the content after
        // 'px">' in <b> or removes that wrapper.
        bold.performClick();
        assertEquals("إلغاء تعريض الخط", bold.getText().toString());
        assertTrue(lastScript().contains("content.replace('px\">', 'px\"><b>')"));
        bold.performClick();
        assertEquals("تعريض الخط", bold.getText().toString());
        assertTrue(lastScript().contains("content.replace('px\"><b>', 'px\">')"));
        // The font colour option in the theme dialog opens the colour picker, and applying saves
        // to font_color.
        dialog.findViewById(R.id.fontColorOption).performClick();
        applyPickedColour();
        assertTrue(prefs.getString("font_color", "").matches("#[0-9A-F]{6}"));
    }
}

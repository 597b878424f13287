/*
 * Builds and wires the reader's appearance dialogs: a background dialog with fixed color swatches
 * and a custom color picker, a font dialog with a list of font images, a bold toggle and a font
 * color picker, and a two-option night mode chooser bound to a switch. Each change is applied by
 * injecting JavaScript into the static Activity_WebView.webView and, for backgrounds, by also
 * coloring the static Activity_WebView.mainLayout. Choices are written to the "MyPrefs"
 * SharedPreferences under backgroundColor, font_color, nightModeType and isNightModeEnabled, and
 * applySavedTheme reads the first two back, as it does when night mode is switched off. Opening
 * either dialog also requests a rewarded ad and tries to show it half a second later. The font
 * list's scroll position and the bold state live in instance fields, so they carry over between
 * openings only while the same instance is reused.
 */
package com.calrorel.Squranfultxt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as a holder of dialog logic: its methods take the target Activity_WebView or Context as a
 * parameter and act on that or on Activity_WebView's static fields, never on this activity's own
 * window. Methods that cast their Context to Activity_WebView or Activity need one of those types.
 */
public class ThemeSettingsDialog extends AppCompatActivity {

    /**
     * Set by the ad load callback and cleared to null when a load fails; read by the delayed show
     * attempt in loadRewardedAd.
     */
    private RewardedAd rewardedAd;
    /**
     * Whether the bold script was the last one injected; flipped after each click of the bold
     * toggle so the next click runs the opposite script.
     */
    private boolean boldEnabled = false;
    /**
     * Text shown on the bold toggle, kept in step with boldEnabled and reapplied each time
     * showThemePicker opens, so a reopened dialog offers the right action.
     */
    private String boldLabel = "تعريض الخط";
    /**
     * First visible font-list row, recorded when the font dialog is closed with its close button.
     * Only values above 0 are restored, so 0, or the -1 LinearLayoutManager reports when no row is
     * visible, leaves the list at the top.
     */
    private int scrollPosition = 0;

    // Points the asset URLs inside the page's marked style blocks at the chosen font path.
    static void refreshPageStyle(Context context) {
        try {
            // The rewrite runs only when fontPath holds a path; when it is empty or "0" the page
            // is left alone and only the scroll position is restored.
            if (!Activity_WebView.fontPath.isEmpty() && !Activity_WebView.fontPath.equals("0")) {
                String javascriptCode = "javascript:(function() {   var stylesheets = document.getElementsByTagName('style');   for (var i = 0; i < stylesheets.length; i++) {       var style = stylesheets[i];       if (style.innerHTML.indexOf('sitemark') !== -1) {           var regex = /file:\\/\\/\\/android_asset\\/[^']+/g;           style.innerHTML = style.innerHTML.replace(regex, '" + Activity_WebView.fontPath + "');       }   }})();";
                // evaluateJavascript reports back once the script has run, so the scroll restore
                // is scheduled only after the style rewrite.
                Activity_WebView.webView.evaluateJavascript(javascriptCode, new ValueCallback<String>() { 
                    public void onStyleApplied(String result) {
                        // The restore is delayed a further 150 ms past the script's completion;
                        // the result string is not used.
                        Activity_WebView.webView.postDelayed(() -> restorePage(context), 150L);
                    }
                    public void onReceiveValue(String string) {
                        onStyleApplied(string);
                    }

                    // Casts the captured context, so refreshPageStyle must be called with an
                    // Activity_WebView.
                    private void restorePage(Context context) {
                        Activity_WebView.restoreScrollPosition((Activity_WebView) context);
                    }
                });
            } else {
                // Same 150 ms delay as the restyling branch, so both branches restore the scroll
                // position after the same wait.
                Activity_WebView.webView.postDelayed(() -> restoreScrollFromContext(context), 150L);
            }
        } catch (Exception e) {
            // Only exceptions thrown while building and posting the work are caught here; the
            // delayed restore runs later, outside this try block.
            e.printStackTrace();
        }
    }

    /**
     * Restores the scroll position of the given Activity_WebView.
     */
    private static void restoreScrollFromContext(Context context) {
        // Runs from a postDelayed callback after refreshPageStyle has already returned, so its
        // cast is not covered by that method's try block.
        Activity_WebView.restoreScrollPosition((Activity_WebView) context);
    }

    /**
     * Attaches one click listener per fixed background swatch in the inflated layout. Each
     * listener does the same three steps with its own color: store the hex string under
     * backgroundColor, inject a script that clears the body's background image and sets its
     * background color, and color mainLayout natively. The stored string is what applySavedTheme
     * later parses, so it must stay in a form Color.parseColor accepts. The dialog must already be
     * shown so findViewById finds the views; a missing id throws NullPointerException from
     * requireNonNull.
     */
    private void setBackgroundColorOptions(androidx.appcompat.app.AlertDialog dialog, Context context) {
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFFFEBF)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                // apply() writes to disk asynchronously and reports no failure, but later reads of
                // the same preferences see the new value at once.
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FFFEBF");
                edit.apply();
                // backgroundImage is set to 'none' because an image from the page's stylesheet is
                // painted over the background color and would hide it.
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FFFEBF';})()");
                // Color.parseColor turns "#FFFEBF" into the opaque 0xFFFFFEBF, so the native
                // layout matches the page color exactly.
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FFFEBF"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFFD9E8)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FFD9E8");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FFD9E8';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FFD9E8"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchEDEEDC)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#EDEEDC");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#EDEEDC';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#EDEEDC"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchCCE7FF)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#CCE7FF");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#CCE7FF';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#CCE7FF"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFFCCCC)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FFCCCC");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FFCCCC';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FFCCCC"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFFFFCC)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                // Stored in lowercase, unlike the other swatches; Color.parseColor and CSS accept
                // either case, but string comparisons against the stored value, such as the
                // "#FFFFFF" test in applySavedTheme, are case sensitive.
                edit.putString("backgroundColor", "#ffffcc");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#ffffcc';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#ffffcc"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchF9F8F7)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#F9F8F7");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#F9F8F7';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#F9F8F7"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchDEFFD9)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#DEFFD9");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#DEFFD9';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#DEFFD9"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchC8E6C9)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#C8E6C9");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#C8E6C9';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#C8E6C9"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchB2DFB2)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#B2DFB2");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#B2DFB2';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#B2DFB2"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchD0EAD0)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#D0EAD0");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#D0EAD0';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#D0EAD0"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatch9AD29A)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#9AD29A");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#9AD29A';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#9AD29A"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFADADD)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FADADD");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FADADD';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FADADD"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFCE4EC)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FCE4EC");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FCE4EC';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FCE4EC"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFFC0CB)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FFC0CB");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FFC0CB';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FFC0CB"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchDDA0DD)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#DDA0DD");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#DDA0DD';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#DDA0DD"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatch87CEEB)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#87CEEB");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#87CEEB';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#87CEEB"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchAFEEEE)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#AFEEEE");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#AFEEEE';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#AFEEEE"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchADD8E6)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#ADD8E6");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#ADD8E6';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#ADD8E6"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchE0FFFF)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#E0FFFF");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#E0FFFF';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#E0FFFF"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFA8072)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FA8072");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FA8072';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FA8072"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFFA07A)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FFA07A");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FFA07A';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FFA07A"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchD2B48C)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#D2B48C");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#D2B48C';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#D2B48C"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchCDB79E)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#CDB79E");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#CDB79E';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#CDB79E"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchBC8F8F)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#BC8F8F");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#BC8F8F';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#BC8F8F"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchDEB887)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#DEB887");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#DEB887';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#DEB887"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFFD700)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FFD700");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FFD700';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FFD700"));
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFDDFAC)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FDDFAC");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FDDFAC';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FDDFAC"));
            }
        });
        // Last fixed swatch; a swatch added to the layout needs its own listener here with the
        // same three steps, or tapping it does nothing.
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.swatchFFEEAD)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundColor", "#FFEEAD");
                edit.apply();
                Activity_WebView.webView.loadUrl("javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '#FFEEAD';})()");
                Activity_WebView.mainLayout.setBackgroundColor(Color.parseColor("#FFEEAD"));
            }
        });
    }

    private void showFontColorPicker(Context context) {
        // The background picker uses the same preference name, so both pickers share one saved
        // picker state.
        new ColorPickerDialog.Builder(context).setTitle("اختر لوناً").setPreferenceName("MyColorPickerDialog").setPositiveButton("تطبيق", new ColorEnvelopeListener() {

            @Override 
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six uppercase hex
                // digits; for example a picked 0xFF0A7B3C gives "#0A7B3C", and pure blue
                // 0xFF0000FF gives "#0000FF" rather than "#FF".
                String colorCode = String.format("#%06X", 0xFFFFFF & envelope.getColor());
                // Only the body's inline text color changes, so descendants that set their own
                // color keep it; the background image is cleared as well.
                String javascriptCode = "javascript:(function() {    var body = document.getElementsByTagName('body')[0];    document.body.style.color = '" + colorCode + "';    body.style.backgroundImage = 'none';})()";
                Activity_WebView.webView.loadUrl(javascriptCode);
                // Saved under font_color, which applySavedTheme reapplies; the night mode methods
                // set their own text color and do not read it.
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("font_color", colorCode);
                edit.apply();
            }
        }).setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {

            @Override 
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    private int resolveDrawableResource(String resourceName, Context context) {
        // getIdentifier returns 0 when no drawable of that name exists in the app package; the
        // placeholder is then used instead of an id that could not be loaded, and the miss is
        // logged under ResourceError, e.g. a missing "zzz_7" yields placeholderImage.
        int resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        if (resourceId == 0) {
            Log.e("ResourceError", "Resource not found: " + resourceName);
            return DrawableIds.placeholderImage;
        }
        return resourceId;
    }

    /**
     * Turning the switch on sets the flag at once but leaves applying and saving to the chooser in
     * showNightModeDialog; turning it off restores the saved day look and saves the cleared flag
     * immediately.
     */
    private void onNightModeToggled(Activity_WebView activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Activity_WebView.nightModeEnabled = true;
            // If the chooser is cancelled, uncheckNightModeAndDismiss unchecks nightSwitch, which
            // comes back here with isChecked false when that is the switch bound in
            // bindNightModeSwitch.
            showNightModeDialog(activity);
        } else {
            Activity_WebView.nightModeEnabled = false;
            applySavedTheme(activity);
            saveNightModePrefs(activity);
        }
    }

    private void restoreScrollPosition(LinearLayoutManager layoutManager) {
        // Called through recyclerView.post so the manager already holds the new adapter's rows;
        // offset 0 puts the saved row flush with the top.
        layoutManager.scrollToPositionWithOffset(this.scrollPosition, 0);
    }

    private void saveScrollAndDismiss(LinearLayoutManager layoutManager, androidx.appcompat.app.AlertDialog dialog, View view) {
        // Records the row at the top of the list, or -1 if none is visible, before dismissing;
        // only this close path records it, so leaving the dialog another way keeps the older
        // value.
        this.scrollPosition = layoutManager.findFirstVisibleItemPosition();
        dialog.dismiss();
    }

    private static void dismissDialog(androidx.appcompat.app.AlertDialog dialog, View view) {
        // Plain close for the background dialog, which keeps no state.
        dialog.dismiss();
    }

    private static void uncheckNightModeAndDismiss(Activity_WebView activity, DialogInterface dialog, int which) {
        // Unchecking keeps the switch in step with what is shown, since no night mode was chosen.
        activity.nightSwitch.setChecked(false);
        dialog.dismiss();
    }

    /**
     * Handles the chooser's OK button: the chosen type string is stored on the activity, the
     * matching look is applied, the flag and type are saved, and the dialog closes.
     */
    private void onNightModeChosen(RadioGroup radioGroup, Activity_WebView activity, RadioButton radioButtonNormal, RadioButton radioButtonSmart, AlertDialog alertDialog, View view) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        // -1 is RadioGroup's value for no checked button; the toast asks for a choice and the
        // dialog stays open because this listener replaced the default one.
        if (selectedId == -1) {
            Toast.makeText(activity, "يرجى تحديد طريقة الوضع الليلي", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedId == radioButtonNormal.getId()) {
            // "nightnormal" and "nightinvert" are the values saved as nightModeType, so code
            // reading the preference back must compare against these exact strings.
            activity.nightModeType = "nightnormal";
            applyNightMode(activity);
        } else if (selectedId == radioButtonSmart.getId()) {
            activity.nightModeType = "nightinvert";
            applyInvertedNightMode(activity);
        }
        // Set before saving so the stored isNightModeEnabled is true together with the chosen
        // type.
        Activity_WebView.nightModeEnabled = true;
        saveNightModePrefs(activity);
        alertDialog.dismiss();
    }

    private void showNightModeDialog(Activity_WebView activity) {
        // Builds the chooser in code: a RadioGroup with two buttons, each followed by a
        // description TextView. Passing null as the positive listener only creates the button; its
        // real listener is attached after show. Touching outside does not close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("اختر طريقة الوضع الليلي");
        RadioGroup radioGroup = new RadioGroup(activity);
        RadioButton radioButton1 = new RadioButton(activity);
        radioButton1.setText("وضع ليلي عادي");
        TextView textView1 = new TextView(activity);
        textView1.setText("لون الخلفية سوداء ولون النص الأسود يصبح أبيض");
        RadioButton radioButton2 = new RadioButton(activity);
        radioButton2.setText("وضع ليلي وعكس الألوان");
        TextView textView2 = new TextView(activity);
        textView2.setText("لون الخلفية سوداء ويعكس جميع ألوان النصوص بما فيه علامات التشكيل الملونة (قد لا يعمل على بعض الاجهزة)");
        // The TextViews sit inside the RadioGroup between the buttons but take no part in its
        // checked state.
        radioGroup.addView(radioButton1);
        radioGroup.addView(textView1);
        radioGroup.addView(radioButton2);
        radioGroup.addView(textView2);
        // setPadding takes pixels, while setTextSize with a float takes scaled pixels (sp).
        textView1.setPadding(20, 5, 20, 20);
        textView2.setPadding(20, 5, 20, 20);
        textView1.setTextSize(14.0f);
        textView2.setTextSize(14.0f);
        radioButton1.setTextSize(17.0f);
        radioButton2.setTextSize(17.0f);
        builder.setView(radioGroup);
        builder.setPositiveButton("موافق", null);
        // Cancel unchecks the switch; nightModeEnabled, already set true by the switch handler, is
        // cleared only through onNightModeToggled running again.
        builder.setNegativeButton("إلغاء", (dialog, which) -> {
            uncheckNightModeAndDismiss(activity, dialog, which);
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window);
        // Right to left, so the Arabic labels and buttons lay out in reading order.
        window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Dialog buttons exist only after show(), so getButton below must come after this call.
        alertDialog.show();
        // Replaces the default listener so the dialog stays open until a mode is chosen.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            onNightModeChosen(radioGroup, activity, radioButton1, radioButton2, alertDialog, v);
        });
    }

    private void saveNightModePrefs(Activity_WebView activity) {
        // Writes the activity's current nightModeType with the static flag; callers set both
        // before calling so the two preferences stay consistent.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("nightModeType", activity.nightModeType);
        editor.putBoolean("isNightModeEnabled", Activity_WebView.nightModeEnabled);
        editor.apply();
    }

    private void showBackgroundColorPicker(Context context) {
        new ColorPickerDialog.Builder(context).setTitle("اختر لوناً").setPreferenceName("MyColorPickerDialog").setPositiveButton("تطبيق", new ColorEnvelopeListener() {

            @Override 
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                // Same masking as the font picker; a picked 0x80FFEEAD becomes "#FFEEAD".
                String colorCode = String.format("#%06X", 0xFFFFFF & envelope.getColor());
                String javascriptCode = "javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.backgroundImage = 'none';    body.style.backgroundColor = '" + colorCode + "';})()";
                Activity_WebView.webView.loadUrl(javascriptCode);
                // Parsing the six-digit string yields an opaque color, alpha FF, even if the
                // picker returned a translucent one, so the layout matches the page.
                int backgroundColor = Color.parseColor(colorCode);
                Activity_WebView.mainLayout.setBackgroundColor(backgroundColor);
                SharedPreferences.Editor edit = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                // Same key as the swatches, so whichever of a swatch or a picked color was applied
                // last is what applySavedTheme restores.
                edit.putString("backgroundColor", colorCode);
                edit.apply();
            }
        }).setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {

            @Override 
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    /**
     * Requests a rewarded ad with the unit id from resources and, separately, schedules one
     * attempt to show it 500 ms later. The load is asynchronous, so if it has not finished by then
     * the attempt only logs and nothing is shown; an ad that arrives later is stored in rewardedAd
     * but not shown by this call. context must be an Activity for show.
     */
    private void loadRewardedAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, context.getResources().getString(StringIds.rewardedAdUnitId), adRequest, new RewardedAdLoadCallback() {

            public void setLoadedAd(RewardedAd ad) {
                rewardedAd = ad;
                Log.i("FadeMove", "onAdLoaded");
            }

            @Override 
            public void onAdLoaded(RewardedAd ad) {
                setLoadedAd(ad);
            }

            @Override 
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("FadeMove", loadAdError.getMessage());
                // Cleared so the delayed check below finds no ad.
                rewardedAd = null;
            }
        });
        // Posted on the main looper so show runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override 
            public void run() {
                if (rewardedAd != null) {
                    rewardedAd.show((Activity) context);
                } else {
                    Log.d("FadeMove", "The rewarded ad wasn't ready yet.");
                }
            }
        }, 500L);
    }

    public void bindNightModeSwitch(Switch nightModeSwitch, TextView themeLabelText, Activity_WebView activity) {
        // Every checked change of the switch reaches onNightModeToggled, including changes made in
        // code with setChecked.
        nightModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onNightModeToggled(activity, buttonView, isChecked);
        });
    }

    /**
     * Restores the day look from preferences. Background defaults to "#FFFFFF" and text color to
     * "", and the script writes both onto the body along with filter 'none', which removes the
     * inversion set by applyInvertedNightMode. An empty color string clears the body's inline
     * color, so the stylesheet's text color applies again.
     */
    public void applySavedTheme(Activity_WebView activity) {
        activity.nightLabel.setText("وضع الليل");
        String defaultBackground = "#FFFFFF";
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String savedBackground = sharedPreferences.getString("backgroundColor", defaultBackground);
        String fontColor = sharedPreferences.getString("font_color", "");
        String javascriptCode = "javascript:(function() {    var body = document.getElementsByTagName('body')[0];    document.body.style.color = '" + fontColor + "';    body.style.backgroundImage = 'none';    body.style.backgroundColor = '" + savedBackground + "';    body.style.filter = 'none';})()";
        Activity_WebView.webView.loadUrl(javascriptCode);
        // Only when the saved background is exactly "#FFFFFF", including when nothing was saved,
        // does a second script set backgroundImage to '', removing the inline 'none' so the
        // stylesheet's background image shows again; a white picked with the color picker is also
        // saved as "#FFFFFF" and so brings the image back.
        if (savedBackground.equals(defaultBackground)) {
            String imageResetCode = "javascript:(function() {    var body = document.getElementsByTagName('body')[0];    document.body.style.color = '" + fontColor + "';    body.style.backgroundImage = '';})()";
            Activity_WebView.webView.loadUrl(imageResetCode);
        }
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise, so
        // anything written under backgroundColor must be a valid color.
        int backgroundColor = Color.parseColor(savedBackground);
        Activity_WebView.mainLayout.setBackgroundColor(backgroundColor);
    }

    public void applyNightMode(Activity_WebView activity) {
        // Plain night look: white text and a black background on the body; descendants with their
        // own text color keep it, which the inverted mode below changes.
        activity.nightLabel.setText("وضع النهار");
        // Opaque black, matching the page's "#000000".
        Activity_WebView.mainLayout.setBackgroundColor(Color.BLACK);
        String fontColor = "#FFFFFF";
        String backgroundColor = "#000000";
        String javascriptCode = "javascript:(function() {    var body = document.getElementsByTagName('body')[0];    document.body.style.color = '" + fontColor + "';    body.style.backgroundImage = 'none';    body.style.backgroundColor = '" + backgroundColor + "';})()";
        Activity_WebView.webView.loadUrl(javascriptCode);
    }

    public void applyInvertedNightMode(Activity_WebView activity) {
        // Inverted night look: the CSS filter invert(100%) flips every rendered color of the body,
        // so black text shows as white and colored marks flip channel by channel, e.g. red #FF0000
        // shows as #00FFFF. The filter stays until applySavedTheme sets it back to 'none'.
        activity.nightLabel.setText("وضع النهار");
        // Opaque black, matching the page background below.
        int backgroundColor = Color.BLACK;
        Activity_WebView.mainLayout.setBackgroundColor(backgroundColor);
        String pageBackgroundColor = "#000000";
        String fontColor = "#000000";
        String javascriptCode = "javascript:(function() {    var body = document.getElementsByTagName('body')[0];    body.style.filter = 'invert(100%)';    document.body.style.color = '" + fontColor + "';    body.style.backgroundImage = 'none';    body.style.backgroundColor = '" + pageBackgroundColor + "';})()";
        Activity_WebView.webView.loadUrl(javascriptCode);
    }

    /**
     * Opens the background dialog. The window attributes are copied first so only width, height
     * and gravity change: full width, as tall as the content, pinned to the top, over a
     * transparent window background so only the inflated layout draws. Views are looked up after
     * show(), once the content is installed.
     */
    public void showSettingsDialog(Context context) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(LayoutIds.backgroundSettingsDialog, null);
        builder.setView(dialogView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // The ad request starts before the dialog is shown, and the 500 ms show attempt is timed
        // from here.
        loadRewardedAd(context);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // requireNonNull makes a missing view id fail at once with NullPointerException rather
        // than at a later tap.
        Objects.requireNonNull((ImageView) dialog.findViewById(ViewIds.closeButton)).setOnClickListener(v -> dismissDialog(dialog, v));
        setBackgroundColorOptions(dialog, context);
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.customBackgroundColor)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                showBackgroundColorPicker(context);
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.customFontColor)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                showFontColorPicker(context);
            }
        });
    }

    /**
     * Opens the font dialog with the same window setup as showSettingsDialog. If the layout has
     * the font list, it is filled with the drawables zzz_1 to zzz_11 in order and handed to
     * FontAdapter, and the close button records the scroll position; without the list the close
     * button gets no listener here. The bold toggle and font color option are required and throw
     * if absent.
     */
    public void showThemePicker(Context context) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(LayoutIds.fontSettingsDialog, null);
        builder.setView(dialogView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        loadRewardedAd(context);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        RecyclerView recyclerView = dialog.findViewById(ViewIds.fontList);
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            List<Integer> imageList = new ArrayList<>();
            // i runs from 1 to 11 inclusive, and a name with no drawable becomes the placeholder,
            // so the adapter always receives eleven ids.
            for (int i = 1; i <= 11; i++) {
                imageList.add(resolveDrawableResource("zzz_" + i, context));
            }
            FontAdapter adapter = new FontAdapter(context, imageList);
            recyclerView.setAdapter(adapter);
            // post queues the jump behind the list's pending work with the new adapter, so the
            // saved row exists when scrollToPositionWithOffset runs.
            if (scrollPosition > 0) {
                recyclerView.post(() -> restoreScrollPosition(layoutManager));
            }
            ImageView closeButton = dialog.findViewById(ViewIds.closeButton);
            if (closeButton != null) {
                closeButton.setOnClickListener(v -> saveScrollAndDismiss(layoutManager, dialog, v));
            }
        }
        TextView boldToggle = dialog.findViewById(ViewIds.boldToggle);
        Objects.requireNonNull(boldToggle);
        // Restores the toggle's text from the field so it matches boldEnabled from a previous
        // opening.
        boldToggle.setText(boldLabel);
        boldToggle.setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                String javascriptCode;
                // Wraps or unwraps the text after each sized span opening in <b>.
                String boldScript = "javascript:(function() {   var elements = document.getElementsByTagName('*');   for (var i = 0; i < elements.length; i++) {       var element = elements[i];       var content = element.innerHTML;       if (content.indexOf('px\">') !== -1) {           content = content.replace('px\">', 'px\"><b>');           element.innerHTML = content;       }   }})();";
                // Reverse of boldScript; in JavaScript, replace with a string pattern changes only
                // the first match in each element's markup, so each pass adds or removes one <b>
                // per element.
                String unboldScript = "javascript:(function() {   var elements = document.getElementsByTagName('*');   for (var i = 0; i < elements.length; i++) {       var element = elements[i];       var content = element.innerHTML;       if (content.indexOf('px\"><b>') !== -1) {           content = content.replace('px\"><b>', 'px\">');           element.innerHTML = content;       }   }})();";
                // Label and script come from the state before the flip: with boldEnabled false,
                // the click injects boldScript, shows the un-bold label, then sets boldEnabled to
                // true.
                if (!boldEnabled) {
                    boldLabel = "إلغاء تعريض الخط";
                    javascriptCode = boldScript;
                } else {
                    boldLabel = "تعريض الخط";
                    javascriptCode = unboldScript;
                }
                // The bold state is held only in these fields, not in SharedPreferences.
                Activity_WebView.webView.loadUrl(javascriptCode);
                boldEnabled = !boldEnabled;
                boldToggle.setText(boldLabel);
            }
        });
        Objects.requireNonNull((TextView) dialog.findViewById(ViewIds.fontColorOption)).setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                // Same picker as the background dialog's font color option, so both entry points
                // store under font_color.
                showFontColorPicker(context);
            }
        });
    }
}

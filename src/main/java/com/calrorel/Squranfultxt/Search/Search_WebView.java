/*
 * Shows one asset page in a WebView and lets the user step through occurrences of a search term,
 * taken from the intent extras "pageId", "searchTerm" and "ignoreDiacritics". When the page
 * finishes loading, the client injects JavaScript in one of two modes. In one, it uses the
 * browser's forward find. In the other, it wraps each literal occurrence in a highlight span,
 * scrolls to the first, and wires the next and previous buttons to scroll between spans. The
 * activity also applies the stored text zoom, turns off forced dark rendering, and loads a banner
 * ad sized to the window width. The close button and the back action both finish the activity.
 */
package com.calrorel.Squranfultxt.Search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.calrorel.Squranfultxt.Activity_WebView;
import com.calrorel.Squranfultxt.LayoutIds;
import com.calrorel.Squranfultxt.StringIds;
import com.calrorel.Squranfultxt.ViewIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;

public class Search_WebView extends AppCompatActivity 
{
    /**
     * Kept as a field because the button listeners created later run their scripts through it.
     */
    WebView webView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySearchWebview);

        // Register the back action that closes this screen
        registerBackCallback();

        // Initialize and configure the WebView
        webView = findViewById(ViewIds.searchWebView);
        // Every search and navigation step runs as a javascript: URL, so none of them work without
        // this.
        webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript for interactive content

        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The stored "textSize" value, or a default of eight zoom steps above the minimum, is
        // written into Activity_WebView's static field, so other code that reads that field sees
        // this value.
        Activity_WebView.textZoom = prefs.getInt("textSize", Activity_WebView.minTextZoom + Activity_WebView.textZoomStep*8);
        webView.getSettings().setTextZoom(Activity_WebView.textZoom);

        // Loads the content specified by 'pageId'
        String pageId = getIntent().getStringExtra("pageId");
        // pageId is the same relative asset path that PageSearch opens through the asset manager.
        webView.loadUrl("file:///android_asset/" + pageId);

        //search parameters
        String searchTerm = getIntent().getStringExtra("searchTerm");
        boolean ignoreDiacritics = getIntent().getBooleanExtra("ignoreDiacritics", false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) 
            {
                super.onPageFinished(view, url);
                // Ignore the word's diacritics
                if(ignoreDiacritics)
                {
                    // A global pattern swaps every occurrence in each element, and rewriting
                    // innerHTML on every element also rewrites the markup of its children.
                    view.loadUrl(
                            "javascript:(function() {" +
                            "   var elements = document.getElementsByTagName('*');" +
                            "   for (var i = 0; i < elements.length; i++) {" +
                            "       var element = elements[i];" +
                            "       var content = element.innerHTML;" +
                            "       if (content.indexOf('ٱ') !== -1) {" +
                            "           content = content.replace(/ٱ/g, 'ا');" +
                            "           element.innerHTML = content;" +
                            "       }" +
                            "   }" +
                            "})()"
                    );
                    // Each window.find call moves the selection forward to the next occurrence.
                    // JSONObject.quote turns the term into a quoted string literal with its quotes
                    // and backslashes escaped.
                    view.loadUrl("javascript:(function() { var searchTerm = "+JSONObject.quote(searchTerm)+";window.find(searchTerm);})()");
                    // The next button repeats the same find, which advances one occurrence per
                    // press.
                    findViewById(ViewIds.nextResultButton).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            view.loadUrl("javascript:(function() { var searchTerm = "+JSONObject.quote(searchTerm)+";window.find(searchTerm);})()");
                        }
                    });
                    // The previous button is hidden in this mode because the find call only moves
                    // forward.
                    Button previous = findViewById(ViewIds.previousResultButton);
                    if(previous.getVisibility() == View.VISIBLE)
                    {
                        previous.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Execute JavaScript code to search for the specified text in the web page
                    String searchTermHtml = searchTerm == null ? "" : TextUtils.htmlEncode(searchTerm);
                    // Metacharacters in the term are escaped, so the pattern matches it as
                    // written; a term with no match leaves elements[0] undefined and
                    // scrollIntoView then throws.
                    view.loadUrl(
                            "javascript:(function() { "+
                                    "var searchTerm = " + JSONObject.quote(searchTerm) + ";" +
                                    "var searchTermHtml = " + JSONObject.quote(searchTermHtml) + ";" +
                                    "var css = '.highlight { background-color: #71B6F1; color: black; }', " +
                                    "   head = document.head || document.getElementsByTagName('head')[0], " +
                                    "   style = document.createElement('style');" +
                                    "style.type = 'text/css';" +
                                    "if (style.styleSheet){" +
                                    "  style.styleSheet.cssText = css;" +
                                    "} else {" +
                                    "  style.appendChild(document.createTextNode(css));" +
                                    "}" +
                                    "head.appendChild(style);" +
                                    "var re = new RegExp(searchTerm.replace(/[.*+?^${}()|[\\]\\\\]/g, '\\\\$&'), 'g');" +
                                    "document.body.innerHTML = document.body.innerHTML.replace(re, function() { return '<span class=\"highlight\">' + searchTermHtml + '</span>'; });" +
                                    "var elements = document.getElementsByClassName('highlight');" +
                                    "elements[0].scrollIntoView();" +
                                    "})()"
                    );
                    // Set up click listeners for navigation buttons
                    findViewById(ViewIds.nextResultButton).setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v) {
                            // Scrolls to the first highlight, in document order, whose offsetTop
                            // is greater than the current scroll offset. Because scrollIntoView
                            // puts that highlight at the top, the next press moves on to the one
                            // after it.
                            webView.loadUrl("javascript:(function() { " +
                                    "var elements = document.getElementsByClassName('highlight');" +
                                    "for (var i = 0; i < elements.length; i++) {" +
                                    "    if (elements[i].offsetTop > window.scrollY) {" +
                                    "        elements[i].scrollIntoView();" +
                                    "        break;" +
                                    "    }" +
                                    "}" +
                                    "})()");
                        }
                    });

                    findViewById(ViewIds.previousResultButton).setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v) {
                            // Walks the highlights backwards and scrolls to the last one whose top
                            // lies above the current scroll offset.
                            webView.loadUrl("javascript:(function() { " +
                                    "var elements = document.getElementsByClassName('highlight');" +
                                    "    for (var i = elements.length - 1; i >= 0; i--) {" +
                                    "        if (elements[i].offsetTop < window.scrollY) {" +
                                    "            elements[i].scrollIntoView();" +
                                    "            break;" +
                                    "        }" +
                                    "    }" +
                                    "})()");
                        }
                    });

                }
            }
        });
        // Keep the page out of forced dark mode
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // The AndroidX setting is used when the WebView supports it. Otherwise the framework
            // setting is used from API 29 on, and below that nothing is changed.
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, algorithmic darkening is the setting that controls automatic dark
            // rendering, so it is also turned off.
            webView.getSettings().setAlgorithmicDarkeningAllowed(false);
        }


        // Configure the Ad
        FrameLayout adContainerView = findViewById(ViewIds.searchAdContainer);
        // The banner is created in code, with its unit id read from a string resource, and placed
        // into the container.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(StringIds.searchBannerAdUnitId));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size and unit id must be set on the AdView before loadAd is called.
        adView.setAdSize(buildAdSize());
        adView.loadAd(adRequest);

        //close button
        findViewById(ViewIds.searchCloseButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishSearch();
            }
        });
    }


    private void registerBackCallback() {
        // The callback is created enabled, so back always goes through finishSearch instead of the
        // default handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishSearch();
            }
        });
    }

    /**
     * Shared by the close button and the back callback.
     */
    private void finishSearch() {
        Search_WebView.this.finish();
    }

    private AdSize buildAdSize() {
        // Use the window width in dp as the ad width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();

            float density = getResources().getDisplayMetrics().density;
            float adWidthPixels = bounds.width();

            // For example, a width of 1080 px at density 2.75 gives 392.7 dp, which is truncated
            // to 392.
            int adWidth = (int) (adWidthPixels / density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        } else {
            // Below API 30, the width comes from the default display's metrics instead of the
            // current window bounds.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;

            int adWidth = (int) (adWidthPixels / density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
    }
}

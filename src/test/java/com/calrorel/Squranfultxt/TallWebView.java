package com.calrorel.Squranfultxt;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric lays out no web content, so a page would be 0 px tall and auto-scroll would stop at
 * once: this shadow gives every page a content height to scroll through. It also keeps every URL
 * and script loaded, not only the last.
 */
@Implements(WebView.class)
public class TallWebView extends ShadowWebView {
    /**
     * Static with no resetter, so a height one test sets stays for later tests in the same
     * sandbox.
     */
    public static int contentHeight = 5000;
    public final List<String> loaded = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // Calling super keeps getLastLoadedUrl on the latest URL while this list keeps them all.
        super.loadUrl(url);
        loaded.add(url);
    }

    @Implementation
    protected int getContentHeight() {
        return contentHeight;
    }
}

package com.calrorel.Squranfultxt;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric lays out no web content, so a page would be 0 px tall and auto-scroll would stop at
 * once: this shadow gives every page a content height to scroll through.
 */
@Implements(WebView.class)
public class TallWebView extends ShadowWebView {
    public static int contentHeight = 5000;

    @Implementation
    protected int getContentHeight() {
        return contentHeight;
    }
}

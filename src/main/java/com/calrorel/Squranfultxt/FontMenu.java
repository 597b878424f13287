/*
 * A span that sets a given typeface and grows the text size by a fixed number of pixels. It does
 * this alike when measuring and when drawing, so the measured width matches the drawn text.
 */
package com.calrorel.Squranfultxt;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws menu titles in the app font, enlarged by the given number of pixels.
 */
public class FontMenu extends TypefaceSpan {
    private final Typeface typeface;
    private final float size;

    public FontMenu(String family, Typeface typeface, float size) {
        super(family);
        this.typeface = typeface;
        this.size = size;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        paint.setTypeface(typeface);
        // Adds to the current size, so a 14 px paint with size 4 becomes 18 px.
        paint.setTextSize(paint.getTextSize() + size);
    }
}

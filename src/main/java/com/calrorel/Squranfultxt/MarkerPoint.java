package com.calrorel.Squranfultxt;

/**
 * A marker position on a page in CSS pixels, stored with Gson in "MarkerPrefs".
 */
public class MarkerPoint {
    /**
     * Gson stores these by field name, so renaming one makes saved points load as 0.
     */
    private final float x;
    private final float y;

    public MarkerPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

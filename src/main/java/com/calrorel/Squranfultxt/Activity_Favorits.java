package com.calrorel.Squranfultxt;

/**
 * The separate app that has the extra features offered from the tasbih dialog.
 */
public class Activity_Favorits {
    /**
     * Static and not final, so an assignment anywhere changes it for every later reader.
     */
    public static String packageName = "com.example.favorites";
}

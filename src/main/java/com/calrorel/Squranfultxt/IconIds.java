/*
 * Keeps icon ids as public static ints: three fixed literals, and appIcon read from R.mipmap.
 */
package com.calrorel.Squranfultxt;

public abstract class IconIds {


    public static int slotZA = 2131558400;
    public static int slotZB = 2131558401;
    public static int slotZC = 2131558402;

    public static int appIcon = R.mipmap.app_icon;
}

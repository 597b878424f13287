/*
 * Keeps drawable ids as public static ints of an abstract class. Most are fixed literal numbers,
 * while iconPause and iconPlay are read from R.drawable when the class is initialized. No field is
 * final, so a write to any of them changes the value for every later reader.
 */
package com.calrorel.Squranfultxt;

public abstract class DrawableIds {

    public static int drawableSlot01 = 2131165225;

    public static int drawableSlot02 = 2131165227;

    public static int drawableSlot03 = 2131165230;

    public static int drawableSlot04 = 2131165232;

    public static int drawableSlot05 = 2131165234;

    public static int drawableSlot06 = 2131165237;

    public static int drawableSlot07 = 2131165240;

    public static int drawableSlot08 = 2131165243;

    /**
     * rippleBackground, placeholderImage and notificationIcon sit between drawableSlot08 and
     * drawableSlot11, and there is no drawableSlot09 or drawableSlot10.
     */
    public static int rippleBackground = 2131165337;

    public static int placeholderImage = 2131165612;

    public static int notificationIcon = 2131165422;

    public static int drawableSlot11 = 2131165438;

    public static int drawableSlot12 = 2131165439;

    public static int drawableSlot13 = 2131165474;

    public static int drawableSlot14 = 2131165477;

    public static int drawableSlot15 = 2131165516;

    public static int drawableSlot16 = 2131165517;

    public static int drawableSlot17 = 2131165583;

    public static int iconPause = R.drawable.icon_pause;
    public static int iconPlay = R.drawable.icon_play;
}

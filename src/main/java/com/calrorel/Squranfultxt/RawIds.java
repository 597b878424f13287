/*
 * Keeps raw ids: slotBA as a fixed literal, and reminderSound read from R.raw.
 */
package com.calrorel.Squranfultxt;

public abstract class RawIds {


    public static int slotBA = 2131755014;

    public static int reminderSound = R.raw.reminder_sound;
}

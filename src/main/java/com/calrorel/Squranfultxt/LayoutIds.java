/*
 * Keeps layout ids as public static, non-final ints of an abstract class. The slotYLower fields
 * and activitySearchWebview are fixed literals, and the fields after slotYLowerZ are read from
 * R.layout when the class is initialized.
 */
package com.calrorel.Squranfultxt;

/**
 * Every id here has type byte 0x0B, which differs from ViewIds. For example, 2131427356 is
 * 0x7F0B001C, entry 0x001C. An id from this class must not be passed where a type 0x08 id is
 * expected, because the lookup checks the type.
 */
public abstract class LayoutIds {


    /**
     * The slotYLower letters run from a to z except y, whose place activitySearchWebview takes. A
     * field added here should keep that letter order.
     */
    public static int slotYLowerA = 2131427356;
    public static int slotYLowerB = 2131427357;
    public static int slotYLowerC = 2131427358;
    public static int slotYLowerD = 2131427359;
    public static int slotYLowerE = 2131427360;
    public static int slotYLowerF = 2131427364;
    public static int slotYLowerG = 2131427383;
    public static int slotYLowerH = 2131427384;
    public static int slotYLowerI = 2131427385;
    public static int slotYLowerJ = 2131427386;
    public static int slotYLowerK = 2131427387;
    public static int slotYLowerL = 2131427388;
    public static int slotYLowerM = 2131427389;
    public static int slotYLowerN = 2131427390;
    public static int slotYLowerO = 2131427391;
    public static int slotYLowerP = 2131427392;
    public static int slotYLowerQ = 2131427393;
    public static int slotYLowerR = 2131427394;
    public static int slotYLowerS = 2131427399;
    public static int slotYLowerT = 2131427400;
    public static int slotYLowerU = 2131427460;
    public static int slotYLowerV = 2131427461;
    public static int slotYLowerW = 2131427462;
    public static int slotYLowerX = 2131427463;
    /**
     * activitySearchWebview is a literal, and it is a different field from activitySearch and
     * activityWebView below, which come from R.layout.
     */
    public static int activitySearchWebview = 2131427464;
    public static int slotYLowerZ = 2131427469;

    /**
     * Each field in this block has the same name as the R.layout entry it copies, activity_about
     * included. These are layout ids, of the kind passed to setContentView as Calendar_Activity
     * does.
     */
    public static int activitySearch = R.layout.activity_search;
    public static int activityWebView = R.layout.activity_web_view;
    public static int activity_about = R.layout.activity_about;
    public static int backgroundSettingsDialog = R.layout.background_settings_dialog;
    public static int dialogReminders = R.layout.dialog_reminders;
    public static int fontItemLayout = R.layout.font_item_layout;
    public static int fontSettingsDialog = R.layout.font_settings_dialog;
    public static int itemReminder = R.layout.item_reminder;
    public static int markerDialog = R.layout.marker_dialog;
    public static int markerOverlay = R.layout.marker_overlay;
    public static int searchProgressDialog = R.layout.search_progress_dialog;
    public static int searchResultItem = R.layout.search_result_item;
}

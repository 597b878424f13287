package com.calrorel.Squranfultxt;

/**
 * Menu resource ids, in the same form as the other id tables.
 */
public abstract class MenuIds {

    /**
     * From the generated R class, so it follows each build.
     */
    public static int pageMenu = R.menu.page_menu;
}

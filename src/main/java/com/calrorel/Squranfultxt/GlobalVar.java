package com.calrorel.Squranfultxt;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The application object. It holds the state the screens share: the current list screen, the
 * title query, the titles chosen in the lists, the last page read and the scroll position of each
 * page read.
 */
public class GlobalVar extends Application {
    /**
     * Starts at "index". getOpenSource returns this same field.
     */
    private String screen = "index";
    private String searchQuery;
    private String mainTitle;
    private String subTitle;
    private String pageTitle;
    /**
     * Empty until set, while the other strings start null.
     */
    private String lastPageId = "";
    private boolean pageNavigated;
    /**
     * A plain HashMap held by the application object. It is not synchronized, so use it from one
     * thread.
     */
    private final Map<String, Integer> scrollPositions = new HashMap<>();

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    /**
     * The list screen the last page was opened from, for example "Marker".
     */
    public String getOpenSource() {
        return screen;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * The sub-title of the row that opened the page.
     */
    public String getSelectedTitle() {
        // Returns the field set by setSubTitle.
        return subTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * The main title of the page on screen.
     */
    public String getSelectedRow() {
        // Returns the field set by setPageTitle, not setMainTitle.
        return pageTitle;
    }

    public String getLastPageId() {
        return lastPageId;
    }

    public void setLastPageId(String lastPageId) {
        this.lastPageId = lastPageId;
    }

    public boolean isPageNavigated() {
        return pageNavigated;
    }

    public void setPageNavigated(boolean pageNavigated) {
        this.pageNavigated = pageNavigated;
    }

    public int getScrollPosition(String pageId) {
        Integer position = scrollPositions.get(pageId);
        // A page never stored reads as 0, the top.
        return position == null ? 0 : position;
    }

    public void setScrollPosition(String pageId, int scrollY) {
        scrollPositions.put(pageId, scrollY);
    }
}

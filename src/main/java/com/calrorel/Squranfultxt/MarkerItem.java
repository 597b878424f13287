package com.calrorel.Squranfultxt;

/**
 * One row of a list screen: an index title, a favorite or a marker. The id is the database row id
 * and stays empty for rows read from data.xml.
 */
public class MarkerItem {
    private final String id;
    private final String pageId;
    private final String title;
    private final String subTitle;

    /**
     * The argument order is id, page id, title, sub-title.
     */
    public MarkerItem(String id, String pageId, String title, String subTitle) {
        this.id = id;
        this.pageId = pageId;
        this.title = title;
        this.subTitle = subTitle;
    }

    public long getId() {
        // Null or empty reads as 0. Text that is not a number throws NumberFormatException.
        return id == null || id.isEmpty() ? 0 : Long.parseLong(id);
    }

    public String getPageId() {
        return pageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}

/*
 * Read-only share payload of link, type, title, summary and image URL; no constructor or setter
 * assigns these fields, so any left unfilled read as null, and type as 0.
 */
package com.dravator.basic.dao.model.others;

public class UniShareBean {

    private String linkUrl;
    private int type;
    private String title;
    private String summary;
    private String imageUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

/*
 * Holds one content item's id, title, source, publish time, cover, pay amount and video flag, all
 * read-only through getters.
 */
package com.dravator.basic.dao.model.response.news;

public class UarDataBean {

    private int containVideo;
    private String id;
    private int payAmount;
    private String publishTime;
    private String sourceName;
    private String title;
    private String mCoverImg_s;

    public int getContainVideo() {
        return containVideo;
    }

    public String getId() {
        return id;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    /**
     * Returns the same field as getmCoverImg_s; the two names differ only in the case of the m.
     */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }
}

/*
 * Counters for one news item (collects, comments, praises, reads, shares and visits) together with
 * the user's collected and praise flags, keyed by id. Only the collect, praise and share counts
 * can be changed after construction, through their setters. The other values, and both flags, keep
 * whatever was filled in reflectively, or their defaults.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class NewsPropertiesBean extends BaseResponse {

    private String id;
    private int collectCount;
    private int commentCount;
    private int praiseCount;
    private int readCount;
    private int shareCount;
    /**
     * Held as text, unlike the other counts, which are ints.
     */
    private String visitCount;
    private boolean collected;
    private boolean praise;

    public NewsPropertiesBean() {
    }

    /**
     * Sets only id, so every int count starts at 0, visitCount at null and both flags at false.
     */
    public NewsPropertiesBean(String id) {
        this.id = id;
    }

    /** The news id these properties belong to (same as getId). */
    public String getBeanId() {
        // Delegates to getId, so both return the same value.
        return getId();
    }

    public String getId() {
        return id;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}

/*
 * Mutable event object with only the implicit no-argument constructor, so every value arrives
 * through setters. Any field left unset stays null for the strings or 0 for the ints.
 */
package com.dravator.basic.dao.model.events;

/**
 * A media was followed/unfollowed or a news praised on some page.
 */
public class MediaFollowEvent {

    public String id;
    public String mediaId;
    public String newsId;
    /**
     * isPraise, isSubscribe and praiseState are independent ints; nothing here keeps them
     * consistent or limits their range, so a sender sets each one it means.
     */
    public int isPraise;
    public int isSubscribe;
    public int praiseState;
    /**
     * Stays 0 when never set, which a receiver cannot tell apart from a real value of 0.
     */
    public int pageIdentityHashCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }
}

/*
 * Snapshot of one post's state, filled through setters only because the class has just the
 * implicit no-argument constructor. The ids and activityFlag are strings; the three is-flags and
 * the three counts are ints.
 */
package com.dravator.basic.dao.model.events;

/**
 * Praise/collect/share state of a pai-pai post changed.
 */
public class PaiPraiseStateEvent {

    public String id;
    public String mediaId;
    public String activityFlag;
    /**
     * The three flags are plain ints with no range check here; an unset flag reads 0.
     */
    public int isPraise;
    public int isCollect;
    public int isSubscribe;
    /**
     * Counts are kept exactly as the sender computed them. This class does not add to, clamp or
     * compare them, so a receiver that shows them gets those totals, or 0 when unset.
     */
    public int praiseCount;
    public int commentCount;
    public int shareCount;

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

    public String getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(String activityFlag) {
        this.activityFlag = activityFlag;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}

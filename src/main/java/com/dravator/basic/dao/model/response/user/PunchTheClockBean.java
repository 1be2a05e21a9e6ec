/*
 * Holds one content item's figures: id, title, a type code, a state, and comment, praise, share
 * and visit counts as ints. The fields are public and also exposed by getters, with no setters; a
 * count that is never set reads as 0.
 */
package com.dravator.basic.dao.model.response.user;

public class PunchTheClockBean {

    public int commentNum;
    public String contentId;
    public String contentTitle;
    public int contentType;
    public int praiseNum;
    public int shareNum;
    public int state;
    public int visitNum;

    public int getCommentNum() {
        return commentNum;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getState() {
        return state;
    }

    public int getVisitNum() {
        return visitNum;
    }
}

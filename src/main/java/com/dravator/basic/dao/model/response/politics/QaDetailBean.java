package com.dravator.basic.dao.model.response.politics;

/**
 * One entry of a politics Q&A thread: the question (first entry) or a reply to it.
 */
public class QaDetailBean {
    public String id;
    public String title;
    public String content;
    public String userName;
    public String createTime;
    public String replyUnit;
    public String replyContent;
    public String replyTime;
    /** 1 when the asker has marked the handling as satisfying */
    public int satisfy;
    /** 2 when the question has been handled */
    public int handleState;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReplyUnit() {
        return replyUnit;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public int getHandleState() {
        return handleState;
    }
}

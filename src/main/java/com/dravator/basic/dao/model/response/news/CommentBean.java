package com.dravator.basic.dao.model.response.news;

public class CommentBean {

    private String childNum;
    private String firstCommentId;
    private String id;
    private String praiseNum;
    public String isPraise;
    public String list;

    public String getChildNum() {
        return childNum;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getId() {
        return id;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getList() {
        return list;
    }
}

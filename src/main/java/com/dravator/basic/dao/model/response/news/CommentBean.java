/*
 * One comment with its text, author name, head image, time, ids and counts, plus replies in list,
 * which holds more CommentBean objects and can therefore nest. Counts and the praise flag are
 * Strings; the int overloads of setChildNum and setIsPraise convert with String.valueOf, so 3
 * becomes "3" and 1 becomes "1".
 */
package com.dravator.basic.dao.model.response.news;

public class CommentBean {

    private String childNum;
    private String content;
    private String createTime;
    private String headImage;
    private String userName;
    private String firstCommentId;
    private String id;
    private String praiseNum;
    public String isPraise;
    public java.util.List<CommentBean> list;

    public String getChildNum() {
        return childNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUserName() {
        return userName;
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

    public java.util.List<CommentBean> getList() {
        return list;
    }

    /** Replies shown under a first-level comment. */
    public void setList(java.util.List<CommentBean> list) {
        this.list = list;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = String.valueOf(childNum);
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * Only an int setter exists for isPraise, so this path always stores decimal text; the public
     * field can still be written directly with any string.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = String.valueOf(isPraise);
    }
}

/*
 * Holds one comment as text: its content, creation time, author name and head image, the name
 * replied to, and a shoot title. Only getters exist. It is a separate type from the comment bean
 * in the news package, which the program comment extends.
 */
package com.dravator.basic.dao.model.response.shot;

public class CommentBean {

    private String content;
    private String createtime;
    private String headImage;
    private String id;
    private String replyName;
    private String shootTitle;
    private String userName;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getShootTitle() {
        return shootTitle;
    }

    public String getUserName() {
        return userName;
    }
}

/*
 * One comment row: its id, the poster's user name and the text, all read-only strings.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveCommentBean {

    private String id;
    private String userName;
    private String content;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}

/*
 * A message row holding its text, creation time, state and the user's name, portrait and sign, all
 * as strings. No setter or constructor assigns them, so they stay null until a reflective parser
 * fills them.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class QueryMessageByMediaListBean {

    private String content;
    private String createTime;
    private String state;
    private String userName;
    private String userPortrait;
    private String userSign;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getState() {
        return state;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }
}

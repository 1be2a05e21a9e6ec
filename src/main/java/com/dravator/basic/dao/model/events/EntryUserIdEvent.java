package com.dravator.basic.dao.model.events;

/**
 * A web page asked for the user id (param is the callback parameter).
 */
public class EntryUserIdEvent {

    public String param;
    public String userId;

    public EntryUserIdEvent() {
    }

    public EntryUserIdEvent(String param, String userId) {
        this.param = param;
        this.userId = userId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

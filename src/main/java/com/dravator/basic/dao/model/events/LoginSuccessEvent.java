package com.dravator.basic.dao.model.events;

/**
 * The user logged in (userId of the account, may be null).
 */
public class LoginSuccessEvent {

    public String userId;
    public int type;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

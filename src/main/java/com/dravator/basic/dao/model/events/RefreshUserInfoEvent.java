/*
 * Carries one user id set through setUserId; it stays null when never set.
 */
package com.dravator.basic.dao.model.events;

/**
 * Reload the user info.
 */
public class RefreshUserInfoEvent {

    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

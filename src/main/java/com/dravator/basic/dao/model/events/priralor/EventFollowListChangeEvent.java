/*
 * Carries one user id set through setUserId; it is null until set.
 */
package com.dravator.basic.dao.model.events.priralor;

/**
 * The followed politics events changed.
 */
public class EventFollowListChangeEvent {

    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Carries an item id with its praise count and state, set only through setters. Unset counts read
 * 0, so 0 cannot be told apart from missing.
 */
package com.dravator.basic.dao.model.events;

/**
 * Praise state of an item changed.
 */
public class StateEvent {

    public String id;
    public int praiseCount;
    public int praiseState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }
}

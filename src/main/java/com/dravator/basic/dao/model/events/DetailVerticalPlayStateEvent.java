package com.dravator.basic.dao.model.events;

/**
 * Play state of the vertical video in a detail page.
 */
public class DetailVerticalPlayStateEvent {

    public int type;

    public DetailVerticalPlayStateEvent() {
    }

    public DetailVerticalPlayStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

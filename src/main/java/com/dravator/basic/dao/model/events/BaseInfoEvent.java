package com.dravator.basic.dao.model.events;

/**
 * The user base info changed; type tells which part.
 */
public class BaseInfoEvent {

    public int type;

    public BaseInfoEvent() {
    }

    public BaseInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

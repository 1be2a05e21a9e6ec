package com.dravator.basic.dao.model.events;

/**
 * The user media info must be reloaded (type: RELOAD_USER_INFO or RELOAD_USER_UI).
 */
public class MediaCheckEvent {

    public static final int RELOAD_USER_INFO = 1;
    public static final int RELOAD_USER_UI = 2;

    public int type;

    public MediaCheckEvent() {
    }

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

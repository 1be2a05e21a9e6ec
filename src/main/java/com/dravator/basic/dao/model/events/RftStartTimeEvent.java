package com.dravator.basic.dao.model.events;

/**
 * The radio programme start time was reached (start = true).
 */
public class RftStartTimeEvent {

    public boolean start;

    public RftStartTimeEvent() {
    }

    public RftStartTimeEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}

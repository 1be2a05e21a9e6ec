/*
 * Pairs an int type flag with a content id. Nothing here checks that type is 0 or 1, so any int
 * passes through unchanged, and the empty constructor leaves it at 0.
 */
package com.dravator.basic.dao.model.events;

/**
 * A pai-pai post was collected (1) or uncollected (0).
 */
public class PaiCollectEvent {

    public int type;
    public String contentId;

    public PaiCollectEvent() {
    }

    public PaiCollectEvent(int type, String contentId) {
        this.type = type;
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}

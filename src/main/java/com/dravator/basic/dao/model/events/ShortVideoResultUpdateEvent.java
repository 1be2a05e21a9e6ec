/*
 * The raw List is stored by reference, not copied. A receiver therefore sees later changes the
 * sender makes to it, and must cast its elements.
 */
package com.dravator.basic.dao.model.events;

import java.util.List;

/**
 * The short-video list items changed.
 */
public class ShortVideoResultUpdateEvent {

    public List items;

    public ShortVideoResultUpdateEvent() {
    }

    public ShortVideoResultUpdateEvent(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }
}

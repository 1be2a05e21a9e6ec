package com.dravator.basic.dao.model.events;

/**
 * The list audio player changed item on the page with this identity hash.
 */
public class AudioPlayChangeEvent {

    public int pageIdentityHashCode;

    public AudioPlayChangeEvent() {
    }

    public AudioPlayChangeEvent(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }
}

package com.dravator.basic.dao.model.events;

/**
 * Load a url in the current web page.
 */
public class LoadUrlEvent {

    public String url;

    public LoadUrlEvent() {
    }

    public LoadUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

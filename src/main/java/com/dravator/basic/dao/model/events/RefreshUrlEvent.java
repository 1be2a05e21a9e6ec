package com.dravator.basic.dao.model.events;

/**
 * Load a new url in the web page of this fragment.
 */
public class RefreshUrlEvent {

    public Object fragment;
    public String url;

    public Object getFragment() {
        return fragment;
    }

    public void setFragment(Object fragment) {
        this.fragment = fragment;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

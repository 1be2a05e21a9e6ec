/*
 * Both values come only through setters. fragment is an Object, so a receiver compares or casts it
 * itself, and either field may be null.
 */
package com.dravator.basic.dao.model.events;

/**
 * Refresh the page of this fragment / url.
 */
public class RefreshEvent {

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

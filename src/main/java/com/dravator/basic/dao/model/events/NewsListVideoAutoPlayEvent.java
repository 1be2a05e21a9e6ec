/*
 * Holds three values set by the three-argument constructor or the setters: the list position, the
 * return-from-full-screen flag and the video url.
 */
package com.dravator.basic.dao.model.events;

/**
 * Auto-play the list video at this position (backFullScreen: coming back from full screen).
 */
public class NewsListVideoAutoPlayEvent {

    /**
     * There is no range check. The empty constructor leaves position at 0, the first list slot, so
     * an unset event points at the top item.
     */
    public int position;
    public boolean backFullScreen;
    public String url;

    public NewsListVideoAutoPlayEvent() {
    }

    public NewsListVideoAutoPlayEvent(int position, boolean backFullScreen, String url) {
        this.position = position;
        this.backFullScreen = backFullScreen;
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isBackFullScreen() {
        return backFullScreen;
    }

    public void setBackFullScreen(boolean backFullScreen) {
        this.backFullScreen = backFullScreen;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds one boolean that tells receivers whether the short-video fullscreen channel is selected;
 * the setter can change it after construction.
 */
package com.dravator.basic.dao.model.events;

public class ShortVideoFullscreenSelectEvent {
    private boolean isSelectShortVideoFullscreenChannel;

    public ShortVideoFullscreenSelectEvent(boolean isSelectShortVideoFullscreenChannel) {
        this.isSelectShortVideoFullscreenChannel = isSelectShortVideoFullscreenChannel;
    }

    public boolean isSelectShortVideoFullscreenChannel() {
        return isSelectShortVideoFullscreenChannel;
    }

    public void setSelectShortVideoFullscreenChannel(boolean selectShortVideoFullscreenChannel) {
        isSelectShortVideoFullscreenChannel = selectShortVideoFullscreenChannel;
    }
}

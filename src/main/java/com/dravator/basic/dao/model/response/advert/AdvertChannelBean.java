/*
 * Holds one advert's placement for one channel: channel id, station, sort order and a priority
 * flag, all read-only.
 */
package com.dravator.basic.dao.model.response.advert;

public class AdvertChannelBean {

    private String channelId;
    private int channelStation;
    private boolean priority;
    private int sort;

    public String getChannelId() {
        return channelId;
    }

    public int getChannelStation() {
        return channelStation;
    }

    /**
     * Uses the get prefix for a boolean, unlike isPriority in AdvertBean.
     */
    public boolean getPriority() {
        return priority;
    }

    public int getSort() {
        return sort;
    }
}

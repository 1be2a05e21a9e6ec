/*
 * Read-only holder for a channel id, jump type and link; nothing here assigns the fields, so unset
 * ones stay null or 0.
 */
package com.dravator.basic.dao.model.others;

public class UniNewsDetailBean {

    private String channelId;
    private int jumpType;
    private String linkUrl;

    public String getChannelId() {
        return channelId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

/*
 * Holds one ChannelBean for whoever receives the event; the empty constructor leaves it null until
 * setChannelBean is called, so receivers must allow for null.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Switch the local channel page to this channel.
 */
public class ChangeChannel {

    public ChannelBean channelBean;

    public ChangeChannel() {
    }

    public ChangeChannel(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }
}

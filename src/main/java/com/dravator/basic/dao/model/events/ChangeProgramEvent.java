/*
 * Bundles three values, set by the three-argument constructor or the setters: the owning channel
 * id, the EPGBean entry and a live flag.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.EPGBean;

/**
 * The radio/TV programme being played changed.
 */
public class ChangeProgramEvent {

    public String belongToChannelId;
    public EPGBean epgBean;
    /**
     * Defaults to false with the empty constructor, so an event built that way and never given
     * setLive(true) reads as not live.
     */
    public boolean live;

    public ChangeProgramEvent() {
    }

    public ChangeProgramEvent(String belongToChannelId, EPGBean epgBean, boolean live) {
        this.belongToChannelId = belongToChannelId;
        this.epgBean = epgBean;
        this.live = live;
    }

    public String getBelongToChannelId() {
        return belongToChannelId;
    }

    public void setBelongToChannelId(String belongToChannelId) {
        this.belongToChannelId = belongToChannelId;
    }

    public EPGBean getEpgBean() {
        return epgBean;
    }

    public void setEpgBean(EPGBean epgBean) {
        this.epgBean = epgBean;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
}

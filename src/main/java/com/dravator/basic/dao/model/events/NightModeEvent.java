/*
 * Event object with no explicit constructor. Each of its six values starts at null, 0 or false and
 * changes only through its setter or the public field.
 */
package com.dravator.basic.dao.model.events;

/**
 * Night mode / short-video channel state changed.
 */
public class NightModeEvent {

    /**
     * Typed as Object, so a receiver casts it back to whatever the sender stored; a mismatched
     * cast throws ClassCastException.
     */
    public Object bean;
    public int count;
    public String id;
    public int optionType;
    public int type;
    /**
     * Stays false unless setSelectShortVideoFullscreenChannel(true) is called.
     */
    public boolean selectShortVideoFullscreenChannel;

    public Object getBean() {
        return bean;
    }

    public void setBean(Object bean) {
        this.bean = bean;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelectShortVideoFullscreenChannel() {
        return selectShortVideoFullscreenChannel;
    }

    public void setSelectShortVideoFullscreenChannel(boolean selectShortVideoFullscreenChannel) {
        this.selectShortVideoFullscreenChannel = selectShortVideoFullscreenChannel;
    }
}

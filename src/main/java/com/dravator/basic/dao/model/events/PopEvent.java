/*
 * Wraps one PopDataBean for the receiver; the empty constructor leaves it null until setBean is
 * called.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

/**
 * Show the pop-up window of this pop data.
 */
public class PopEvent {

    public PopDataBean bean;

    public PopEvent() {
    }

    public PopEvent(PopDataBean bean) {
        this.bean = bean;
    }

    public PopDataBean getBean() {
        return bean;
    }

    public void setBean(PopDataBean bean) {
        this.bean = bean;
    }
}

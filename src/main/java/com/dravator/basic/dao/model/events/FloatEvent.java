/*
 * Wraps one PopDataBean; the empty constructor leaves it null until setBean is called, so a
 * receiver should expect a null bean.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

/**
 * Show the floating entry of this pop data.
 */
public class FloatEvent {

    public PopDataBean bean;

    public FloatEvent() {
    }

    public FloatEvent(PopDataBean bean) {
        this.bean = bean;
    }

    public PopDataBean getBean() {
        return bean;
    }

    public void setBean(PopDataBean bean) {
        this.bean = bean;
    }
}

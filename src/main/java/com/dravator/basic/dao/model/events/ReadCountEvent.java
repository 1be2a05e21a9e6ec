package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A news item was opened: its read count goes up.
 */
public class ReadCountEvent {

    public NewsItemBean bean;

    public ReadCountEvent() {
    }

    public ReadCountEvent(NewsItemBean bean) {
        this.bean = bean;
    }

    public NewsItemBean getBean() {
        return bean;
    }

    public void setBean(NewsItemBean bean) {
        this.bean = bean;
    }
}

/*
 * Both values come through setters; bean is an Object a receiver must cast, and type stays 0 when
 * unset.
 */
package com.dravator.basic.dao.model.events;

/**
 * Share the video of this item.
 */
public class VideoShareEvent {

    public Object bean;
    public int type;

    public Object getBean() {
        return bean;
    }

    public void setBean(Object bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

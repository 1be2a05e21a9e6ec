/*
 * Holds a push message's title, content and PushCustomBean payload, readable only through getters
 * since the class has no setters.
 */
package com.dravator.basic.dao.model.notification;

public class PushBean {

    private String content;
    private PushCustomBean custom;
    private String title;

    public String getContent() {
        return content;
    }

    public PushCustomBean getCustom() {
        return custom;
    }

    public String getTitle() {
        return title;
    }
}

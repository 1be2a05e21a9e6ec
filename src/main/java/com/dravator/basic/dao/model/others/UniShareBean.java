package com.dravator.basic.dao.model.others;

public class UniShareBean {

    private String linkUrl;
    private int type;

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getType() {
        return type;
    }
}

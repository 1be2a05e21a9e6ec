package com.dravator.basic.dao.model.response.main;

public class LeaderChannelBean {

    private String children;

    public String getChildren() {
        return children;
    }
}

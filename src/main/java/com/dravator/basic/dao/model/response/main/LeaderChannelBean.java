package com.dravator.basic.dao.model.response.main;

public class LeaderChannelBean {

    private String children;

    private String name;

    public String getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }
}

package com.dravator.basic.dao.model.response.live;

public class LiveCommentBean {

    private String id;

    public String getId() {
        return id;
    }
}

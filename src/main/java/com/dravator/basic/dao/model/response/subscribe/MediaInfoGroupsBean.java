package com.dravator.basic.dao.model.response.subscribe;

public class MediaInfoGroupsBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

package com.dravator.basic.dao.model.response.paper;

public class LastPeriodBean {

    private String name;
    private String periodImg;
    private String id;
    private String url;

    public String getName() {
        return name;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}

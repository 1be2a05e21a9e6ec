package com.dravator.basic.dao.model.response.practice;

public class PraticeActionBean {

    private String coverImg;
    private String endTime;
    private String isOnline;
    private String publishTime;
    private String title;

    public String getCoverImg() {
        return coverImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }
}

package com.dravator.basic.dao.model.response.rtf;

public class EPGBean {

    private String createtime;
    private String endTime;
    private String id;
    private String playBackUrl;
    private String startTime;
    private String title;
    private boolean shield;
    private String channelId;
    private String isBroadcastImg;

    public String getCreatetime() {
        return createtime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShield() {
        return shield;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBroadcastImg(String isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getIsBroadcastImg() {
        return isBroadcastImg;
    }
}

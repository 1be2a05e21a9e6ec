package com.dravator.basic.dao.model.response.news;

public class LiveNewBean {

    private String channelId;
    private String channelName;
    private String id;
    private String publishTime;
    private String shareUrl;
    private String title;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getId() {
        return id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}

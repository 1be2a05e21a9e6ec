package com.dravator.basic.dao.model.response.advert;

public class AdvertChannelBean {

    private String channelId;
    private String channelStation;
    private String priority;
    private String sort;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelStation() {
        return channelStation;
    }

    public String getPriority() {
        return priority;
    }

    public String getSort() {
        return sort;
    }
}

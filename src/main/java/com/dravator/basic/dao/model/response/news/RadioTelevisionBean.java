package com.dravator.basic.dao.model.response.news;

public class RadioTelevisionBean {

    private String channelName;
    private String coverImg_s;
    private String createtime;

    public String getChannelName() {
        return channelName;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }
}

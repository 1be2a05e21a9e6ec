package com.dravator.basic.dao.model.response.subscribe;

public class AudioBean {

    public int fromType;
    public String channelId;
    public String topicId;

    public AudioBean() {
    }

    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTopicId() {
        return topicId;
    }
}

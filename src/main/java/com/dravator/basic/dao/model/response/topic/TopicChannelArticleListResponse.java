package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.common.base.BaseResponse;

public class TopicChannelArticleListResponse extends BaseResponse {

    public String channelList;

    public String getChannelList() {
        return channelList;
    }
}

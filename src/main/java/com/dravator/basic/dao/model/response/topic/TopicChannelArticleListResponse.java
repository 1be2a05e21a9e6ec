/*
 * Adds a public channel list to the common reply; the field and the getter return the same
 * reference.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.common.base.BaseResponse;

public class TopicChannelArticleListResponse extends BaseResponse {

    public java.util.List<TopicChannelBean> channelList;

    public java.util.List<TopicChannelBean> getChannelList() {
        return channelList;
    }
}

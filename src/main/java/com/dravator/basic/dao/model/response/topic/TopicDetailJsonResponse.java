package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TopicDetailJsonResponse extends BaseResponse {

    public String carouseList;
    public List<com.dravator.basic.dao.model.response.news.NewsItemBean> contentList;
    public TopicDetailResult topicDetail;
    private boolean hasChild;
    public String channelList;
    public int pageNum;

    public String getCarouseList() {
        return carouseList;
    }

    public List<com.dravator.basic.dao.model.response.news.NewsItemBean> getContentList() {
        return contentList;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public String getChannelList() {
        return channelList;
    }

    public int getPageNum() {
        return pageNum;
    }
}

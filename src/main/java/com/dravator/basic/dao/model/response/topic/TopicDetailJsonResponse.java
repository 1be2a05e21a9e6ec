package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TopicDetailJsonResponse extends BaseResponse {

    public String carouseList;
    public List contentList;
    public String topicDetail;
    private boolean hasChild;
    public String channelList;
    public int pageNum;

    public String getCarouseList() {
        return carouseList;
    }

    public List getContentList() {
        return contentList;
    }

    public String getTopicDetail() {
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

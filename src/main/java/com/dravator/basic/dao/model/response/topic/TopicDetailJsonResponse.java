/*
 * Holds one page of a topic: carousel and content item lists, the topic detail, a channel list,
 * paging numbers and a hasChild flag. That flag is private and has no setter, so only parsing can
 * set it.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TopicDetailJsonResponse extends BaseResponse {

    public List<com.dravator.basic.dao.model.response.news.NewsItemBean> carouseList;
    public List<com.dravator.basic.dao.model.response.news.NewsItemBean> contentList;
    public TopicDetailResult topicDetail;
    private boolean hasChild;
    public List<TopicChannelBean> channelList;
    public int pageNum;
    /** Number of articles of the topic in all. */
    public int total;
    /** Number of articles the JSON file holds. */
    public int jsonSize;

    public List<com.dravator.basic.dao.model.response.news.NewsItemBean> getCarouseList() {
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

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public int getPageNum() {
        return pageNum;
    }

    /** True when this page brought no articles. */
    public boolean noMoreData() {
        // Looks only at contentList: null and empty both count as no more data, and total and
        // jsonSize are not consulted, so an empty list gives true even when total is 50.
        return contentList == null || contentList.isEmpty();
    }

    public int getTotal() {
        return total;
    }

    public int getJsonSize() {
        return jsonSize;
    }
}

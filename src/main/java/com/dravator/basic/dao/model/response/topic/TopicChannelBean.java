package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * One sub-channel (group) of a topic: its name and the articles shown in its block.
 */
public class TopicChannelBean {

    private String id;
    private String name;
    private List<NewsItemBean> contentList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }
}

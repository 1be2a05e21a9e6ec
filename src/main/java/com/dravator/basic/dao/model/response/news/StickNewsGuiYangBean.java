package com.dravator.basic.dao.model.response.news;

import java.util.Map;

/**
 * One entry of the city sticky-news feed: a timed window (state 1, startTime to endTime) and
 * either a plain link story (storyType 1) or a full content item in contentInfo.
 */
public class StickNewsGuiYangBean {

    private String id;
    private int state;
    private String startTime;
    private String endTime;
    private int storyType;
    private String contentUrl;
    private String title;
    private String createTime;
    private Integer sort;
    private Map<String, Object> contentInfo;

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStoryType() {
        return storyType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getSort() {
        return sort;
    }

    public Map<String, Object> getContentInfo() {
        return contentInfo;
    }
}

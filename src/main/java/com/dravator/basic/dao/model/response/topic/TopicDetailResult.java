/*
 * Describes a topic's header: title, description, logo, url, publish time, version, detail JSON
 * path, and a carousel list that setCarouselList can replace.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class TopicDetailResult extends BaseResponse {

    public List<NewsItemBean> carouselList;
    public String description;
    public String id;
    /**
     * MTopicLogo and mTopicLogo are separate fields because names are case-sensitive;
     * getMTopicLogo reads only the private MTopicLogo, while the public mTopicLogo has no getter.
     */
    private String MTopicLogo;
    public String publishTime;
    public String title;
    public String url;
    public String detailJsonPath;
    public String mTopicLogo;
    public long version;
    /** 1: the topic has sub-channels (channel tabs), 0: one plain list. */
    public int ischild;

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getMTopicLogo() {
        return MTopicLogo;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public int getIschild() {
        return ischild;
    }

    public long getVersion() {
        return version;
    }
}

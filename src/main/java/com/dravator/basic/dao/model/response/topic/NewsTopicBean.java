/*
 * Describes one news topic: its title, cover images and style, source, link data, version, and its
 * content, cover and timeline lists of NewsItemBean. Public fields sit beside getters, so some
 * values can be set directly as well as through setDetailJsonPath and setVersion. It is Parcelable
 * by turning the whole object into one Gson JSON string, so the nested item lists travel inside
 * that string and field order does not matter.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class NewsTopicBean implements android.os.Parcelable {

    public String publishTime;

    public String getPublishTime() {
        return publishTime;
    }

    public java.util.List<com.dravator.basic.dao.model.response.news.NewsItemBean> contentList;
    private List<NewsItemBean> coverList;
    private int coverStyle;
    private String createtime;
    private String detailJsonPath;
    public String id;
    private int ischild;
    private int linkType;
    /**
     * MCoverImg_s and mCoverImg_s are two separate fields because Java and Gson treat names
     * case-sensitively; a JSON key fills only the field whose name matches it exactly.
     */
    private String MCoverImg_s;
    private String otherUrl;
    private String shorttitle;
    private String sourceName;
    private List<NewsItemBean> timeLineList;
    private String title;
    public long version;
    private String mCoverImg;
    private String mCoverImg_s;
    public boolean hideChannel;
    public String groupJsonUrl;
    public int topicGroupType;

    public java.util.List<com.dravator.basic.dao.model.response.news.NewsItemBean> getContentList() {
        return contentList;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public int getIschild() {
        return ischild;
    }

    public int getLinkType() {
        return linkType;
    }

    /**
     * Returns the capital-M field, while getmCoverImg_s returns the lower-case one, so the two
     * results may differ.
     */
    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSourceName() {
        return sourceName;
    }

    public List<NewsItemBean> getTimeLineList() {
        return timeLineList;
    }

    public String getTitle() {
        return title;
    }

    public long getVersion() {
        return version;
    }

    /**
     * getmCoverImg and getMCoverImg both return mCoverImg, so either name gives the same value.
     */
    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(android.os.Parcel in) {
            // Parses the single string that writeToParcel wrote into a new instance; fields
            // present in the JSON are restored and the rest keep their defaults.
            return new com.google.gson.Gson().fromJson(in.readString(), NewsTopicBean.class);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };
}

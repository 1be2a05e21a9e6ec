package com.dravator.basic.dao.model.params.topic;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class TopicArticleParams extends BaseListParam {

    private String detailJsonPath;
    private String topicId;

    public TopicArticleParams() {
    }

    protected TopicArticleParams(Parcel in) {
        super(in);
        detailJsonPath = map.get("detailJsonPath");
        topicId = map.get("topicId");
    }

    public static final Creator<TopicArticleParams> CREATOR = new Creator<TopicArticleParams>() {
        @Override
        public TopicArticleParams createFromParcel(Parcel in) {
            return new TopicArticleParams(in);
        }

        @Override
        public TopicArticleParams[] newArray(int size) {
            return new TopicArticleParams[size];
        }
    };

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
        put("detailJsonPath", detailJsonPath);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
        put("topicId", topicId);
    }
}

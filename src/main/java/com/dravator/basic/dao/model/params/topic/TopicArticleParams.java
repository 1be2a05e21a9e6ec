/*
 * Holds detailJsonPath, topicId and a long version on top of BaseListParam. Each setter mirrors
 * its value into the inherited map. The Parcel constructor, after super(in) has restored the map,
 * reads the two strings back with map.get and the version with longOf.
 */
package com.dravator.basic.dao.model.params.topic;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class TopicArticleParams extends BaseListParam {

    private String detailJsonPath;
    private String topicId;
    /**
     * A long, unlike the String version field in FollowMediaParams, so values above 2147483647,
     * such as 3000000000, fit without overflow.
     */
    private long version;

    public TopicArticleParams() {
    }

    protected TopicArticleParams(Parcel in) {
        super(in);
        detailJsonPath = map.get("detailJsonPath");
        topicId = map.get("topicId");
        // longOf is used because the field is a long; assigning map.get directly would not
        // type-check against a String lookup.
        version = longOf("version");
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

    /** Version of the topic's content; all pages of one load carry the same one. */
    public void setVersion(long version) {
        // The long goes to put unchanged, and longOf in the Parcel constructor is what reads it
        // back.
        this.version = version;
        put("version", version);
    }

    public long getVersion() {
        return version;
    }
}

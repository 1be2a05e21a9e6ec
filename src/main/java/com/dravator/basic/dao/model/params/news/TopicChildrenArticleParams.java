/*
 * Request parameters for a topic's child articles: groupId, groupJsonPath, mediaId, userId and a
 * version number, on top of the BaseListParam base. Each setter writes its typed field and the
 * same key in the inherited map, and the Parcel constructor rebuilds the fields from that map. The
 * map entries, not the fields, are what a rebuilt copy gets its values from.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class TopicChildrenArticleParams extends BaseListParam {

    private String groupId;
    private String groupJsonPath;
    private String mediaId;
    private String userId;
    private long version;

    public TopicChildrenArticleParams() {
    }

    /**
     * Called by CREATOR; each key string here must stay identical to the one in its setter, or
     * that value is lost in the Parcel round trip.
     */
    protected TopicChildrenArticleParams(Parcel in) {
        super(in);
        groupId = map.get("groupId");
        groupJsonPath = map.get("groupJsonPath");
        mediaId = map.get("mediaId");
        userId = map.get("userId");
        // version is the only numeric entry and is read back through longOf; for example,
        // setVersion(7) puts 7 under version, and this line restores 7.
        version = longOf("version");
    }

    public static final Creator<TopicChildrenArticleParams> CREATOR = new Creator<TopicChildrenArticleParams>() {
        @Override
        public TopicChildrenArticleParams createFromParcel(Parcel in) {
            return new TopicChildrenArticleParams(in);
        }

        @Override
        public TopicChildrenArticleParams[] newArray(int size) {
            return new TopicChildrenArticleParams[size];
        }
    };

    public void setGroupId(String groupId) {
        this.groupId = groupId;
        put("groupId", groupId);
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
        put("groupJsonPath", groupJsonPath);
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        put("mediaId", mediaId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public void setVersion(long version) {
        this.version = version;
        put("version", version);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupJsonPath() {
        return groupJsonPath;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public long getVersion() {
        return version;
    }
}

/*
 * Holds the arguments for a request built on BaseListParam. Each setter stores its value twice: in
 * a typed field and, through put, in the inherited map under a key spelled like the field. When an
 * instance is rebuilt from a Parcel, super(in) restores the map first, and the constructor then
 * refills all fourteen fields by reading the same keys back. contentType and styleCardType go
 * through intOf; the rest are taken as stored. The map is what survives parceling and the fields
 * are a typed view of it, so a key renamed in a setter but not in the constructor would not be
 * read back.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class FollowMediaParams extends BaseListParam {

    private String mediaId;
    /**
     * The field, getter, setter and map key all use the spelling CId with a capital C. The Parcel
     * constructor looks up exactly "CId", so the key written in setCId must keep that spelling.
     */
    private String CId;
    private String channelId;
    private String contentId;
    private String contentIds;
    private int contentType;
    private String id;
    private String styleCardId;
    private int styleCardType;
    private String userId;
    private String channelIds;
    private String detailJsonPath;
    private String topicId;
    private String version;

    public FollowMediaParams() {
    }

    /**
     * CREATOR calls this to unparcel an instance. super(in) must come first because every
     * following line reads from the map it fills.
     */
    protected FollowMediaParams(Parcel in) {
        super(in);
        mediaId = map.get("mediaId");
        CId = map.get("CId");
        channelId = map.get("channelId");
        contentId = map.get("contentId");
        contentIds = map.get("contentIds");
        // The two int fields are read through intOf rather than map.get, because the map lookup is
        // assigned straight to String fields elsewhere. The other twelve fields take the stored
        // value unchanged.
        contentType = intOf("contentType");
        id = map.get("id");
        styleCardId = map.get("styleCardId");
        styleCardType = intOf("styleCardType");
        userId = map.get("userId");
        channelIds = map.get("channelIds");
        detailJsonPath = map.get("detailJsonPath");
        topicId = map.get("topicId");
        version = map.get("version");
    }

    /**
     * Android's Parcelable contract finds this field by the name CREATOR to rebuild instances, so
     * it has to stay public, static and named exactly this way.
     */
    public static final Creator<FollowMediaParams> CREATOR = new Creator<FollowMediaParams>() {
        @Override
        public FollowMediaParams createFromParcel(Parcel in) {
            return new FollowMediaParams(in);
        }

        @Override
        public FollowMediaParams[] newArray(int size) {
            // Only allocates an array of the requested length with every slot null. No instance is
            // created here.
            return new FollowMediaParams[size];
        }
    };

    public String getMediaId() {
        return mediaId;
    }

    /**
     * Each setter writes the field and the map in one step, so the getter and the map agree.
     * Assigning a field any other way would leave the map without that value.
     */
    public void setCId(String CId) {
        this.CId = CId;
        put("CId", CId);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
        put("contentIds", contentIds);
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
        // The int is handed to put unchanged; the base class decides how it becomes a map entry.
        // The Parcel constructor reads it back with intOf.
        put("contentType", contentType);
    }

    public void setId(String id) {
        this.id = id;
        put("id", id);
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        put("mediaId", mediaId);
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
        put("styleCardId", styleCardId);
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
        put("styleCardType", styleCardType);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
        put("channelIds", channelIds);
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
        put("detailJsonPath", detailJsonPath);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
        put("topicId", topicId);
    }

    public void setVersion(String version) {
        this.version = version;
        put("version", version);
    }

    public String getCId() {
        return CId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentIds() {
        return contentIds;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getStyleCardId() {
        return styleCardId;
    }

    public int getStyleCardType() {
        return styleCardType;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelIds() {
        return channelIds;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getVersion() {
        return version;
    }
}

/*
 * Holds eight string arguments: CId, contentId, castId, content, mediaId, phone, userId and
 * userName. Each setter stores its value in the field and, through put, in the inherited map under
 * the same name. The Parcel constructor rebuilds the map with super(in) and then refills all eight
 * fields from it, so an instance rebuilt from a Parcel answers the getters with the values that
 * were put before it was written. No setter converts or checks its input.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MediaContentDetailParams extends BaseParam {

    private String CId;
    private String contentId;
    private String castId;
    private String content;
    private String mediaId;
    private String phone;
    private String userId;
    private String userName;

    public MediaContentDetailParams() {
    }

    /**
     * The order of the lookups does not matter, but all of them must follow super(in), which is
     * what fills map.
     */
    protected MediaContentDetailParams(Parcel in) {
        super(in);
        // The key is spelled "CId" with a capital C, the same as in setCId. A different spelling
        // here would not find the stored value.
        CId = map.get("CId");
        contentId = map.get("contentId");
        castId = map.get("castId");
        content = map.get("content");
        mediaId = map.get("mediaId");
        phone = map.get("phone");
        userId = map.get("userId");
        userName = map.get("userName");
    }

    /**
     * Android's Parcelable contract reads this field by name to rebuild instances and create
     * arrays of them.
     */
    public static final Creator<MediaContentDetailParams> CREATOR = new Creator<MediaContentDetailParams>() {
        @Override
        public MediaContentDetailParams createFromParcel(Parcel in) {
            return new MediaContentDetailParams(in);
        }

        @Override
        public MediaContentDetailParams[] newArray(int size) {
            return new MediaContentDetailParams[size];
        }
    };

    /**
     * Updating the field alone would leave the map out of step, so every setter also calls put.
     */
    public void setCId(String CId) {
        this.CId = CId;
        put("CId", CId);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public void setCastId(String castId) {
        this.castId = castId;
        put("castId", castId);
    }

    public void setContent(String content) {
        this.content = content;
        put("content", content);
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        put("mediaId", mediaId);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        put("phone", phone);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        put("userName", userName);
    }

    public String getCId() {
        return CId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCastId() {
        return castId;
    }

    public String getContent() {
        return content;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

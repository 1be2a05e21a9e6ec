/*
 * Holds six string arguments: castId, content, mediaId, phone, userId and userName. Each getter is
 * paired with a setter that writes the field and, through put, the inherited map entry of the same
 * name. On unparceling, super(in) restores the map and the constructor copies all six keys back
 * into their fields. These keys overlap those of MediaContentDetailParams, which carries two more,
 * CId and contentId.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddReporterCommentParams extends BaseParam {

    private String castId;
    private String content;
    private String mediaId;
    private String phone;
    private String userId;
    private String userName;

    public AddReporterCommentParams() {
    }

    protected AddReporterCommentParams(Parcel in) {
        // super(in) has to come first, since each lookup after it reads the map it rebuilds.
        super(in);
        castId = map.get("castId");
        content = map.get("content");
        mediaId = map.get("mediaId");
        phone = map.get("phone");
        userId = map.get("userId");
        userName = map.get("userName");
    }

    /**
     * Android's Parcelable contract finds this field by name, so its name and static modifier must
     * not change.
     */
    public static final Creator<AddReporterCommentParams> CREATOR = new Creator<AddReporterCommentParams>() {
        @Override
        public AddReporterCommentParams createFromParcel(Parcel in) {
            return new AddReporterCommentParams(in);
        }

        @Override
        public AddReporterCommentParams[] newArray(int size) {
            return new AddReporterCommentParams[size];
        }
    };

    public String getCastId() {
        return castId;
    }

    /**
     * The field and the "castId" map entry are written together, so the getter and the map stay in
     * agreement.
     */
    public void setCastId(String castId) {
        this.castId = castId;
        put("castId", castId);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        put("content", content);
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        put("mediaId", mediaId);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        put("phone", phone);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        put("userName", userName);
    }
}

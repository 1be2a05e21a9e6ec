/*
 * Describes what to open inside the app. It holds ids for a user, topic, poster, media, program,
 * VOD, room and more, along with a mini-program id and path, content type values, a URL and chat
 * settings. When read by Gson, miniId also accepts the key appId. The class is Parcelable, and
 * writeToParcel and the Parcel constructor handle the same 20 fields in the same order.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OpenAppBean implements Parcelable {
    private String id;

    private String targetUserId; // 记者ID

    private String topicId; // 专题ID
    private String posterId;
    /**
     * miniId : 小程序ID
     * miniPath : 小程序path(小程序要跳转的具体页面)
     */
    @SerializedName(value = "miniId", alternate = "appId")
    private String miniId;
    private String miniPath;

    /**
     * contentType and newContentType are both kept as strings; nothing here chooses between them.
     */
    private String contentType;
    private String newContentType;
    /**
     * detailType, chatRoomType and chatType are ints, so they read as 0 when never set.
     */
    private int detailType;
    private String mediaId; // 媒体ID
    private String mListPattern;
    private String programId;
    private String detailId;
    private String vodId;

    private String pid;

    private String url;
    private String roomId;   //房间号ID
    private int chatRoomType;
    private int chatType;
    /**
     * The last field written to and read from the Parcel.
     */
    private String signToken;

    /**
     * Lets callers build an empty instance and fill it through the setters.
     */
    public OpenAppBean() {
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDetailId() {
        return detailId;
    }

    public int getDetailType() {
        return detailType;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getNewContentType() {
        return newContentType;
    }

    public String getPid() {
        return pid;
    }

    public String getPosterId() {
        return posterId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSignToken() {
        return signToken;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUrl() {
        return url;
    }

    public String getVodId() {
        return vodId;
    }

    /**
     * The getter keeps the lower-case m of the field name mListPattern.
     */
    public String getmListPattern() {
        return mListPattern;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public void setNewContentType(String newContentType) {
        this.newContentType = newContentType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSignToken(String signToken) {
        this.signToken = signToken;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public void setmListPattern(String mListPattern) {
        this.mListPattern = mListPattern;
    }


    /**
     * The write order here is the Parcel layout. Each read in OpenAppBean(Parcel) must match it in
     * position and type, or later fields receive shifted values. The ints sit at positions 9, 18
     * and 19, and the other seventeen are strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(targetUserId);
        dest.writeString(topicId);
        dest.writeString(posterId);
        dest.writeString(miniId);
        dest.writeString(miniPath);
        dest.writeString(contentType);
        dest.writeString(newContentType);
        dest.writeInt(detailType);
        dest.writeString(mediaId);
        dest.writeString(mListPattern);
        dest.writeString(programId);
        dest.writeString(detailId);
        dest.writeString(vodId);
        dest.writeString(pid);
        dest.writeString(url);
        dest.writeString(roomId);
        dest.writeInt(chatRoomType);
        dest.writeInt(chatType);
        dest.writeString(signToken);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to be added at the same
     * position in both methods.
     */
    public OpenAppBean(Parcel in) {
        id = in.readString();
        targetUserId = in.readString();
        topicId = in.readString();
        posterId = in.readString();
        miniId = in.readString();
        miniPath = in.readString();
        contentType = in.readString();
        newContentType = in.readString();
        detailType = in.readInt();
        mediaId = in.readString();
        mListPattern = in.readString();
        programId = in.readString();
        detailId = in.readString();
        vodId = in.readString();
        pid = in.readString();
        url = in.readString();
        roomId = in.readString();
        chatRoomType = in.readInt();
        chatType = in.readInt();
        signToken = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel through the Parcel
     * constructor and to size arrays of them.
     */
    public static final Creator<OpenAppBean> CREATOR = new Creator<OpenAppBean>() {
        @Override
        public OpenAppBean createFromParcel(Parcel in) {
            return new OpenAppBean(in);
        }

        @Override
        public OpenAppBean[] newArray(int size) {
            return new OpenAppBean[size];
        }
    };

    /**
     * Returns 0, meaning the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

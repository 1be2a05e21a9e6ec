/*
 * Holds one live item and is parcelled, like ProgramBean, as a single Gson JSON string. Most
 * fields have only getters; channelName, coverImg, id, shareUrl, type and url also have setters,
 * and type can be set from an int or from text.
 */
package com.dravator.basic.dao.model.response.rtf;

public class RTFLiveBean implements android.os.Parcelable {

    private String channelName;
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private int isBroadcastImg;
    private int linkType;
    private String liveProgramName;
    private String otherUrl;
    private String roomId;
    private String title;
    private int type;
    private String url;
    private boolean openRecord;
    private String shareUrl;

    public String getChannelName() {
        return channelName;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpenRecord() {
        return openRecord;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Stores the int as given, with no range check.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Turns text into the int type: null or "" gives 0, and " 3 " is trimmed to 3. A string of
     * only spaces is not empty, so it reaches parseInt after trimming and throws
     * NumberFormatException, as does any non-numeric text.
     */
    public void setType(String type) {
        this.type = type == null || type.isEmpty() ? 0 : Integer.parseInt(type.trim());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson serializes every instance field, including private ones without getters or setters,
        // so all seventeen fields survive the round trip.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<RTFLiveBean> CREATOR = new Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(android.os.Parcel in) {
            // Reads back the single JSON string written above; Gson sets fields directly, so
            // neither setType overload runs during this rebuild.
            return new com.google.gson.Gson().fromJson(in.readString(), RTFLiveBean.class);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            return new RTFLiveBean[size];
        }
    };
}

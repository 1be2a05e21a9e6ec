/*
 * Holds one programme and travels as a Parcelable by writing itself out as a single Gson JSON
 * string and reading that string back. cover, programName and cover_s are public, and the rest are
 * private. Every field has a getter, but only four have setters.
 */
package com.dravator.basic.dao.model.response.rtf;

public class ProgramBean implements android.os.Parcelable {

    private String channelId;
    private int chatRoomType;
    private int chatType;
    public String cover;
    private String id;
    private int isLiving;
    public String programName;
    private String roomId;
    private String shareUrl;
    public String cover_s;

    public String getChannelId() {
        return channelId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public String getProgramName() {
        return programName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCover_s() {
        return cover_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson writes every instance field, private or public, so all ten fields round-trip and a
        // new field needs no change here.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(android.os.Parcel in) {
            // This lone readString matches the lone writeString above; any other Parcel write
            // added there would need a matching read here, in the same order.
            return new com.google.gson.Gson().fromJson(in.readString(), ProgramBean.class);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}

/*
 * One live news item, with its ids, channel, title, publish time and share URL as strings, made
 * Parcelable so it can travel in a Bundle. As in CommentActionBean, parcelling goes through Gson
 * JSON: writeToParcel stores one string and CREATOR parses it back.
 */
package com.dravator.basic.dao.model.response.news;

public class LiveNewBean implements android.os.Parcelable {

    private String channelId;
    private String channelName;
    private String id;
    private String publishTime;
    private String shareUrl;
    private String title;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getId() {
        return id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only channelId and channelName have setters, so code can tag an item with a channel after
     * parsing while the other fields keep their parsed values.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public static final Creator<LiveNewBean> CREATOR = new Creator<LiveNewBean>() {
        @Override
        public LiveNewBean createFromParcel(android.os.Parcel in) {
            // Expects the single JSON string that writeToParcel wrote; a parcel laid out any other
            // way is misread.
            return new com.google.gson.Gson().fromJson(in.readString(), LiveNewBean.class);
        }

        @Override
        public LiveNewBean[] newArray(int size) {
            return new LiveNewBean[size];
        }
    };
}

/*
 * Identifies an item by a from-type number plus optional channel and topic ids. It is parcelled as
 * one Gson JSON string, so all three fields pass between components together. The from-type can be
 * given at construction, the channel id has a setter, and the topic id has only a getter.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class AudioBean implements android.os.Parcelable {

    public int fromType;
    public String channelId;
    public String topicId;

    public AudioBean() {
    }

    /**
     * Sets only the from-type; the channel and topic ids stay null until set.
     */
    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Serializes all three fields into one string; flags are not used.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(android.os.Parcel in) {
            // Reads back the single JSON string that writeToParcel wrote.
            return new com.google.gson.Gson().fromJson(in.readString(), AudioBean.class);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };
}

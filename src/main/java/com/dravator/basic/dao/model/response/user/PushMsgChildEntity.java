/*
 * A push message summary (id, title, creation time) that can travel in a Parcel. Rather than
 * writing fields one by one, writeToParcel stores the whole object as a single Gson JSON string
 * and CREATOR parses it back, so a new field needs no parcel code.
 */
package com.dravator.basic.dao.model.response.user;

public class PushMsgChildEntity implements android.os.Parcelable {

    private String createtime;
    private String id;
    private String title;

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A new Gson per call; by Gson's default, null fields are left out of the JSON and come
        // back as null.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<PushMsgChildEntity> CREATOR = new Creator<PushMsgChildEntity>() {
        @Override
        public PushMsgChildEntity createFromParcel(android.os.Parcel in) {
            // Reads the one string written by writeToParcel; anything else at this position would
            // fail to parse or give a wrong object.
            return new com.google.gson.Gson().fromJson(in.readString(), PushMsgChildEntity.class);
        }

        @Override
        public PushMsgChildEntity[] newArray(int size) {
            return new PushMsgChildEntity[size];
        }
    };
}

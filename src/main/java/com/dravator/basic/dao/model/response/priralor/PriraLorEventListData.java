/*
 * Holds one event's text, department, status name, creation time and follow state in public
 * fields. It is parcelled by turning the whole object into Gson JSON and back. Only followQty and
 * isFollow have setters, so those are the values the client updates after loading.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * One 问政 event (a published question with its handling state).
 */
public class PriraLorEventListData implements Parcelable {

    public String id;
    public String title;
    public String content;
    public String deptName;
    public String statusName;
    public String createTime;
    public int followQty;
    public int isFollow;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFollowQty() {
        return followQty;
    }

    public void setFollowQty(int followQty) {
        this.followQty = followQty;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes every non-static instance field, so a field added later is parcelled without
        // touching this method; a new Gson is built on every call.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PriraLorEventListData> CREATOR = new Creator<PriraLorEventListData>() {
        @Override
        public PriraLorEventListData createFromParcel(Parcel in) {
            // Rebuilds the object from the one string written above; that single read must stay
            // the only Parcel access here to match the single write.
            return new Gson().fromJson(in.readString(), PriraLorEventListData.class);
        }

        @Override
        public PriraLorEventListData[] newArray(int size) {
            return new PriraLorEventListData[size];
        }
    };
}

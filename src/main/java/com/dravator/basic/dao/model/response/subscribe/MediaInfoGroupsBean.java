/*
 * Holds an id and name pair and parcels it field by field, with the Parcel constructor reading in
 * the order that writeToParcel writes.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfoGroupsBean implements Parcelable {

    private String id;
    private String name;

    /**
     * A no-argument constructor lets a reflective parser build an empty instance before it fills
     * the fields.
     */
    public MediaInfoGroupsBean() {
    }

    /**
     * Reads id and then name, matching writeToParcel; Parcel matches values by position only, so
     * swapping one side would put the name into id.
     */
    protected MediaInfoGroupsBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaInfoGroupsBean> CREATOR = new Creator<MediaInfoGroupsBean>() {
        @Override
        public MediaInfoGroupsBean createFromParcel(Parcel in) {
            return new MediaInfoGroupsBean(in);
        }

        @Override
        public MediaInfoGroupsBean[] newArray(int size) {
            return new MediaInfoGroupsBean[size];
        }
    };
}

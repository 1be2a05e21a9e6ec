/*
 * Parcels its three String fields by hand: writeToParcel writes path, path_s and wh in that order,
 * and the protected constructor reads them back in the same order. CREATOR lets
 * Parcel.createTypedArrayList rebuild lists of these, as BaseListBean does for its attachments.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attached image: full path, thumbnail path and its size as "width*height".
 */
public class FilesBean implements Parcelable {

    private String path;
    private String path_s;
    private String wh;

    /**
     * Public empty constructor, for building instances through the setters.
     */
    public FilesBean() {
    }

    protected FilesBean(Parcel in) {
        path = in.readString();
        path_s = in.readString();
        // Swapping any two reads here would silently exchange their values; all three are Strings,
        // so no type mismatch would show.
        wh = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(path_s);
        dest.writeString(wh);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
        @Override
        public FilesBean createFromParcel(Parcel in) {
            return new FilesBean(in);
        }

        @Override
        public FilesBean[] newArray(int size) {
            return new FilesBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath_s() {
        return path_s;
    }

    public void setPath_s(String path_s) {
        this.path_s = path_s;
    }

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }
}

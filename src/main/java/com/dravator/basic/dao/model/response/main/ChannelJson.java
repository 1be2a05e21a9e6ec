/*
 * The four strings are parcelled one by one. The protected constructor must read them in the same
 * order that writeToParcel writes them: id, code, path, version. The version is a string, so
 * comparing two versions compares text unless it is parsed first.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel JSON file the site info lists (code, version and where to fetch it).
 */
public class ChannelJson implements Parcelable {

    private String id;
    private String code;
    private String path;
    private String version;

    /**
     * Leaves every field null; the values must be filled in afterwards.
     */
    public ChannelJson() {
    }

    /**
     * Reads in the write order. Swapping two lines here would silently put one field's value into
     * another, for example a path into code.
     */
    protected ChannelJson(Parcel in) {
        id = in.readString();
        code = in.readString();
        path = in.readString();
        version = in.readString();
    }

    public static final Creator<ChannelJson> CREATOR = new Creator<ChannelJson>() {
        @Override
        public ChannelJson createFromParcel(Parcel in) {
            return new ChannelJson(in);
        }

        @Override
        public ChannelJson[] newArray(int size) {
            return new ChannelJson[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor; a field added here must
        // also be read there at the same position.
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(path);
        dest.writeString(version);
    }
}

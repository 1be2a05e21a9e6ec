/*
 * Carries a page type, title and URL between Android components as a Parcelable; the three fields
 * travel in a fixed order that the Parcel constructor and writeToParcel must both keep.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/** A web page to open (route extra "web_bean"): type, title and URL. */
public class WebBean implements Parcelable {

    private String title;
    private int type;
    private String url;

    public WebBean() {
    }

    /**
     * Reads title, type and url in the same order writeToParcel writes them; reordering either
     * side would swap the two strings or misread the int.
     */
    protected WebBean(Parcel in) {
        title = in.readString();
        type = in.readInt();
        url = in.readString();
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            return new WebBean(in);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(url);
    }

    /**
     * Argument order is type, title, url, unlike the parcel order of title, type, url.
     */
    public WebBean(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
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

    public void setUrl(String url) {
        this.url = url;
    }
}

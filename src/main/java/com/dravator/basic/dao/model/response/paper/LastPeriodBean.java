/*
 * Describes a past issue of the paper: its name, cover image, id and address. It crosses parcels
 * as one Gson JSON string, so every instance field is carried without per-field code.
 */
package com.dravator.basic.dao.model.response.paper;

public class LastPeriodBean implements android.os.Parcelable {

    private String name;
    private String periodImg;
    private String id;
    private String url;

    public String getName() {
        return name;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    /**
     * Only id and url can be changed after creation; name and the issue image have no setter.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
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

    public static final Creator<LastPeriodBean> CREATOR = new Creator<LastPeriodBean>() {
        @Override
        public LastPeriodBean createFromParcel(android.os.Parcel in) {
            // Must stay paired with the single writeString in writeToParcel.
            return new com.google.gson.Gson().fromJson(in.readString(), LastPeriodBean.class);
        }

        @Override
        public LastPeriodBean[] newArray(int size) {
            return new LastPeriodBean[size];
        }
    };
}

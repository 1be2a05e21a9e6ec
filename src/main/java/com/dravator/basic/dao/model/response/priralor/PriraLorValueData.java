package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a 问政 form list (message type, field, district/county, user type): the code
 * sent to the server and the name shown.
 */
public class PriraLorValueData implements Parcelable {

    public String code;
    public String name;

    public PriraLorValueData() {
    }

    protected PriraLorValueData(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PriraLorValueData> CREATOR = new Creator<PriraLorValueData>() {
        @Override
        public PriraLorValueData createFromParcel(Parcel in) {
            return new PriraLorValueData(in);
        }

        @Override
        public PriraLorValueData[] newArray(int size) {
            return new PriraLorValueData[size];
        }
    };
}

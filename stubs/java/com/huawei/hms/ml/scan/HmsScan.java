// Stand-in for Huawei HMS Scan Kit com.huawei.hms.ml.scan.HmsScan (com.huawei.hms:scan, not served here): one decoded code.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan extends HmsScanBase implements Parcelable {
    /**
     * Keeps only the type and both texts; the library's HmsScan also carries corner points and
     * parsed content.
     */
    public HmsScan(int scanType, String originalValue, String showResult) {
        super(scanType, originalValue, showResult);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scanType);
        dest.writeString(originalValue);
        dest.writeString(showResult);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}

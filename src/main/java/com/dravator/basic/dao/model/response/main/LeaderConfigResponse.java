/*
 * Exposes two integer flags as booleans that are true only when the stored value equals 1. It also
 * carries both flags across an Android Parcel, after the BaseResponse fields.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class LeaderConfigResponse extends BaseResponse {

    private int isShowEnable;
    private int isShowMore;

    public LeaderConfigResponse() {

    }

    public boolean isShowEnable() {
        // Any value other than 1, including the default 0 and values such as 2 or -1, reads as
        // false here and in isShowMore.
        return isShowEnable == 1;
    }

    public boolean isShowMore() {
        return isShowMore == 1;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Parent fields are read before the two ints because writeToParcel writes them first;
        // swapping either order would shift every value read.
        super.readFromParcel(source);
        isShowEnable = source.readInt();
        isShowMore = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isShowEnable);
        dest.writeInt(isShowMore);
    }

    public LeaderConfigResponse(Parcel in) {
        // Mirrors readFromParcel step for step, so both must change together if a field is added.
        super(in);
        isShowEnable = in.readInt();
        isShowMore = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LeaderConfigResponse> CREATOR = new Parcelable.Creator<LeaderConfigResponse>() {
        @Override
        public LeaderConfigResponse createFromParcel(Parcel source) {
            return new LeaderConfigResponse(source);
        }

        @Override
        public LeaderConfigResponse[] newArray(int size) {
            return new LeaderConfigResponse[size];
        }
    };
}

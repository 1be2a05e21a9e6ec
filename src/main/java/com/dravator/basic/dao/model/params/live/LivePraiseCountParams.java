/*
 * Parameter type with no extra fields over BaseParam; its data is whatever the inherited map
 * holds.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LivePraiseCountParams extends BaseParam {


    public LivePraiseCountParams() {
    }

    protected LivePraiseCountParams(Parcel in) {
        super(in);
    }

    /**
     * Android Parcelable factory: createFromParcel builds through the protected constructor,
     * newArray returns an array of nulls.
     */
    public static final Creator<LivePraiseCountParams> CREATOR = new Creator<LivePraiseCountParams>() {
        @Override
        public LivePraiseCountParams createFromParcel(Parcel in) {
            return new LivePraiseCountParams(in);
        }

        @Override
        public LivePraiseCountParams[] newArray(int size) {
            return new LivePraiseCountParams[size];
        }
    };
}

/*
 * Parameter type that adds no fields to BaseParam and relies entirely on inherited state.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LiveIdParam extends BaseParam {


    public LiveIdParam() {
    }

    protected LiveIdParam(Parcel in) {
        super(in);
    }

    /**
     * Parcel factory for this type; newArray returns null entries.
     */
    public static final Creator<LiveIdParam> CREATOR = new Creator<LiveIdParam>() {
        @Override
        public LiveIdParam createFromParcel(Parcel in) {
            return new LiveIdParam(in);
        }

        @Override
        public LiveIdParam[] newArray(int size) {
            return new LiveIdParam[size];
        }
    };
}

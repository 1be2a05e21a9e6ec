/*
 * Parameter type with no members of its own over BaseParam; all values live in the inherited map.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LiveActivityParams extends BaseParam {


    public LiveActivityParams() {
    }

    protected LiveActivityParams(Parcel in) {
        super(in);
    }

    /**
     * Lets the Parcel machinery create this type; newArray only sizes an array of nulls.
     */
    public static final Creator<LiveActivityParams> CREATOR = new Creator<LiveActivityParams>() {
        @Override
        public LiveActivityParams createFromParcel(Parcel in) {
            return new LiveActivityParams(in);
        }

        @Override
        public LiveActivityParams[] newArray(int size) {
            return new LiveActivityParams[size];
        }
    };
}

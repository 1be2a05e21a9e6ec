/*
 * Parameter holder adding no state to BaseParam; every value lives in the inherited map.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SlowLiveParam extends BaseParam {


    public SlowLiveParam() {
    }

    protected SlowLiveParam(Parcel in) {
        super(in);
    }

    /**
     * Parcel factory; newArray returns an array whose entries are all null.
     */
    public static final Creator<SlowLiveParam> CREATOR = new Creator<SlowLiveParam>() {
        @Override
        public SlowLiveParam createFromParcel(Parcel in) {
            return new SlowLiveParam(in);
        }

        @Override
        public SlowLiveParam[] newArray(int size) {
            return new SlowLiveParam[size];
        }
    };
}

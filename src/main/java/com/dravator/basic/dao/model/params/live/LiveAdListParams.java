/*
 * Empty BaseParam subclass: it carries only the inherited map and restores it through the parcel
 * constructor.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LiveAdListParams extends BaseParam {


    public LiveAdListParams() {
    }

    protected LiveAdListParams(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel defers to the protected constructor; newArray allocates null slots.
     */
    public static final Creator<LiveAdListParams> CREATOR = new Creator<LiveAdListParams>() {
        @Override
        public LiveAdListParams createFromParcel(Parcel in) {
            return new LiveAdListParams(in);
        }

        @Override
        public LiveAdListParams[] newArray(int size) {
            return new LiveAdListParams[size];
        }
    };
}

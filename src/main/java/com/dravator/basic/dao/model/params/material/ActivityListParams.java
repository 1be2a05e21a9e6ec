/*
 * Empty BaseParam subclass: all of its data is the inherited map, restored by its parcel
 * constructor.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ActivityListParams extends BaseParam {


    public ActivityListParams() {
    }

    protected ActivityListParams(Parcel in) {
        super(in);
    }

    /**
     * Creates instances from a parcel; newArray returns an array of nulls.
     */
    public static final Creator<ActivityListParams> CREATOR = new Creator<ActivityListParams>() {
        @Override
        public ActivityListParams createFromParcel(Parcel in) {
            return new ActivityListParams(in);
        }

        @Override
        public ActivityListParams[] newArray(int size) {
            return new ActivityListParams[size];
        }
    };
}

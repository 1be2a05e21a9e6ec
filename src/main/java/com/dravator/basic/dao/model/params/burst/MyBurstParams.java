/*
 * Paged request with nothing beyond BaseListParam: pageNum starts at 1 and pageSize at 20, and its
 * own CREATOR restores this type with both paging fields from a parcel.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class MyBurstParams extends BaseListParam {


    public MyBurstParams() {
    }

    protected MyBurstParams(Parcel in) {
        super(in);
    }

    public static final Creator<MyBurstParams> CREATOR = new Creator<MyBurstParams>() {
        @Override
        public MyBurstParams createFromParcel(Parcel in) {
            return new MyBurstParams(in);
        }

        @Override
        public MyBurstParams[] newArray(int size) {
            return new MyBurstParams[size];
        }
    };
}

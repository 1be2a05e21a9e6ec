/*
 * Adds no fields to BaseParam: its Parcel constructor only calls super(in), and CREATOR rebuilds
 * instances of this type from a Parcel.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MyPermissionParams extends BaseParam {


    public MyPermissionParams() {
    }

    protected MyPermissionParams(Parcel in) {
        super(in);
    }

    /**
     * newArray is what lets Android build a MyPermissionParams array when reading typed arrays.
     */
    public static final Creator<MyPermissionParams> CREATOR = new Creator<MyPermissionParams>() {
        @Override
        public MyPermissionParams createFromParcel(Parcel in) {
            return new MyPermissionParams(in);
        }

        @Override
        public MyPermissionParams[] newArray(int size) {
            return new MyPermissionParams[size];
        }
    };
}

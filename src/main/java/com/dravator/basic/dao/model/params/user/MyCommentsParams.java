/*
 * A BaseParam subclass with no keys of its own, built empty or rebuilt from a Parcel through the
 * CREATOR below.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MyCommentsParams extends BaseParam {


    public MyCommentsParams() {
    }

    protected MyCommentsParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android unparcel this as MyCommentsParams; newArray returns nulls of the requested
     * length.
     */
    public static final Creator<MyCommentsParams> CREATOR = new Creator<MyCommentsParams>() {
        @Override
        public MyCommentsParams createFromParcel(Parcel in) {
            return new MyCommentsParams(in);
        }

        @Override
        public MyCommentsParams[] newArray(int size) {
            return new MyCommentsParams[size];
        }
    };
}

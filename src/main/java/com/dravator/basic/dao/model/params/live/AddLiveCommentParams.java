/*
 * BaseParam subclass without extra fields, kept as its own type so it can be created from a parcel
 * under its own name.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddLiveCommentParams extends BaseParam {


    public AddLiveCommentParams() {
    }

    protected AddLiveCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Required by Android to unparcel this exact type; newArray yields an array of nulls.
     */
    public static final Creator<AddLiveCommentParams> CREATOR = new Creator<AddLiveCommentParams>() {
        @Override
        public AddLiveCommentParams createFromParcel(Parcel in) {
            return new AddLiveCommentParams(in);
        }

        @Override
        public AddLiveCommentParams[] newArray(int size) {
            return new AddLiveCommentParams[size];
        }
    };
}

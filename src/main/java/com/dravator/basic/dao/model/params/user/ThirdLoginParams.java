/*
 * A BaseParam subclass that defines no keys or fields, built empty or from a Parcel via CREATOR.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ThirdLoginParams extends BaseParam {


    public ThirdLoginParams() {
    }

    protected ThirdLoginParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android unparcel this as ThirdLoginParams; newArray returns an array whose every
     * element is null.
     */
    public static final Creator<ThirdLoginParams> CREATOR = new Creator<ThirdLoginParams>() {
        @Override
        public ThirdLoginParams createFromParcel(Parcel in) {
            return new ThirdLoginParams(in);
        }

        @Override
        public ThirdLoginParams[] newArray(int size) {
            return new ThirdLoginParams[size];
        }
    };
}

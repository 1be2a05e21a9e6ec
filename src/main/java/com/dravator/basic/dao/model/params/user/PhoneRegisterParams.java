/*
 * A BaseParam subclass with nothing of its own; the public constructor gives an empty instance and
 * CREATOR restores one from a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PhoneRegisterParams extends BaseParam {


    public PhoneRegisterParams() {
    }

    protected PhoneRegisterParams(Parcel in) {
        super(in);
    }

    /**
     * Required for unparcelling as this exact type; newArray only allocates, and each slot stays
     * null.
     */
    public static final Creator<PhoneRegisterParams> CREATOR = new Creator<PhoneRegisterParams>() {
        @Override
        public PhoneRegisterParams createFromParcel(Parcel in) {
            return new PhoneRegisterParams(in);
        }

        @Override
        public PhoneRegisterParams[] newArray(int size) {
            return new PhoneRegisterParams[size];
        }
    };
}

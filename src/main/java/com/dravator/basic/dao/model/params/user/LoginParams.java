/*
 * A BaseParam subclass with no keys of its own; its public constructor makes an empty instance and
 * CREATOR rebuilds one from a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LoginParams extends BaseParam {


    public LoginParams() {
    }

    protected LoginParams(Parcel in) {
        super(in);
    }

    /**
     * Gives Android a way to rebuild this class from a Parcel; the arrays from newArray hold nulls
     * until filled.
     */
    public static final Creator<LoginParams> CREATOR = new Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel in) {
            return new LoginParams(in);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };
}

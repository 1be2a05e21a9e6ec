/*
 * A BaseParam subclass with no keys or fields of its own, created empty or rebuilt from a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RegisterParams extends BaseParam {


    public RegisterParams() {
    }

    protected RegisterParams(Parcel in) {
        super(in);
    }

    /**
     * The hook Android uses to rebuild RegisterParams; newArray hands back nulls only.
     */
    public static final Creator<RegisterParams> CREATOR = new Creator<RegisterParams>() {
        @Override
        public RegisterParams createFromParcel(Parcel in) {
            return new RegisterParams(in);
        }

        @Override
        public RegisterParams[] newArray(int size) {
            return new RegisterParams[size];
        }
    };
}

/*
 * A BaseParam subclass with no keys or fields of its own, built empty or rebuilt from a Parcel
 * through CREATOR.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LoginByCodeParams extends BaseParam {


    public LoginByCodeParams() {
    }

    protected LoginByCodeParams(Parcel in) {
        super(in);
    }

    /**
     * Android reads this static field when unparcelling, so the object comes back as
     * LoginByCodeParams; newArray only allocates, leaving every slot null.
     */
    public static final Creator<LoginByCodeParams> CREATOR = new Creator<LoginByCodeParams>() {
        @Override
        public LoginByCodeParams createFromParcel(Parcel in) {
            return new LoginByCodeParams(in);
        }

        @Override
        public LoginByCodeParams[] newArray(int size) {
            return new LoginByCodeParams[size];
        }
    };
}

/*
 * A BaseParam subclass that adds nothing to the base, so its contents are whatever the base holds,
 * whether built empty or read back from a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LoginOutParams extends BaseParam {


    public LoginOutParams() {
    }

    protected LoginOutParams(Parcel in) {
        super(in);
    }

    /**
     * The unparcelling hook for this exact type; createFromParcel delegates to the protected
     * constructor, and newArray returns an all-null array of the given size.
     */
    public static final Creator<LoginOutParams> CREATOR = new Creator<LoginOutParams>() {
        @Override
        public LoginOutParams createFromParcel(Parcel in) {
            return new LoginOutParams(in);
        }

        @Override
        public LoginOutParams[] newArray(int size) {
            return new LoginOutParams[size];
        }
    };
}

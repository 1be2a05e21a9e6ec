/*
 * Parameter object for one value, a user name, held under the "username" key. The setter hands it
 * to put, and the getter reads map under the same key, so no separate field holds it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ModifyUserInfoParams extends BaseParam {


    public ModifyUserInfoParams() {
    }

    protected ModifyUserInfoParams(Parcel in) {
        super(in);
    }

    /** The new user name. */
    public void setUsername(String username) {
        put("username", username);
    }

    /**
     * Reads map directly rather than a field, so the result is whatever map holds for "username"
     * at call time, and null if it holds nothing there.
     */
    public String getUsername() {
        return map.get("username");
    }

    public static final Creator<ModifyUserInfoParams> CREATOR = new Creator<ModifyUserInfoParams>() {
        @Override
        public ModifyUserInfoParams createFromParcel(Parcel in) {
            return new ModifyUserInfoParams(in);
        }

        @Override
        public ModifyUserInfoParams[] newArray(int size) {
            return new ModifyUserInfoParams[size];
        }
    };
}

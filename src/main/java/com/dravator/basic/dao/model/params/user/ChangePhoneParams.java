package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

/**
 * Sets nonce and phone straight into the inherited map, with no fields or getters. The map is the
 * whole state and comes back from a Parcel through super(in) alone.
 */
public class ChangePhoneParams extends BaseParam {


    public ChangePhoneParams() {
    }

    protected ChangePhoneParams(Parcel in) {
        super(in);
    }

    public static final Creator<ChangePhoneParams> CREATOR = new Creator<ChangePhoneParams>() {
        @Override
        public ChangePhoneParams createFromParcel(Parcel in) {
            return new ChangePhoneParams(in);
        }

        @Override
        public ChangePhoneParams[] newArray(int size) {
            return new ChangePhoneParams[size];
        }
    };

    /**
     * Only the map entry is written, so the base class's map is the only place to read the value
     * back from.
     */
    public void setNonce(String nonce) {
        put("nonce", nonce);
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }
}

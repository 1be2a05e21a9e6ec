/*
 * Holds a nonce and a phone string. Each setter writes its field and puts the value into the
 * inherited map. The Parcel constructor reads both keys back after super(in) has restored that
 * map.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class BindPhoneParams extends BaseParam {

    private String nonce;
    private String phone;

    public BindPhoneParams() {
    }

    protected BindPhoneParams(Parcel in) {
        super(in);
        // Both lookups depend on super(in) having filled map, so they cannot move above it.
        nonce = map.get("nonce");
        phone = map.get("phone");
    }

    public static final Creator<BindPhoneParams> CREATOR = new Creator<BindPhoneParams>() {
        @Override
        public BindPhoneParams createFromParcel(Parcel in) {
            return new BindPhoneParams(in);
        }

        @Override
        public BindPhoneParams[] newArray(int size) {
            return new BindPhoneParams[size];
        }
    };

    /**
     * Writes the field and the "nonce" map entry together, which is what the Parcel constructor
     * relies on to restore the field.
     */
    public void setNonce(String nonce) {
        this.nonce = nonce;
        put("nonce", nonce);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        put("phone", phone);
    }

    public String getNonce() {
        return nonce;
    }

    public String getPhone() {
        return phone;
    }
}

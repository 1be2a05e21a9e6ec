/*
 * Request params for verifying a phone: appId and phone are kept both as fields and in the map
 * inherited from BaseParam. Each setter does both writes. The Parcel constructor lets BaseParam
 * restore the map first, then copies the two map entries back into the fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class VerifyPhoneParam extends BaseParam {

    private String appId;
    private String phone;

    public VerifyPhoneParam() {
    }

    protected VerifyPhoneParam(Parcel in) {
        super(in);
        appId = map.get("appId");
        phone = map.get("phone");
    }

    public static final Creator<VerifyPhoneParam> CREATOR = new Creator<VerifyPhoneParam>() {
        @Override
        public VerifyPhoneParam createFromParcel(Parcel in) {
            return new VerifyPhoneParam(in);
        }

        @Override
        public VerifyPhoneParam[] newArray(int size) {
            return new VerifyPhoneParam[size];
        }
    };

    public void setAppId(String appId) {
        this.appId = appId;
        put("appId", appId);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        put("phone", phone);
    }

    public String getAppId() {
        return appId;
    }

    public String getPhone() {
        return phone;
    }
}

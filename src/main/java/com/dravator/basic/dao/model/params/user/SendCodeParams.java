/*
 * A BaseParam subclass whose single addition is a write-only phone value under the "phone" key.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SendCodeParams extends BaseParam {


    public SendCodeParams() {
    }

    protected SendCodeParams(Parcel in) {
        super(in);
    }

    public static final Creator<SendCodeParams> CREATOR = new Creator<SendCodeParams>() {
        @Override
        public SendCodeParams createFromParcel(Parcel in) {
            return new SendCodeParams(in);
        }

        @Override
        public SendCodeParams[] newArray(int size) {
            return new SendCodeParams[size];
        }
    };

    /**
     * No field or getter exists for phone, so after unparcelling it can be reached only through
     * the base's map.
     */
    public void setPhone(String phone) {
        put("phone", phone);
    }
}

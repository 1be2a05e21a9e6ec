/*
 * Holds a single phone argument. setPhone writes it to the field and to the inherited map, and the
 * Parcel constructor reads it back from the map once super(in) has restored it.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MediaSendAuthCodeParams extends BaseParam {

    private String phone;

    public MediaSendAuthCodeParams() {
    }

    protected MediaSendAuthCodeParams(Parcel in) {
        super(in);
        // If phone was never set before parceling, this reads whatever the map returns for a
        // missing key.
        phone = map.get("phone");
    }

    public static final Creator<MediaSendAuthCodeParams> CREATOR = new Creator<MediaSendAuthCodeParams>() {
        @Override
        public MediaSendAuthCodeParams createFromParcel(Parcel in) {
            return new MediaSendAuthCodeParams(in);
        }

        @Override
        public MediaSendAuthCodeParams[] newArray(int size) {
            return new MediaSendAuthCodeParams[size];
        }
    };

    /**
     * The field and the "phone" map entry change together, so getPhone always matches what was
     * put.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        put("phone", phone);
    }

    public String getPhone() {
        return phone;
    }
}

/*
 * Parameter type exposing a siteId that is kept only in the inherited map, with no backing field.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RequestSplashADParam extends BaseParam {


    public RequestSplashADParam() {
    }

    protected RequestSplashADParam(Parcel in) {
        super(in);
    }

    public static final Creator<RequestSplashADParam> CREATOR = new Creator<RequestSplashADParam>() {
        @Override
        public RequestSplashADParam createFromParcel(Parcel in) {
            return new RequestSplashADParam(in);
        }

        @Override
        public RequestSplashADParam[] newArray(int size) {
            return new RequestSplashADParam[size];
        }
    };

    /**
     * Reads the map directly, so the value is current after unparcelling without an extra
     * constructor line.
     */
    public String getSiteId() {
        return map.get("siteId");
    }

    /**
     * Stores into the map only; getSiteId reads the same key.
     */
    public void setSiteId(String siteId) {
        put("siteId", siteId);
    }
}

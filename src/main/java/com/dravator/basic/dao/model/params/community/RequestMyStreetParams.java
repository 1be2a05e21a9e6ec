/*
 * Subclass of CommonParams with no members beyond construction, so it reads and writes only the
 * inherited parameter state.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class RequestMyStreetParams extends CommonParams {


    public RequestMyStreetParams() {
    }

    /**
     * Delegates wholly to CommonParams to consume the parcel; nothing extra is read here.
     */
    protected RequestMyStreetParams(Parcel in) {
        super(in);
    }

    public static final Creator<RequestMyStreetParams> CREATOR = new Creator<RequestMyStreetParams>() {
        @Override
        public RequestMyStreetParams createFromParcel(Parcel in) {
            return new RequestMyStreetParams(in);
        }

        @Override
        public RequestMyStreetParams[] newArray(int size) {
            return new RequestMyStreetParams[size];
        }
    };
}

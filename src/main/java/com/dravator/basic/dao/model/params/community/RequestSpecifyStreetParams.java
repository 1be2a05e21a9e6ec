/*
 * Marker-style parameter type over CommonParams: it declares no fields, and callers fill it
 * through the inherited API.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class RequestSpecifyStreetParams extends CommonParams {


    public RequestSpecifyStreetParams() {
    }

    protected RequestSpecifyStreetParams(Parcel in) {
        super(in);
    }

    /**
     * Parcel entry point: createFromParcel routes to the protected constructor, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<RequestSpecifyStreetParams> CREATOR = new Creator<RequestSpecifyStreetParams>() {
        @Override
        public RequestSpecifyStreetParams createFromParcel(Parcel in) {
            return new RequestSpecifyStreetParams(in);
        }

        @Override
        public RequestSpecifyStreetParams[] newArray(int size) {
            return new RequestSpecifyStreetParams[size];
        }
    };
}

/*
 * Parameter holder that adds nothing to CommonParams, so every value it carries lives in the
 * inherited state and is restored by the parcel constructor.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class RequestGroupStreetListParams extends CommonParams {


    public RequestGroupStreetListParams() {
    }

    protected RequestGroupStreetListParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor; newArray only allocates
     * a slot array whose entries start as null.
     */
    public static final Creator<RequestGroupStreetListParams> CREATOR = new Creator<RequestGroupStreetListParams>() {
        @Override
        public RequestGroupStreetListParams createFromParcel(Parcel in) {
            return new RequestGroupStreetListParams(in);
        }

        @Override
        public RequestGroupStreetListParams[] newArray(int size) {
            return new RequestGroupStreetListParams[size];
        }
    };
}

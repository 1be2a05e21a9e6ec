/*
 * Carries only what CommonParams holds; the Parcel constructor passes the whole parcel to it, and
 * CREATOR ensures unparceling gives back this class and not the parent.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class CommunitySearchParams extends CommonParams {


    public CommunitySearchParams() {
    }

    protected CommunitySearchParams(Parcel in) {
        super(in);
    }

    public static final Creator<CommunitySearchParams> CREATOR = new Creator<CommunitySearchParams>() {
        @Override
        public CommunitySearchParams createFromParcel(Parcel in) {
            return new CommunitySearchParams(in);
        }

        @Override
        public CommunitySearchParams[] newArray(int size) {
            return new CommunitySearchParams[size];
        }
    };
}

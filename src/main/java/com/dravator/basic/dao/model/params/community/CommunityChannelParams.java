/*
 * Adds no state to CommonParams; the Parcel constructor leaves restoring entirely to CommonParams,
 * and the CREATOR exists so unparceling yields this class rather than the parent.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class CommunityChannelParams extends CommonParams {


    public CommunityChannelParams() {
    }

    protected CommunityChannelParams(Parcel in) {
        super(in);
    }

    public static final Creator<CommunityChannelParams> CREATOR = new Creator<CommunityChannelParams>() {
        @Override
        public CommunityChannelParams createFromParcel(Parcel in) {
            return new CommunityChannelParams(in);
        }

        @Override
        public CommunityChannelParams[] newArray(int size) {
            return new CommunityChannelParams[size];
        }
    };
}

/*
 * Adds nothing to CommonParams except its own type; the Parcel constructor defers entirely to
 * CommonParams, and CREATOR makes unparceling produce this class.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class CancelFollowCommunityParams extends CommonParams {


    public CancelFollowCommunityParams() {
    }

    /**
     * All state is restored by CommonParams; a field added here would need writing and reading in
     * matching order.
     */
    protected CancelFollowCommunityParams(Parcel in) {
        super(in);
    }

    public static final Creator<CancelFollowCommunityParams> CREATOR = new Creator<CancelFollowCommunityParams>() {
        @Override
        public CancelFollowCommunityParams createFromParcel(Parcel in) {
            return new CancelFollowCommunityParams(in);
        }

        @Override
        public CancelFollowCommunityParams[] newArray(int size) {
            return new CancelFollowCommunityParams[size];
        }
    };
}

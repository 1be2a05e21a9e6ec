/*
 * Nothing beyond CommonParams but its own type; restoring from a parcel is done entirely by
 * CommonParams, and CREATOR makes unparceling return this class.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class FollowCommunityParams extends CommonParams {


    public FollowCommunityParams() {
    }

    protected FollowCommunityParams(Parcel in) {
        super(in);
    }

    public static final Creator<FollowCommunityParams> CREATOR = new Creator<FollowCommunityParams>() {
        @Override
        public FollowCommunityParams createFromParcel(Parcel in) {
            return new FollowCommunityParams(in);
        }

        @Override
        public FollowCommunityParams[] newArray(int size) {
            return new FollowCommunityParams[size];
        }
    };
}

/*
 * Holds nothing beyond CommonParams; the Parcel constructor simply delegates, and CREATOR makes
 * unparceling produce this class and not the parent.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class NeighborDetailedParams extends CommonParams {


    public NeighborDetailedParams() {
    }

    protected NeighborDetailedParams(Parcel in) {
        super(in);
    }

    public static final Creator<NeighborDetailedParams> CREATOR = new Creator<NeighborDetailedParams>() {
        @Override
        public NeighborDetailedParams createFromParcel(Parcel in) {
            return new NeighborDetailedParams(in);
        }

        @Override
        public NeighborDetailedParams[] newArray(int size) {
            return new NeighborDetailedParams[size];
        }
    };
}

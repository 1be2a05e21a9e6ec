package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class NeighborPublicParams extends CommonParams {


    public NeighborPublicParams() {
    }

    protected NeighborPublicParams(Parcel in) {
        super(in);
    }

    public static final Creator<NeighborPublicParams> CREATOR = new Creator<NeighborPublicParams>() {
        @Override
        public NeighborPublicParams createFromParcel(Parcel in) {
            return new NeighborPublicParams(in);
        }

        @Override
        public NeighborPublicParams[] newArray(int size) {
            return new NeighborPublicParams[size];
        }
    };
}

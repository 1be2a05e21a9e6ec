package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PriraLorEventFollowParam extends BaseParam {


    public PriraLorEventFollowParam() {
    }

    protected PriraLorEventFollowParam(Parcel in) {
        super(in);
    }

    public static final Creator<PriraLorEventFollowParam> CREATOR = new Creator<PriraLorEventFollowParam>() {
        @Override
        public PriraLorEventFollowParam createFromParcel(Parcel in) {
            return new PriraLorEventFollowParam(in);
        }

        @Override
        public PriraLorEventFollowParam[] newArray(int size) {
            return new PriraLorEventFollowParam[size];
        }
    };
}

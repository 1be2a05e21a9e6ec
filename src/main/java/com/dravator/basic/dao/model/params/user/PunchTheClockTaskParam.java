package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PunchTheClockTaskParam extends BaseParam {


    public PunchTheClockTaskParam() {
    }

    protected PunchTheClockTaskParam(Parcel in) {
        super(in);
    }

    public static final Creator<PunchTheClockTaskParam> CREATOR = new Creator<PunchTheClockTaskParam>() {
        @Override
        public PunchTheClockTaskParam createFromParcel(Parcel in) {
            return new PunchTheClockTaskParam(in);
        }

        @Override
        public PunchTheClockTaskParam[] newArray(int size) {
            return new PunchTheClockTaskParam[size];
        }
    };
}

package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PracticeDetailsParams extends BaseParam {


    public PracticeDetailsParams() {
    }

    protected PracticeDetailsParams(Parcel in) {
        super(in);
    }

    public static final Creator<PracticeDetailsParams> CREATOR = new Creator<PracticeDetailsParams>() {
        @Override
        public PracticeDetailsParams createFromParcel(Parcel in) {
            return new PracticeDetailsParams(in);
        }

        @Override
        public PracticeDetailsParams[] newArray(int size) {
            return new PracticeDetailsParams[size];
        }
    };
}

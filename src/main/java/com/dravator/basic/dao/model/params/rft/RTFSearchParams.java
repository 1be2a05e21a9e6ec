package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RTFSearchParams extends BaseParam {


    public RTFSearchParams() {
    }

    protected RTFSearchParams(Parcel in) {
        super(in);
    }

    public static final Creator<RTFSearchParams> CREATOR = new Creator<RTFSearchParams>() {
        @Override
        public RTFSearchParams createFromParcel(Parcel in) {
            return new RTFSearchParams(in);
        }

        @Override
        public RTFSearchParams[] newArray(int size) {
            return new RTFSearchParams[size];
        }
    };
}

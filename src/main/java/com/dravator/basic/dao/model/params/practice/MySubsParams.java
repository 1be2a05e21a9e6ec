package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MySubsParams extends BaseParam {


    public MySubsParams() {
    }

    protected MySubsParams(Parcel in) {
        super(in);
    }

    public static final Creator<MySubsParams> CREATOR = new Creator<MySubsParams>() {
        @Override
        public MySubsParams createFromParcel(Parcel in) {
            return new MySubsParams(in);
        }

        @Override
        public MySubsParams[] newArray(int size) {
            return new MySubsParams[size];
        }
    };
}

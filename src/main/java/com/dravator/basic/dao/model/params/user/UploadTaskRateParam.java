package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class UploadTaskRateParam extends BaseParam {


    public UploadTaskRateParam() {
    }

    protected UploadTaskRateParam(Parcel in) {
        super(in);
    }

    public static final Creator<UploadTaskRateParam> CREATOR = new Creator<UploadTaskRateParam>() {
        @Override
        public UploadTaskRateParam createFromParcel(Parcel in) {
            return new UploadTaskRateParam(in);
        }

        @Override
        public UploadTaskRateParam[] newArray(int size) {
            return new UploadTaskRateParam[size];
        }
    };
}

package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PriraLorAddQuestionParam extends BaseParam {


    public PriraLorAddQuestionParam() {
    }

    protected PriraLorAddQuestionParam(Parcel in) {
        super(in);
    }

    public static final Creator<PriraLorAddQuestionParam> CREATOR = new Creator<PriraLorAddQuestionParam>() {
        @Override
        public PriraLorAddQuestionParam createFromParcel(Parcel in) {
            return new PriraLorAddQuestionParam(in);
        }

        @Override
        public PriraLorAddQuestionParam[] newArray(int size) {
            return new PriraLorAddQuestionParam[size];
        }
    };
}

package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RecommendVideoListParam extends BaseParam {


    public RecommendVideoListParam() {
    }

    protected RecommendVideoListParam(Parcel in) {
        super(in);
    }

    public static final Creator<RecommendVideoListParam> CREATOR = new Creator<RecommendVideoListParam>() {
        @Override
        public RecommendVideoListParam createFromParcel(Parcel in) {
            return new RecommendVideoListParam(in);
        }

        @Override
        public RecommendVideoListParam[] newArray(int size) {
            return new RecommendVideoListParam[size];
        }
    };
}

package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddReporterCommentParams extends BaseParam {


    public AddReporterCommentParams() {
    }

    protected AddReporterCommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddReporterCommentParams> CREATOR = new Creator<AddReporterCommentParams>() {
        @Override
        public AddReporterCommentParams createFromParcel(Parcel in) {
            return new AddReporterCommentParams(in);
        }

        @Override
        public AddReporterCommentParams[] newArray(int size) {
            return new AddReporterCommentParams[size];
        }
    };
}

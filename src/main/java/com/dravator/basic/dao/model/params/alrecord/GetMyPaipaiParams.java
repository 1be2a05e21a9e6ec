/*
 * Request parameters made of the inherited map alone; the Parcel constructor lets BaseParam
 * restore it, and the CREATOR makes unparceling return this type rather than a plain BaseParam.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetMyPaipaiParams extends BaseParam {


    public GetMyPaipaiParams() {
    }

    protected GetMyPaipaiParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetMyPaipaiParams> CREATOR = new Creator<GetMyPaipaiParams>() {
        @Override
        public GetMyPaipaiParams createFromParcel(Parcel in) {
            return new GetMyPaipaiParams(in);
        }

        @Override
        public GetMyPaipaiParams[] newArray(int size) {
            return new GetMyPaipaiParams[size];
        }
    };
}

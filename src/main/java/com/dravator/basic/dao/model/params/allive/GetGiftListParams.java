/*
 * Request parameters with no fields of its own: callers fill and read BaseParam's map as is, and
 * the CREATOR makes unparceling return this type rather than a plain BaseParam.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetGiftListParams extends BaseParam {


    public GetGiftListParams() {
    }

    protected GetGiftListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetGiftListParams> CREATOR = new Creator<GetGiftListParams>() {
        @Override
        public GetGiftListParams createFromParcel(Parcel in) {
            return new GetGiftListParams(in);
        }

        @Override
        public GetGiftListParams[] newArray(int size) {
            return new GetGiftListParams[size];
        }
    };
}

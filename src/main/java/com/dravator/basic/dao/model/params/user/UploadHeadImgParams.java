/*
 * A BaseParam subclass with no state beyond the base's; the public constructor yields an empty
 * instance and the protected one reads a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class UploadHeadImgParams extends BaseParam {


    public UploadHeadImgParams() {
    }

    protected UploadHeadImgParams(Parcel in) {
        super(in);
    }

    /**
     * The unparcelling hook for this type, delegating to the protected constructor; newArray
     * allocates nulls only.
     */
    public static final Creator<UploadHeadImgParams> CREATOR = new Creator<UploadHeadImgParams>() {
        @Override
        public UploadHeadImgParams createFromParcel(Parcel in) {
            return new UploadHeadImgParams(in);
        }

        @Override
        public UploadHeadImgParams[] newArray(int size) {
            return new UploadHeadImgParams[size];
        }
    };
}

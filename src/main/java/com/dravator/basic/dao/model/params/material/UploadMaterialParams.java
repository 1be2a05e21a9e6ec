/*
 * BaseParam subclass that declares nothing beyond construction, so every value sits in the
 * inherited map.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class UploadMaterialParams extends BaseParam {


    public UploadMaterialParams() {
    }

    protected UploadMaterialParams(Parcel in) {
        super(in);
    }

    /**
     * Android Parcelable factory; newArray returns null entries.
     */
    public static final Creator<UploadMaterialParams> CREATOR = new Creator<UploadMaterialParams>() {
        @Override
        public UploadMaterialParams createFromParcel(Parcel in) {
            return new UploadMaterialParams(in);
        }

        @Override
        public UploadMaterialParams[] newArray(int size) {
            return new UploadMaterialParams[size];
        }
    };
}

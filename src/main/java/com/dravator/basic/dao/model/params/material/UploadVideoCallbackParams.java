/*
 * Parameter type with no members of its own; its values are the inherited BaseParam map, restored
 * through the parcel constructor.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class UploadVideoCallbackParams extends BaseParam {


    public UploadVideoCallbackParams() {
    }

    protected UploadVideoCallbackParams(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel goes through the protected constructor; newArray yields null slots.
     */
    public static final Creator<UploadVideoCallbackParams> CREATOR = new Creator<UploadVideoCallbackParams>() {
        @Override
        public UploadVideoCallbackParams createFromParcel(Parcel in) {
            return new UploadVideoCallbackParams(in);
        }

        @Override
        public UploadVideoCallbackParams[] newArray(int size) {
            return new UploadVideoCallbackParams[size];
        }
    };
}

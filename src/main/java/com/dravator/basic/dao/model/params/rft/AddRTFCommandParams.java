/*
 * Parameter type that adds no keys of its own: whatever is put into the inherited map is the whole
 * request. CREATOR rebuilds an instance from a Parcel through the protected constructor, which
 * only hands the parcel to the superclass.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddRTFCommandParams extends BaseParam {


    public AddRTFCommandParams() {
    }

    protected AddRTFCommandParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddRTFCommandParams> CREATOR = new Creator<AddRTFCommandParams>() {
        @Override
        public AddRTFCommandParams createFromParcel(Parcel in) {
            return new AddRTFCommandParams(in);
        }

        @Override
        public AddRTFCommandParams[] newArray(int size) {
            return new AddRTFCommandParams[size];
        }
    };
}

/*
 * Request parameters holding one "id" entry, which the one-argument constructor puts into the
 * inherited map. No field mirrors it, and the Parcel constructor and CREATOR just forward the
 * parcel to the superclass.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class VodIdParams extends BaseParam {


    public VodIdParams() {
    }

    public VodIdParams(String id) {
        put("id", id);
    }

    protected VodIdParams(Parcel in) {
        super(in);
    }

    public static final Creator<VodIdParams> CREATOR = new Creator<VodIdParams>() {
        @Override
        public VodIdParams createFromParcel(Parcel in) {
            return new VodIdParams(in);
        }

        @Override
        public VodIdParams[] newArray(int size) {
            return new VodIdParams[size];
        }
    };
}

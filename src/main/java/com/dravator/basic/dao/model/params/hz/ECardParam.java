/*
 * Parameter class that adds no state to BaseParam; its values sit only in the inherited map.
 */
package com.dravator.basic.dao.model.params.hz;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ECardParam extends BaseParam {


    public ECardParam() {
    }

    /**
     * All parcel reading happens in BaseParam's constructor.
     */
    protected ECardParam(Parcel in) {
        super(in);
    }

    public static final Creator<ECardParam> CREATOR = new Creator<ECardParam>() {
        @Override
        public ECardParam createFromParcel(Parcel in) {
            return new ECardParam(in);
        }

        @Override
        public ECardParam[] newArray(int size) {
            return new ECardParam[size];
        }
    };
}

/*
 * Uses BaseParam unchanged apart from its type; the inherited map holds every value, the Parcel
 * constructor restores only that map, and CREATOR keeps the unparceled object of this class.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RechargePresetParams extends BaseParam {


    public RechargePresetParams() {
    }

    protected RechargePresetParams(Parcel in) {
        super(in);
    }

    public static final Creator<RechargePresetParams> CREATOR = new Creator<RechargePresetParams>() {
        @Override
        public RechargePresetParams createFromParcel(Parcel in) {
            return new RechargePresetParams(in);
        }

        @Override
        public RechargePresetParams[] newArray(int size) {
            return new RechargePresetParams[size];
        }
    };
}

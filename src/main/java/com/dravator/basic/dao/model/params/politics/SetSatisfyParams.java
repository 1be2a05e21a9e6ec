/*
 * Parameters for a satisfy request keyed by a qaId. The value lives in a field and in the
 * inherited map, and CREATOR restores it from a Parcel by reading that map after super(in).
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SetSatisfyParams extends BaseParam {

    private String qaId;

    public SetSatisfyParams() {
    }

    protected SetSatisfyParams(Parcel in) {
        super(in);
        // The key must match the one used in setQaId for the value to come back.
        qaId = map.get("qaId");
    }

    public static final Creator<SetSatisfyParams> CREATOR = new Creator<SetSatisfyParams>() {
        @Override
        public SetSatisfyParams createFromParcel(Parcel in) {
            return new SetSatisfyParams(in);
        }

        @Override
        public SetSatisfyParams[] newArray(int size) {
            return new SetSatisfyParams[size];
        }
    };

    public void setQaId(String qaId) {
        this.qaId = qaId;
        put("qaId", qaId);
    }

    public String getQaId() {
        return qaId;
    }
}

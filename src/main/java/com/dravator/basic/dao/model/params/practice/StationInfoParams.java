/*
 * Request parameters identifying one institute by instituteId. The setter keeps the field and the
 * inherited map entry in step, and the Parcel constructor behind CREATOR rebuilds the field from
 * that entry after super(in).
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class StationInfoParams extends BaseParam {

    private String instituteId;

    public StationInfoParams() {
    }

    protected StationInfoParams(Parcel in) {
        super(in);
        // Uses the same key string as setInstituteId, which the id needs in order to survive a
        // Parcel round trip.
        instituteId = map.get("instituteId");
    }

    public static final Creator<StationInfoParams> CREATOR = new Creator<StationInfoParams>() {
        @Override
        public StationInfoParams createFromParcel(Parcel in) {
            return new StationInfoParams(in);
        }

        @Override
        public StationInfoParams[] newArray(int size) {
            return new StationInfoParams[size];
        }
    };

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
        put("instituteId", instituteId);
    }

    public String getInstituteId() {
        return instituteId;
    }
}

/*
 * Holds a stationName filter, written by setStationName to the field and the inherited map and
 * read back from the map by the Parcel constructor that CREATOR invokes.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class StationParams extends BaseParam {

    private String stationName;

    public StationParams() {
    }

    protected StationParams(Parcel in) {
        super(in);
        stationName = map.get("stationName");
    }

    public static final Creator<StationParams> CREATOR = new Creator<StationParams>() {
        @Override
        public StationParams createFromParcel(Parcel in) {
            return new StationParams(in);
        }

        @Override
        public StationParams[] newArray(int size) {
            return new StationParams[size];
        }
    };

    /**
     * getStationName reads the field, while a parceled copy gets the value from the map entry
     * written here.
     */
    public void setStationName(String stationName) {
        this.stationName = stationName;
        put("stationName", stationName);
    }

    public String getStationName() {
        return stationName;
    }
}

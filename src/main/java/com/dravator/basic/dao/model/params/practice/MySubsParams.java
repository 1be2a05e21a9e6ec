/*
 * Request parameters for a baseId and a day range given by starDay and endDay, all Strings.
 * Setters update a field and the matching key in the inherited map, and the Parcel constructor
 * used by CREATOR restores the three fields from those keys.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MySubsParams extends BaseParam {

    private String baseId;
    private String starDay;
    private String endDay;

    public MySubsParams() {
    }

    protected MySubsParams(Parcel in) {
        super(in);
        baseId = map.get("baseId");
        starDay = map.get("starDay");
        endDay = map.get("endDay");
    }

    public static final Creator<MySubsParams> CREATOR = new Creator<MySubsParams>() {
        @Override
        public MySubsParams createFromParcel(Parcel in) {
            return new MySubsParams(in);
        }

        @Override
        public MySubsParams[] newArray(int size) {
            return new MySubsParams[size];
        }
    };

    public void setBaseId(String baseId) {
        this.baseId = baseId;
        put("baseId", baseId);
    }

    public String getBaseId() {
        return baseId;
    }

    /**
     * The key is starDay in both this setter and the Parcel constructor, so a rename has to change
     * both places; nothing here checks that starDay comes before endDay.
     */
    public void setStarDay(String starDay) {
        this.starDay = starDay;
        put("starDay", starDay);
    }

    public String getStarDay() {
        return starDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
        put("endDay", endDay);
    }

    public String getEndDay() {
        return endDay;
    }
}

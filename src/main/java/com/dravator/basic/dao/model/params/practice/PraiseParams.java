/*
 * Carries one statisticId for a praise request. setStatisticId writes it to the field and to the
 * inherited map, and the Parcel constructor used by CREATOR reads the map entry back into the
 * field.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PraiseParams extends BaseParam {

    private String statisticId;

    public PraiseParams() {
    }

    protected PraiseParams(Parcel in) {
        super(in);
        // Read only from the map, so the rebuilt field holds the last value passed to
        // setStatisticId before parceling.
        statisticId = map.get("statisticId");
    }

    public static final Creator<PraiseParams> CREATOR = new Creator<PraiseParams>() {
        @Override
        public PraiseParams createFromParcel(Parcel in) {
            return new PraiseParams(in);
        }

        @Override
        public PraiseParams[] newArray(int size) {
            return new PraiseParams[size];
        }
    };

    public void setStatisticId(String statisticId) {
        this.statisticId = statisticId;
        put("statisticId", statisticId);
    }

    public String getStatisticId() {
        return statisticId;
    }
}

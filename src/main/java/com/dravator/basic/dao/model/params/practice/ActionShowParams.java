/*
 * Paged-list request parameters identified by one activityResultId, which setActivityResultId
 * mirrors into the inherited map. The Parcel constructor used by CREATOR reads the value back from
 * the map after super(in).
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class ActionShowParams extends BaseListParam {

    private String activityResultId;

    public ActionShowParams() {
    }

    protected ActionShowParams(Parcel in) {
        super(in);
        // Uses the same key string as setActivityResultId; renaming one without the other drops
        // the id on parceling.
        activityResultId = map.get("activityResultId");
    }

    public static final Creator<ActionShowParams> CREATOR = new Creator<ActionShowParams>() {
        @Override
        public ActionShowParams createFromParcel(Parcel in) {
            return new ActionShowParams(in);
        }

        @Override
        public ActionShowParams[] newArray(int size) {
            return new ActionShowParams[size];
        }
    };

    public void setActivityResultId(String activityResultId) {
        this.activityResultId = activityResultId;
        put("activityResultId", activityResultId);
    }

    public String getActivityResultId() {
        return activityResultId;
    }
}

/*
 * Carries one activityId for a request. setActivityId stores it in the field and in the inherited
 * map, and the Parcel constructor, reached through CREATOR, copies the map entry back into the
 * field.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ActionParams extends BaseParam {

    private String activityId;

    public ActionParams() {
    }

    protected ActionParams(Parcel in) {
        super(in);
        activityId = map.get("activityId");
    }

    /**
     * Android's Parcelable contract: createFromParcel rebuilds the object through the protected
     * constructor, and newArray allocates a typed array of the given size.
     */
    public static final Creator<ActionParams> CREATOR = new Creator<ActionParams>() {
        @Override
        public ActionParams createFromParcel(Parcel in) {
            return new ActionParams(in);
        }

        @Override
        public ActionParams[] newArray(int size) {
            return new ActionParams[size];
        }
    };

    public void setActivityId(String activityId) {
        this.activityId = activityId;
        put("activityId", activityId);
    }

    public String getActivityId() {
        return activityId;
    }
}

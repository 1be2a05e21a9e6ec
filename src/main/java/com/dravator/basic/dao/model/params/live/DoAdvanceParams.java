/*
 * Carries a live id and a user id as strings, each stored in a field and mirrored into the
 * inherited map. Reading from a parcel runs BaseParam first, then copies both keys back into the
 * fields.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class DoAdvanceParams extends BaseParam {

    private String liveId;
    private String userId;

    public DoAdvanceParams() {
    }

    protected DoAdvanceParams(Parcel in) {
        super(in);
        // The keys here must match the ones the setters pass to put, or the fields come back empty
        // after unparcelling.
        liveId = map.get("liveId");
        userId = map.get("userId");
    }

    public static final Creator<DoAdvanceParams> CREATOR = new Creator<DoAdvanceParams>() {
        @Override
        public DoAdvanceParams createFromParcel(Parcel in) {
            return new DoAdvanceParams(in);
        }

        @Override
        public DoAdvanceParams[] newArray(int size) {
            return new DoAdvanceParams[size];
        }
    };

    /**
     * Writing to the map as well as the field matters because the parcel constructor restores the
     * field from the map, not from a separate parcel slot.
     */
    public void setLiveId(String liveId) {
        this.liveId = liveId;
        put("liveId", liveId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public String getLiveId() {
        return liveId;
    }

    public String getUserId() {
        return userId;
    }
}

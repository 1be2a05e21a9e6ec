/*
 * List parameters with a liveState string held in a field and mirrored into the inherited map. An
 * int overload feeds the same path, so both forms end in one stored string.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class LiveNewListParam extends BaseListParam {

    private String liveState;

    public LiveNewListParam() {
    }

    protected LiveNewListParam(Parcel in) {
        super(in);
        // Restored as a string even when it was set through the int overload, since that overload
        // has already converted it.
        liveState = map.get("liveState");
    }

    public static final Creator<LiveNewListParam> CREATOR = new Creator<LiveNewListParam>() {
        @Override
        public LiveNewListParam createFromParcel(Parcel in) {
            return new LiveNewListParam(in);
        }

        @Override
        public LiveNewListParam[] newArray(int size) {
            return new LiveNewListParam[size];
        }
    };

    public void setLiveState(String liveState) {
        this.liveState = liveState;
        put("liveState", liveState);
    }

    /**
     * Converts to a decimal string first, so setLiveState(2) stores "2" in both field and map,
     * exactly as setLiveState("2") would.
     */
    public void setLiveState(int liveState) {
        setLiveState(String.valueOf(liveState));
    }

    public String getLiveState() {
        return liveState;
    }
}

/*
 * List-request parameters that add one integer state to BaseListParam, kept both in a field and in
 * the inherited map.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class LiveListParam extends BaseListParam {

    private int state;

    public LiveListParam() {
    }

    protected LiveListParam(Parcel in) {
        super(in);
        // state is parsed from the map by intOf, the int counterpart of the map.get calls used for
        // strings.
        state = intOf("state");
    }

    public static final Creator<LiveListParam> CREATOR = new Creator<LiveListParam>() {
        @Override
        public LiveListParam createFromParcel(Parcel in) {
            return new LiveListParam(in);
        }

        @Override
        public LiveListParam[] newArray(int size) {
            return new LiveListParam[size];
        }
    };

    /**
     * Updating the map as well as the field keeps the value in the shared state the parcel
     * constructor reads.
     */
    public void setState(int state) {
        this.state = state;
        put("state", state);
    }

    public int getState() {
        return state;
    }
}

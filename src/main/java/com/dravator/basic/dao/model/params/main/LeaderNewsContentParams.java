/*
 * List parameters carrying a labelCode string, stored in a field and in the inherited map. The
 * parcel constructor reads it back from the map once BaseListParam has restored it.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class LeaderNewsContentParams extends BaseListParam {

    private String labelCode;

    public LeaderNewsContentParams() {
    }

    protected LeaderNewsContentParams(Parcel in) {
        super(in);
        // Key must match the one setLabelCode writes, or the field stays unset after unparcelling.
        labelCode = map.get("labelCode");
    }

    public static final Creator<LeaderNewsContentParams> CREATOR = new Creator<LeaderNewsContentParams>() {
        @Override
        public LeaderNewsContentParams createFromParcel(Parcel in) {
            return new LeaderNewsContentParams(in);
        }

        @Override
        public LeaderNewsContentParams[] newArray(int size) {
            return new LeaderNewsContentParams[size];
        }
    };

    /**
     * Setting both places keeps the getter and the map consistent.
     */
    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
        put("labelCode", labelCode);
    }

    public String getLabelCode() {
        return labelCode;
    }
}

/*
 * Parameters for a guide request keyed by channelId and dateTime. Each setter keeps its value in a
 * field and puts it into the inherited map. After super(in), the Parcel constructor copies both
 * values back out of that map, so the getters stay in step after unparceling.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class EPGParams extends BaseParam {

    private String channelId;
    private String dateTime;

    public EPGParams() {
    }

    protected EPGParams(Parcel in) {
        super(in);
        channelId = map.get("channelId");
        dateTime = map.get("dateTime");
    }

    public static final Creator<EPGParams> CREATOR = new Creator<EPGParams>() {
        @Override
        public EPGParams createFromParcel(Parcel in) {
            return new EPGParams(in);
        }

        @Override
        public EPGParams[] newArray(int size) {
            return new EPGParams[size];
        }
    };

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
        put("dateTime", dateTime);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDateTime() {
        return dateTime;
    }
}

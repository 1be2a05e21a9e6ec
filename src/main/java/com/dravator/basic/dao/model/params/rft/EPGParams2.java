/*
 * Same shape as EPGParams, but it carries a channelIds string. The setters write each field and
 * the inherited map together, and after super(in) the Parcel constructor refills both fields from
 * the map, so the getters agree with what was sent.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class EPGParams2 extends BaseParam {

    private String channelIds;
    private String dateTime;

    public EPGParams2() {
    }

    protected EPGParams2(Parcel in) {
        super(in);
        // The key must stay "channelIds" to match what setChannelIds puts, or the field loses its
        // value after unparceling.
        channelIds = map.get("channelIds");
        dateTime = map.get("dateTime");
    }

    public static final Creator<EPGParams2> CREATOR = new Creator<EPGParams2>() {
        @Override
        public EPGParams2 createFromParcel(Parcel in) {
            return new EPGParams2(in);
        }

        @Override
        public EPGParams2[] newArray(int size) {
            return new EPGParams2[size];
        }
    };

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
        put("channelIds", channelIds);
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
        put("dateTime", dateTime);
    }

    public String getChannelIds() {
        return channelIds;
    }

    public String getDateTime() {
        return dateTime;
    }
}

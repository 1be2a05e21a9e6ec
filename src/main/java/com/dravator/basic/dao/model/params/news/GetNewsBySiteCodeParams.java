/*
 * Paged request parameters naming a site and a channel by code, together with a long millisecond
 * timestamp. Setters write each value into its field and into the inherited map. The Parcel
 * constructor copies the strings back with map.get and the timestamp with longOf. The timestamp is
 * whatever the caller passes to setCurrentTimeMillis; nothing here reads the clock.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class GetNewsBySiteCodeParams extends BaseListParam {

    private String channelCode;
    private long currentTimeMillis;
    private String siteCode;

    public GetNewsBySiteCodeParams() {
    }

    protected GetNewsBySiteCodeParams(Parcel in) {
        super(in);
        channelCode = map.get("channelCode");
        // Read through longOf because the field is a long; setCurrentTimeMillis uses the same key.
        currentTimeMillis = longOf("currentTimeMillis");
        siteCode = map.get("siteCode");
    }

    public static final Creator<GetNewsBySiteCodeParams> CREATOR = new Creator<GetNewsBySiteCodeParams>() {
        @Override
        public GetNewsBySiteCodeParams createFromParcel(Parcel in) {
            return new GetNewsBySiteCodeParams(in);
        }

        @Override
        public GetNewsBySiteCodeParams[] newArray(int size) {
            return new GetNewsBySiteCodeParams[size];
        }
    };

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        put("channelCode", channelCode);
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        put("currentTimeMillis", currentTimeMillis);
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
        put("siteCode", siteCode);
    }

    public String getChannelCode() {
        return channelCode;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public String getSiteCode() {
        return siteCode;
    }
}

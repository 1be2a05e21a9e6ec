/*
 * Paged request parameters naming a channelId and an otherSite string. Both setters write the
 * field and the inherited map entry under the field's name. The Parcel constructor reads both
 * entries back with map.get after super(in) has run.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class OtherSiteParams extends BaseListParam {

    private String channelId;
    private String otherSite;

    public OtherSiteParams() {
    }

    protected OtherSiteParams(Parcel in) {
        // The map reads below follow this call, which Java requires to come first.
        super(in);
        channelId = map.get("channelId");
        otherSite = map.get("otherSite");
    }

    public static final Creator<OtherSiteParams> CREATOR = new Creator<OtherSiteParams>() {
        @Override
        public OtherSiteParams createFromParcel(Parcel in) {
            return new OtherSiteParams(in);
        }

        @Override
        public OtherSiteParams[] newArray(int size) {
            return new OtherSiteParams[size];
        }
    };

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
        put("otherSite", otherSite);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getOtherSite() {
        return otherSite;
    }
}

/*
 * Request parameters holding one channelIds string, kept in a field and in the inherited map. The
 * Parcel constructor copies the map entry back into the field.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NewsLiveProgramParams extends BaseParam {

    private String channelIds;

    public NewsLiveProgramParams() {
    }

    protected NewsLiveProgramParams(Parcel in) {
        super(in);
        channelIds = map.get("channelIds");
    }

    public static final Creator<NewsLiveProgramParams> CREATOR = new Creator<NewsLiveProgramParams>() {
        @Override
        public NewsLiveProgramParams createFromParcel(Parcel in) {
            return new NewsLiveProgramParams(in);
        }

        @Override
        public NewsLiveProgramParams[] newArray(int size) {
            return new NewsLiveProgramParams[size];
        }
    };

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        // The string is stored as passed; whatever list format it holds is not parsed here.
        this.channelIds = channelIds;
        put("channelIds", channelIds);
    }
}

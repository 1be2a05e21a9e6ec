/*
 * Request parameters holding one liveId string. The setter mirrors it into the inherited map, and
 * the Parcel constructor takes it back from there after super(in) has run.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LiveAddPraiseParams extends BaseParam {

    private String liveId;

    public LiveAddPraiseParams() {
    }

    protected LiveAddPraiseParams(Parcel in) {
        super(in);
        liveId = map.get("liveId");
    }

    public static final Creator<LiveAddPraiseParams> CREATOR = new Creator<LiveAddPraiseParams>() {
        @Override
        public LiveAddPraiseParams createFromParcel(Parcel in) {
            return new LiveAddPraiseParams(in);
        }

        @Override
        public LiveAddPraiseParams[] newArray(int size) {
            return new LiveAddPraiseParams[size];
        }
    };

    public void setLiveId(String liveId) {
        this.liveId = liveId;
        // The Parcel constructor reads the map entry, not the field, so both writes are needed.
        put("liveId", liveId);
    }

    public String getLiveId() {
        return liveId;
    }
}

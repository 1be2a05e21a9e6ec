/*
 * Request parameters for following or unfollowing an event. The constructor puts the flag and the
 * event id straight into the inherited map, and no fields mirror them, so that map holds the only
 * copy. CREATOR rebuilds instances from a Parcel through the protected constructor.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PriraLorEventFollowParam extends BaseParam {


    public PriraLorEventFollowParam() {
    }

    /**
     * @param follow 1 to follow the event, 0 to stop following it
     */
    public PriraLorEventFollowParam(int follow, String eventId) {
        put("follow", follow);
        put("eventId", eventId);
    }

    protected PriraLorEventFollowParam(Parcel in) {
        super(in);
    }

    public static final Creator<PriraLorEventFollowParam> CREATOR = new Creator<PriraLorEventFollowParam>() {
        @Override
        public PriraLorEventFollowParam createFromParcel(Parcel in) {
            return new PriraLorEventFollowParam(in);
        }

        @Override
        public PriraLorEventFollowParam[] newArray(int size) {
            return new PriraLorEventFollowParam[size];
        }
    };
}

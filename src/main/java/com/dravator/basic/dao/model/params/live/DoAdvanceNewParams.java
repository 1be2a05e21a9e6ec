/*
 * Holds a live id and an integer type, writing each to its own field and to the inherited map at
 * the same time. The parcel constructor rebuilds both fields from that map after BaseParam has
 * read the parcel.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class DoAdvanceNewParams extends BaseParam {

    private String liveId;
    private int type;

    public DoAdvanceNewParams() {
    }

    protected DoAdvanceNewParams(Parcel in) {
        super(in);
        liveId = map.get("liveId");
        // type goes through intOf rather than map.get because the field is an int.
        type = intOf("type");
    }

    public static final Creator<DoAdvanceNewParams> CREATOR = new Creator<DoAdvanceNewParams>() {
        @Override
        public DoAdvanceNewParams createFromParcel(Parcel in) {
            return new DoAdvanceNewParams(in);
        }

        @Override
        public DoAdvanceNewParams[] newArray(int size) {
            return new DoAdvanceNewParams[size];
        }
    };

    public void setLiveId(String liveId) {
        this.liveId = liveId;
        put("liveId", liveId);
    }

    /**
     * Both the field and the map are updated, so a later parcel round trip reads back the same
     * type.
     */
    public void setType(int type) {
        this.type = type;
        put("type", type);
    }

    public String getLiveId() {
        return liveId;
    }

    public int getType() {
        return type;
    }
}

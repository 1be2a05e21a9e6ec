/*
 * List-request parameters naming channelId, dateTime, programId and type, built on the
 * list-parameter base rather than the plain one. Each setter writes its value to a field and to
 * the inherited map. After super(in), the Parcel constructor rebuilds all four fields from that
 * map.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class VodProgramListParams extends BaseListParam {

    private String channelId;
    private String dateTime;
    private String programId;
    private int type;

    public VodProgramListParams() {
    }

    protected VodProgramListParams(Parcel in) {
        super(in);
        channelId = map.get("channelId");
        dateTime = map.get("dateTime");
        programId = map.get("programId");
        // type was put as an int, so it is read with intOf; the three string keys come back
        // through map.get.
        type = intOf("type");
    }

    public static final Creator<VodProgramListParams> CREATOR = new Creator<VodProgramListParams>() {
        @Override
        public VodProgramListParams createFromParcel(Parcel in) {
            return new VodProgramListParams(in);
        }

        @Override
        public VodProgramListParams[] newArray(int size) {
            return new VodProgramListParams[size];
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

    public void setProgramId(String programId) {
        this.programId = programId;
        put("programId", programId);
    }

    public void setType(int type) {
        this.type = type;
        put("type", type);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getProgramId() {
        return programId;
    }

    public int getType() {
        return type;
    }
}

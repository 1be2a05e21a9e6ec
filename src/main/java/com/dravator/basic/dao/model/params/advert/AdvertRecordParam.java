/*
 * Builds the request for an advert record: each setter keeps a field and puts the same value into
 * the inherited request map. Only the map is parceled, so the Parcel constructor rebuilds the
 * three fields from it.
 */
package com.dravator.basic.dao.model.params.advert;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AdvertRecordParam extends BaseParam {

    private String advertId;
    private String launchId;
    private int operateType;

    public AdvertRecordParam() {
    }

    protected AdvertRecordParam(Parcel in) {
        super(in);
        advertId = map.get("advertId");
        launchId = map.get("launchId");
        // intOf gives 0 when operateType is absent or not a number, and the two strings read null
        // when their keys are absent.
        operateType = intOf("operateType");
    }

    public static final Creator<AdvertRecordParam> CREATOR = new Creator<AdvertRecordParam>() {
        @Override
        public AdvertRecordParam createFromParcel(Parcel in) {
            return new AdvertRecordParam(in);
        }

        @Override
        public AdvertRecordParam[] newArray(int size) {
            return new AdvertRecordParam[size];
        }
    };

    /**
     * A null id removes advertId from the map instead of storing the text "null".
     */
    public void setAdvertId(String advertId) {
        this.advertId = advertId;
        put("advertId", advertId);
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
        put("launchId", launchId);
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
        put("operateType", operateType);
    }

    public String getAdvertId() {
        return advertId;
    }

    public String getLaunchId() {
        return launchId;
    }

    public int getOperateType() {
        return operateType;
    }
}

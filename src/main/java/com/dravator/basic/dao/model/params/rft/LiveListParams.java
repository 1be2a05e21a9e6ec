/*
 * Request parameters carrying a single type value, which setType stores both in a field and in the
 * inherited map. After super(in), the Parcel constructor reads the field back from that map with
 * intOf, so getType matches the value sent.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LiveListParams extends BaseParam {

    private int type;

    public LiveListParams() {
    }

    protected LiveListParams(Parcel in) {
        super(in);
        type = intOf("type");
    }

    public static final Creator<LiveListParams> CREATOR = new Creator<LiveListParams>() {
        @Override
        public LiveListParams createFromParcel(Parcel in) {
            return new LiveListParams(in);
        }

        @Override
        public LiveListParams[] newArray(int size) {
            return new LiveListParams[size];
        }
    };

    public void setType(int type) {
        this.type = type;
        put("type", type);
    }

    public int getType() {
        return type;
    }
}

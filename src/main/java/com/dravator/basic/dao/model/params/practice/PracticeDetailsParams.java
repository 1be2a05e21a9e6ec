/*
 * Detail request parameters made of an int type and a request id. The id is stored in the
 * inherited map under the key id, not requestId. The Parcel constructor reads type with intOf and
 * takes the id from the id entry.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PracticeDetailsParams extends BaseParam {

    private int type;
    private String requestId;

    public PracticeDetailsParams() {
    }

    protected PracticeDetailsParams(Parcel in) {
        super(in);
        type = intOf("type");
        requestId = map.get("id");
    }

    public static final Creator<PracticeDetailsParams> CREATOR = new Creator<PracticeDetailsParams>() {
        @Override
        public PracticeDetailsParams createFromParcel(Parcel in) {
            return new PracticeDetailsParams(in);
        }

        @Override
        public PracticeDetailsParams[] newArray(int size) {
            return new PracticeDetailsParams[size];
        }
    };

    public void setType(int type) {
        this.type = type;
        put("type", type);
    }

    public int getType() {
        return type;
    }

    /**
     * This setter and the Parcel constructor both use id as the key; changing only one of them
     * would lose requestId after parceling.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
        put("id", requestId);
    }

    public String getRequestId() {
        return requestId;
    }
}

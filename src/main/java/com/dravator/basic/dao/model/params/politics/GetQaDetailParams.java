/*
 * Holds a single qaId for a detail request, kept in a field and under the qaId key of the
 * inherited map, which is what the Parcel constructor reads when CREATOR rebuilds the object.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetQaDetailParams extends BaseParam {

    private String qaId;

    public GetQaDetailParams() {
    }

    protected GetQaDetailParams(Parcel in) {
        super(in);
        qaId = map.get("qaId");
    }

    public static final Creator<GetQaDetailParams> CREATOR = new Creator<GetQaDetailParams>() {
        @Override
        public GetQaDetailParams createFromParcel(Parcel in) {
            return new GetQaDetailParams(in);
        }

        @Override
        public GetQaDetailParams[] newArray(int size) {
            return new GetQaDetailParams[size];
        }
    };

    public void setQaId(String qaId) {
        this.qaId = qaId;
        // The field serves getQaId and the map entry serves parceling, so this setter keeps the
        // two in step.
        put("qaId", qaId);
    }

    public String getQaId() {
        return qaId;
    }
}

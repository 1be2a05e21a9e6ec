/*
 * Paged request parameters carrying one codeNames string. It is kept in a field and in the
 * inherited map, and the Parcel constructor restores the field from the map entry of the same
 * name.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class LabelNewsParams extends BaseListParam {

    private String codeNames;

    public LabelNewsParams() {
    }

    protected LabelNewsParams(Parcel in) {
        super(in);
        codeNames = map.get("codeNames");
    }

    public static final Creator<LabelNewsParams> CREATOR = new Creator<LabelNewsParams>() {
        @Override
        public LabelNewsParams createFromParcel(Parcel in) {
            return new LabelNewsParams(in);
        }

        @Override
        public LabelNewsParams[] newArray(int size) {
            return new LabelNewsParams[size];
        }
    };

    /**
     * The whole string is stored as given; nothing here splits or checks it.
     */
    public void setCodeNames(String codeNames) {
        this.codeNames = codeNames;
        put("codeNames", codeNames);
    }

    public String getCodeNames() {
        return codeNames;
    }
}

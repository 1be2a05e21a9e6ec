/*
 * Request parameters holding a baseId and a selectDate, both plain Strings. Setters write each
 * value to its field and to the inherited map under the same key, and the Parcel constructor
 * behind CREATOR copies the two map entries back into the fields.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MySubsHistoryParams extends BaseParam {

    private String baseId;
    private String selectDate;

    public MySubsHistoryParams() {
    }

    protected MySubsHistoryParams(Parcel in) {
        super(in);
        baseId = map.get("baseId");
        selectDate = map.get("selectDate");
    }

    public static final Creator<MySubsHistoryParams> CREATOR = new Creator<MySubsHistoryParams>() {
        @Override
        public MySubsHistoryParams createFromParcel(Parcel in) {
            return new MySubsHistoryParams(in);
        }

        @Override
        public MySubsHistoryParams[] newArray(int size) {
            return new MySubsHistoryParams[size];
        }
    };

    public void setBaseId(String baseId) {
        this.baseId = baseId;
        put("baseId", baseId);
    }

    /**
     * The date is stored as given, with no parsing or format check, so the caller decides its
     * format.
     */
    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
        put("selectDate", selectDate);
    }

    public String getBaseId() {
        return baseId;
    }

    public String getSelectDate() {
        return selectDate;
    }
}

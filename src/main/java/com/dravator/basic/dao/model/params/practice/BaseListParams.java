/*
 * Paged-list request parameters with two text filters, baseTypeArr and queryName. Each setter
 * writes its field and the same-named key in the inherited map. The Parcel constructor restores
 * both fields from that map, so a parceled copy takes these values only from the map.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class BaseListParams extends BaseListParam {

    private String baseTypeArr;
    private String queryName;

    public BaseListParams() {
    }

    protected BaseListParams(Parcel in) {
        super(in);
        baseTypeArr = map.get("baseTypeArr");
        queryName = map.get("queryName");
    }

    public static final Creator<BaseListParams> CREATOR = new Creator<BaseListParams>() {
        @Override
        public BaseListParams createFromParcel(Parcel in) {
            return new BaseListParams(in);
        }

        @Override
        public BaseListParams[] newArray(int size) {
            return new BaseListParams[size];
        }
    };

    /**
     * baseTypeArr is a single String rather than a list, so any joining of several values happens
     * before this call.
     */
    public void setBaseTypeArr(String baseTypeArr) {
        this.baseTypeArr = baseTypeArr;
        put("baseTypeArr", baseTypeArr);
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
        put("queryName", queryName);
    }

    public String getBaseTypeArr() {
        return baseTypeArr;
    }

    public String getQueryName() {
        return queryName;
    }
}

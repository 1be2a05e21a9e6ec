/*
 * Search parameters with one instituteName filter, mirrored into the inherited map by its setter
 * and restored from that map by the Parcel constructor that CREATOR calls.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SearchParams extends BaseParam {

    private String instituteName;

    public SearchParams() {
    }

    protected SearchParams(Parcel in) {
        super(in);
        instituteName = map.get("instituteName");
    }

    public static final Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel in) {
            return new SearchParams(in);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };

    /**
     * The name is stored unchanged; no trimming or empty-string handling is done here, so an empty
     * name goes into the map as it is.
     */
    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
        put("instituteName", instituteName);
    }

    public String getInstituteName() {
        return instituteName;
    }
}

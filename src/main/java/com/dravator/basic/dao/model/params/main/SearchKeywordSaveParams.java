/*
 * BaseParam subclass whose extra constructor places a keyword into the inherited map; no field or
 * getter exists for it.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class SearchKeywordSaveParams extends BaseParam {


    public SearchKeywordSaveParams() {
    }

    /**
     * The keyword is kept only under the "keyword" map key and travels through the parcel with the
     * rest of that map.
     */
    public SearchKeywordSaveParams(String keyword) {
        put("keyword", keyword);
    }

    protected SearchKeywordSaveParams(Parcel in) {
        super(in);
    }

    public static final Creator<SearchKeywordSaveParams> CREATOR = new Creator<SearchKeywordSaveParams>() {
        @Override
        public SearchKeywordSaveParams createFromParcel(Parcel in) {
            return new SearchKeywordSaveParams(in);
        }

        @Override
        public SearchKeywordSaveParams[] newArray(int size) {
            return new SearchKeywordSaveParams[size];
        }
    };
}

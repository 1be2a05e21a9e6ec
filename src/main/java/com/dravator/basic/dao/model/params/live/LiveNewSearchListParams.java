/*
 * Search-list parameters adding a keyword to BaseListParam. The keyword is written to a field and
 * to the inherited map together and read back from the map when unparcelled.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class LiveNewSearchListParams extends BaseListParam {

    private String keyword;

    public LiveNewSearchListParams() {
    }

    protected LiveNewSearchListParams(Parcel in) {
        super(in);
        // Read only after super(in) has rebuilt the inherited state, because the key comes from
        // that map.
        keyword = map.get("keyword");
    }

    public static final Creator<LiveNewSearchListParams> CREATOR = new Creator<LiveNewSearchListParams>() {
        @Override
        public LiveNewSearchListParams createFromParcel(Parcel in) {
            return new LiveNewSearchListParams(in);
        }

        @Override
        public LiveNewSearchListParams[] newArray(int size) {
            return new LiveNewSearchListParams[size];
        }
    };

    /**
     * Keeps field and map in step; the getter returns the field.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        put("keyword", keyword);
    }

    public String getKeyword() {
        return keyword;
    }
}

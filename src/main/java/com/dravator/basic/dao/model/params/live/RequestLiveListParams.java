/*
 * List-request parameters with a keyword, stored in a field and mirrored into the inherited map
 * under the key "keyword". The parcel constructor restores the field from that key.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class RequestLiveListParams extends BaseListParam {

    private String keyword;

    public RequestLiveListParams() {
    }

    protected RequestLiveListParams(Parcel in) {
        super(in);
        // Must run after super(in), which the language enforces, since the map is inherited state.
        keyword = map.get("keyword");
    }

    public static final Creator<RequestLiveListParams> CREATOR = new Creator<RequestLiveListParams>() {
        @Override
        public RequestLiveListParams createFromParcel(Parcel in) {
            return new RequestLiveListParams(in);
        }

        @Override
        public RequestLiveListParams[] newArray(int size) {
            return new RequestLiveListParams[size];
        }
    };

    /**
     * put keeps the keyword in the map that unparcelling reads back.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        put("keyword", keyword);
    }

    public String getKeyword() {
        return keyword;
    }
}

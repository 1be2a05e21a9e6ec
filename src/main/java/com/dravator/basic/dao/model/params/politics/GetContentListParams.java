/*
 * Paged-list request parameters with an int contentType and a keyword. Setters write each value to
 * its field and to the inherited map, and the Parcel constructor reads them back. contentType goes
 * through intOf because it is numeric.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class GetContentListParams extends BaseListParam {

    private int contentType;
    private String keyword;

    public GetContentListParams() {
    }

    protected GetContentListParams(Parcel in) {
        super(in);
        // An int goes into the map through put and comes back through intOf; for example,
        // setContentType(2) followed by parceling gives contentType 2 here.
        contentType = intOf("contentType");
        keyword = map.get("keyword");
    }

    public static final Creator<GetContentListParams> CREATOR = new Creator<GetContentListParams>() {
        @Override
        public GetContentListParams createFromParcel(Parcel in) {
            return new GetContentListParams(in);
        }

        @Override
        public GetContentListParams[] newArray(int size) {
            return new GetContentListParams[size];
        }
    };

    public void setContentType(int contentType) {
        this.contentType = contentType;
        put("contentType", contentType);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        put("keyword", keyword);
    }

    public int getContentType() {
        return contentType;
    }

    public String getKeyword() {
        return keyword;
    }
}

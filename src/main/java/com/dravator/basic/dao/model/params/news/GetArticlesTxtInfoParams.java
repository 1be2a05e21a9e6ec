/*
 * Request parameters holding one ids string. setIds keeps the field and the inherited map entry
 * "ids" in step, and that entry is the one the Parcel constructor reads back.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetArticlesTxtInfoParams extends BaseParam {

    private String ids;

    public GetArticlesTxtInfoParams() {
    }

    protected GetArticlesTxtInfoParams(Parcel in) {
        super(in);
        ids = map.get("ids");
    }

    public static final Creator<GetArticlesTxtInfoParams> CREATOR = new Creator<GetArticlesTxtInfoParams>() {
        @Override
        public GetArticlesTxtInfoParams createFromParcel(Parcel in) {
            return new GetArticlesTxtInfoParams(in);
        }

        @Override
        public GetArticlesTxtInfoParams[] newArray(int size) {
            return new GetArticlesTxtInfoParams[size];
        }
    };

    /**
     * Setting only the field would leave the map holding the old value, and the map is where the
     * Parcel constructor takes the field from.
     */
    public void setIds(String ids) {
        this.ids = ids;
        put("ids", ids);
    }

    public String getIds() {
        return ids;
    }
}

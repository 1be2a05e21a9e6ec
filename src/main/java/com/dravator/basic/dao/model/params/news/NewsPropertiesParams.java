/*
 * Request parameters carrying one contentIds string. setContentIds mirrors it into the inherited
 * map, and the Parcel constructor restores it from that map entry.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NewsPropertiesParams extends BaseParam {

    private String contentIds;

    public NewsPropertiesParams() {
    }

    protected NewsPropertiesParams(Parcel in) {
        super(in);
        // Uses the same key as the setter. Renaming one without the other would leave this field
        // without its value after a rebuild.
        contentIds = map.get("contentIds");
    }

    public static final Creator<NewsPropertiesParams> CREATOR = new Creator<NewsPropertiesParams>() {
        @Override
        public NewsPropertiesParams createFromParcel(Parcel in) {
            return new NewsPropertiesParams(in);
        }

        @Override
        public NewsPropertiesParams[] newArray(int size) {
            return new NewsPropertiesParams[size];
        }
    };

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
        put("contentIds", contentIds);
    }
}

/*
 * Request parameters carrying one contentIds string. The setter writes both the field and the
 * inherited key-value map, and the Parcel constructor reads the field back from that map under the
 * same key.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class CancelCollectParams extends BaseParam {

    private String contentIds;

    public CancelCollectParams() {
    }

    protected CancelCollectParams(Parcel in) {
        super(in);
        // Comes from the map after super(in) has run, so it matches the value that setContentIds
        // last stored under "contentIds".
        contentIds = map.get("contentIds");
    }

    public static final Creator<CancelCollectParams> CREATOR = new Creator<CancelCollectParams>() {
        @Override
        public CancelCollectParams createFromParcel(Parcel in) {
            return new CancelCollectParams(in);
        }

        @Override
        public CancelCollectParams[] newArray(int size) {
            return new CancelCollectParams[size];
        }
    };

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
        put("contentIds", contentIds);
    }

    public String getContentIds() {
        return contentIds;
    }
}

/*
 * Holds a single id argument on top of BaseListParam. setId writes both the field and the map
 * entry "id", and the Parcel constructor restores the field from that entry after super(in).
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class MQueryCommentsParams extends BaseListParam {

    private String id;

    public MQueryCommentsParams() {
    }

    /**
     * Anything BaseListParam keeps comes back through super(in); only id needs reading here.
     */
    protected MQueryCommentsParams(Parcel in) {
        super(in);
        id = map.get("id");
    }

    public static final Creator<MQueryCommentsParams> CREATOR = new Creator<MQueryCommentsParams>() {
        @Override
        public MQueryCommentsParams createFromParcel(Parcel in) {
            return new MQueryCommentsParams(in);
        }

        @Override
        public MQueryCommentsParams[] newArray(int size) {
            return new MQueryCommentsParams[size];
        }
    };

    public void setId(String id) {
        this.id = id;
        put("id", id);
    }

    public String getId() {
        return id;
    }
}

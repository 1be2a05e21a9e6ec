/*
 * Adds a castId to the list parameters inherited from BaseListParam, keeping it both in a field
 * and under the "castId" map key. setCastId writes both. The Parcel constructor copies the field
 * from map after super(in), so the getter works on unparcelled instances too.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class ReporterLiveCommentListParams extends BaseListParam {

    private String castId;

    public ReporterLiveCommentListParams() {
    }

    protected ReporterLiveCommentListParams(Parcel in) {
        super(in);
        // Runs after the base constructor, so the value comes from map as BaseListParam left it,
        // and is null if map held no "castId".
        castId = map.get("castId");
    }

    public static final Creator<ReporterLiveCommentListParams> CREATOR = new Creator<ReporterLiveCommentListParams>() {
        @Override
        public ReporterLiveCommentListParams createFromParcel(Parcel in) {
            return new ReporterLiveCommentListParams(in);
        }

        @Override
        public ReporterLiveCommentListParams[] newArray(int size) {
            return new ReporterLiveCommentListParams[size];
        }
    };

    public void setCastId(String castId) {
        this.castId = castId;
        put("castId", castId);
    }

    /**
     * Returns the field, which matches map only while setCastId is the one writer of that key.
     */
    public String getCastId() {
        return castId;
    }
}

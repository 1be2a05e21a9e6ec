/*
 * Request parameters with a field-backed M2oId, plus a second constructor that writes contentId
 * and reasonId straight into the inherited map.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RecommendNewsDislikeParams extends BaseParam {

    private String M2oId;

    public RecommendNewsDislikeParams() {
    }

    /**
     * These two values have no fields or getters and are reachable only through the map. The
     * Parcel constructor restores only M2oId into a field.
     */
    public RecommendNewsDislikeParams(String contentId, String reasonId) {
        put("contentId", contentId);
        put("reasonId", reasonId);
    }

    protected RecommendNewsDislikeParams(Parcel in) {
        super(in);
        M2oId = map.get("M2oId");
    }

    public static final Creator<RecommendNewsDislikeParams> CREATOR = new Creator<RecommendNewsDislikeParams>() {
        @Override
        public RecommendNewsDislikeParams createFromParcel(Parcel in) {
            return new RecommendNewsDislikeParams(in);
        }

        @Override
        public RecommendNewsDislikeParams[] newArray(int size) {
            return new RecommendNewsDislikeParams[size];
        }
    };

    public void setM2oId(String M2oId) {
        this.M2oId = M2oId;
        put("M2oId", M2oId);
    }

    public String getM2oId() {
        return M2oId;
    }
}

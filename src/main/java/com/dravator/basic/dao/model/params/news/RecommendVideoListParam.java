/*
 * Request parameters whose four setters write channelId, contentId, pageNum and pageSize only into
 * the inherited map. There are no fields or getters, and the Parcel constructor leaves everything
 * to super(in).
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RecommendVideoListParam extends BaseParam {


    public RecommendVideoListParam() {
    }

    protected RecommendVideoListParam(Parcel in) {
        super(in);
    }

    public void setChannelId(String channelId) {
        put("channelId", channelId);
    }

    public void setContentId(String contentId) {
        put("contentId", contentId);
    }

    /**
     * The int goes into the map unchanged; neither pageNum nor pageSize is range-checked here.
     */
    public void setPageNum(int pageNum) {
        put("pageNum", pageNum);
    }

    public void setPageSize(int pageSize) {
        put("pageSize", pageSize);
    }

    public static final Creator<RecommendVideoListParam> CREATOR = new Creator<RecommendVideoListParam>() {
        @Override
        public RecommendVideoListParam createFromParcel(Parcel in) {
            return new RecommendVideoListParam(in);
        }

        @Override
        public RecommendVideoListParam[] newArray(int size) {
            return new RecommendVideoListParam[size];
        }
    };
}

/*
 * Paged-list request parameters for video news with an optional keyword; setKeyword mirrors the
 * value into the inherited map, and the Parcel constructor used by CREATOR copies it back out
 * after super(in).
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class VideoNewsParams extends BaseListParam {

    private String keyword;

    public VideoNewsParams() {
    }

    protected VideoNewsParams(Parcel in) {
        super(in);
        // Reads only the map, so a keyword survives parceling only if it was set through
        // setKeyword.
        keyword = map.get("keyword");
    }

    public static final Creator<VideoNewsParams> CREATOR = new Creator<VideoNewsParams>() {
        @Override
        public VideoNewsParams createFromParcel(Parcel in) {
            return new VideoNewsParams(in);
        }

        @Override
        public VideoNewsParams[] newArray(int size) {
            return new VideoNewsParams[size];
        }
    };

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        put("keyword", keyword);
    }

    public String getKeyword() {
        return keyword;
    }
}

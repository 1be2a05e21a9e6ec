/*
 * Paged-list request parameters holding one search keyword, mirrored into the inherited map under
 * keyword by setKeyword and read back from that map when CREATOR rebuilds the object from a
 * Parcel.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class TopicListParams extends BaseListParam {

    private String keyword;

    public TopicListParams() {
    }

    protected TopicListParams(Parcel in) {
        super(in);
        keyword = map.get("keyword");
    }

    public static final Creator<TopicListParams> CREATOR = new Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel in) {
            return new TopicListParams(in);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The Parcel constructor restores keyword only from this map entry, so the put is what
        // carries the value into a parceled copy.
        put("keyword", keyword);
    }

    public String getKeyword() {
        return keyword;
    }
}

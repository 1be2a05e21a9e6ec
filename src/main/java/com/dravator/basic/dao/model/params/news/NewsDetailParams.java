/*
 * Request parameters naming one content item by a string id and an int contentType. Both setters
 * write the field and the inherited map entry. The Parcel constructor restores contentType with
 * intOf and id with map.get.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NewsDetailParams extends BaseParam {

    private int contentType;
    private String id;

    public NewsDetailParams() {
    }

    protected NewsDetailParams(Parcel in) {
        super(in);
        // intOf is needed because contentType is an int, while map.get returns the string entries.
        contentType = intOf("contentType");
        id = map.get("id");
    }

    public static final Creator<NewsDetailParams> CREATOR = new Creator<NewsDetailParams>() {
        @Override
        public NewsDetailParams createFromParcel(Parcel in) {
            return new NewsDetailParams(in);
        }

        @Override
        public NewsDetailParams[] newArray(int size) {
            return new NewsDetailParams[size];
        }
    };

    public void setContentType(int contentType) {
        this.contentType = contentType;
        put("contentType", contentType);
    }

    public void setId(String id) {
        this.id = id;
        put("id", id);
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }
}

/*
 * Holds two string arguments, content and contentId. Each setter mirrors its value into the
 * inherited map under the field's name. After super(in) restores the map from a Parcel, the
 * constructor reads both keys back into the fields, so the getters return the same values as
 * before parceling.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MAddFirstCommentParams extends BaseParam {

    private String content;
    private String contentId;

    public MAddFirstCommentParams() {
    }

    /**
     * The order matters: super(in) fills map, and only then can the two lookups find their keys.
     */
    protected MAddFirstCommentParams(Parcel in) {
        super(in);
        content = map.get("content");
        contentId = map.get("contentId");
    }

    public static final Creator<MAddFirstCommentParams> CREATOR = new Creator<MAddFirstCommentParams>() {
        @Override
        public MAddFirstCommentParams createFromParcel(Parcel in) {
            return new MAddFirstCommentParams(in);
        }

        @Override
        public MAddFirstCommentParams[] newArray(int size) {
            return new MAddFirstCommentParams[size];
        }
    };

    /**
     * Setting content stores it in the field and the map together. A later call replaces the
     * field, and the map entry is passed the new value under the same key.
     */
    public void setContent(String content) {
        this.content = content;
        put("content", content);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }
}

/*
 * Request parameters made of an id, a CId, a contentId, an int contentType and a userId. Each
 * setter keeps its field and the inherited map entry of the same name in step. The Parcel
 * constructor reads the four strings back with map.get and contentType with intOf. The key strings
 * in the setters and in the constructor must therefore match exactly, including the capitalisation
 * of "CId".
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NewsAddPraiseParams extends BaseParam {

    private String id;
    private String CId;
    private String contentId;
    private int contentType;
    private String userId;

    public NewsAddPraiseParams() {
    }

    protected NewsAddPraiseParams(Parcel in) {
        super(in);
        id = map.get("id");
        CId = map.get("CId");
        contentId = map.get("contentId");
        // This is the only numeric entry, so it is the only one read through intOf.
        contentType = intOf("contentType");
        userId = map.get("userId");
    }

    public static final Creator<NewsAddPraiseParams> CREATOR = new Creator<NewsAddPraiseParams>() {
        @Override
        public NewsAddPraiseParams createFromParcel(Parcel in) {
            return new NewsAddPraiseParams(in);
        }

        @Override
        public NewsAddPraiseParams[] newArray(int size) {
            return new NewsAddPraiseParams[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setCId(String CId) {
        this.CId = CId;
        put("CId", CId);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
        // The int goes into the map unchanged, and the Parcel constructor reads it back with
        // intOf("contentType").
        put("contentType", contentType);
    }

    public void setId(String id) {
        this.id = id;
        put("id", id);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public String getCId() {
        return CId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getUserId() {
        return userId;
    }
}

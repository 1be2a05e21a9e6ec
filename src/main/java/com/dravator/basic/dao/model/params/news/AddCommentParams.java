/*
 * Carries four strings for a comment: contentId, firstCommentId, replyId and txt. Each setter
 * writes its field and the same-named map key, and the parcel constructor copies all four keys
 * back into the fields after BaseParam has restored the map.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddCommentParams extends BaseParam {

    private String contentId;
    private String firstCommentId;
    private String replyId;
    private String txt;

    public AddCommentParams() {
    }

    protected AddCommentParams(Parcel in) {
        super(in);
        // Each line reads the key its setter writes; a key never set stays unset in the field as
        // well.
        contentId = map.get("contentId");
        firstCommentId = map.get("firstCommentId");
        replyId = map.get("replyId");
        txt = map.get("txt");
    }

    public static final Creator<AddCommentParams> CREATOR = new Creator<AddCommentParams>() {
        @Override
        public AddCommentParams createFromParcel(Parcel in) {
            return new AddCommentParams(in);
        }

        @Override
        public AddCommentParams[] newArray(int size) {
            return new AddCommentParams[size];
        }
    };

    /**
     * Setters update the field and the map together, since the map is what the parcel constructor
     * reads back.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
        put("firstCommentId", firstCommentId);
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
        put("replyId", replyId);
    }

    public void setTxt(String txt) {
        this.txt = txt;
        put("txt", txt);
    }

    public String getContentId() {
        return contentId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getTxt() {
        return txt;
    }
}

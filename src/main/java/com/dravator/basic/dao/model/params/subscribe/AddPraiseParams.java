/*
 * Parameters for a praise request, built from the strings content, contentId, firstCommentId,
 * replyId and userId. Each setter writes both its field and the map entry of the same name, so the
 * map carries the request while the fields back the getters. On unparceling, super(in) runs first,
 * and the constructor then copies each of these values out of the map.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddPraiseParams extends BaseParam {

    private String content;
    private String contentId;
    private String firstCommentId;
    private String replyId;
    private String userId;

    public AddPraiseParams() {
    }

    protected AddPraiseParams(Parcel in) {
        super(in);
        content = map.get("content");
        contentId = map.get("contentId");
        firstCommentId = map.get("firstCommentId");
        replyId = map.get("replyId");
        userId = map.get("userId");
    }

    public static final Creator<AddPraiseParams> CREATOR = new Creator<AddPraiseParams>() {
        @Override
        public AddPraiseParams createFromParcel(Parcel in) {
            return new AddPraiseParams(in);
        }

        @Override
        public AddPraiseParams[] newArray(int size) {
            return new AddPraiseParams[size];
        }
    };

    /**
     * Keeping the field and the map in step here is what lets the Parcel constructor rebuild the
     * field from the map alone.
     */
    public void setContent(String content) {
        this.content = content;
        put("content", content);
    }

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

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public String getContent() {
        return content;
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

    public String getUserId() {
        return userId;
    }
}

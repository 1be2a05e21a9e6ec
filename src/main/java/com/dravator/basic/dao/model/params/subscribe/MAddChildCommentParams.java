/*
 * Collects four string arguments (content, contentId, replyId and firstCommentId) by writing them
 * straight into the inherited map. There are no fields and no getters, so the map is the only
 * state, and restoring it from a Parcel needs nothing beyond super(in).
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MAddChildCommentParams extends BaseParam {


    public MAddChildCommentParams() {
    }

    /**
     * Nothing is read back after super(in), because no value is held outside the map.
     */
    protected MAddChildCommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<MAddChildCommentParams> CREATOR = new Creator<MAddChildCommentParams>() {
        @Override
        public MAddChildCommentParams createFromParcel(Parcel in) {
            return new MAddChildCommentParams(in);
        }

        @Override
        public MAddChildCommentParams[] newArray(int size) {
            return new MAddChildCommentParams[size];
        }
    };

    /**
     * The setters only call put. Reading a value back has to go through the base class's map.
     */
    public void setContent(String content) {
        put("content", content);
    }

    public void setContentId(String contentId) {
        put("contentId", contentId);
    }

    public void setReplyId(String replyId) {
        put("replyId", replyId);
    }

    public void setFirstCommentId(String firstCommentId) {
        put("firstCommentId", firstCommentId);
    }
}

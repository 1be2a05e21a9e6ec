/*
 * Request parameters holding one commentId string. setCommentId writes it to the field and to the
 * inherited map, and the Parcel constructor copies the map entry back into the field.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class NormalCommentPraiseParams extends BaseParam {

    private String commentId;

    public NormalCommentPraiseParams() {
    }

    protected NormalCommentPraiseParams(Parcel in) {
        super(in);
        commentId = map.get("commentId");
    }

    /**
     * CREATOR routes Android's Parcel rebuilding through the protected constructor above.
     */
    public static final Creator<NormalCommentPraiseParams> CREATOR = new Creator<NormalCommentPraiseParams>() {
        @Override
        public NormalCommentPraiseParams createFromParcel(Parcel in) {
            return new NormalCommentPraiseParams(in);
        }

        @Override
        public NormalCommentPraiseParams[] newArray(int size) {
            return new NormalCommentPraiseParams[size];
        }
    };

    public void setCommentId(String commentId) {
        this.commentId = commentId;
        put("commentId", commentId);
    }

    public String getCommentId() {
        return commentId;
    }
}

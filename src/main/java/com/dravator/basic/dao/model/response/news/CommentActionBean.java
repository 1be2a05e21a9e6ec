/*
 * Bundles what a comment action carries: a total, a list position, and optional
 * MNewsCommentResponse, MediaBean, ArticleDetailResult and CommentBean references. It is
 * Parcelable through Gson: writeToParcel writes the whole object as one JSON string and CREATOR
 * parses it back, so every referenced object is serialized along with it, and the field names
 * serve as JSON keys in between.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class CommentActionBean implements android.os.Parcelable {

    public int commentTotal;
    private MNewsCommentResponse MNewsCommentResponse;
    private MediaBean mediaBean;
    public int position;
    public ArticleDetailResult articleDetailResult;
    public CommentBean commentBean;

    public int getCommentTotal() {
        return commentTotal;
    }

    public MNewsCommentResponse getMNewsCommentResponse() {
        return MNewsCommentResponse;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setMNewsCommentResponse(MNewsCommentResponse MNewsCommentResponse) {
        this.MNewsCommentResponse = MNewsCommentResponse;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public int getPosition() {
        return position;
    }

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parcelled as its Gson JSON. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A new default Gson writes here and another reads in createFromParcel; keeping both on
        // the default configuration is what makes the JSON written here readable there.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<CommentActionBean> CREATOR = new Creator<CommentActionBean>() {
        @Override
        public CommentActionBean createFromParcel(android.os.Parcel in) {
            // If the parcel holds a null string, fromJson returns null, so the caller gets null
            // rather than an empty bean.
            return new com.google.gson.Gson().fromJson(in.readString(), CommentActionBean.class);
        }

        @Override
        public CommentActionBean[] newArray(int size) {
            return new CommentActionBean[size];
        }
    };
}

package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class AddCommentResponse extends BaseResponse {

    /** The comment as stored by the server. */
    public CommentBean data;

    public CommentBean getData() {
        return data;
    }
}

package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class CommentPraiseBean extends BaseResponse {

    /** Id of the comment. */
    public String id;
    /** Praise count of the comment after the change. */
    public int praiseNum;

    public String getId() {
        return id;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}

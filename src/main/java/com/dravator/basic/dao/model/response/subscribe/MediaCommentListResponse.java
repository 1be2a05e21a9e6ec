/*
 * Adds one CommentBean list to the common reply; the public field and getList read the same
 * reference, null until set.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;

import java.util.List;

public class MediaCommentListResponse extends BaseResponse {

    /** Comments left on the member's media posts. */
    public List<CommentBean> list;

    public List<CommentBean> getList() {
        return list;
    }
}

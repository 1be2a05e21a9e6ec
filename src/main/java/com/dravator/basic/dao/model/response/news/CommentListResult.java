/*
 * Response wrapping a list of CommentBean comments, exposed only through getList.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommentListResult extends BaseResponse {

    private List<CommentBean> list;

    public List<CommentBean> getList() {
        return list;
    }
}

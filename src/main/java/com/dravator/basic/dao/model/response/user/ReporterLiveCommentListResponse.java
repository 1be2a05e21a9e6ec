package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * One page of a reporter live's comments (shown as danmaku) and the total number of comments.
 */
public class ReporterLiveCommentListResponse extends BaseResponse {

    private List<ReporterLiveCommentBean> list;
    private int total;

    public List<ReporterLiveCommentBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}

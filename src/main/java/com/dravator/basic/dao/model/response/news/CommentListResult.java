package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommentListResult extends BaseResponse {

    private List list;

    public List getList() {
        return list;
    }
}

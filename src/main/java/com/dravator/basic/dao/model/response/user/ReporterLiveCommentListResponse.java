package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ReporterLiveCommentListResponse extends BaseResponse {

    private List list;
    private String total;

    public List getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }
}

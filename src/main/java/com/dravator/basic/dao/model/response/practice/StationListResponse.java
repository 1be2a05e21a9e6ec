package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class StationListResponse extends BaseResponse {

    private List list;

    public List getList() {
        return list;
    }
}

package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CloudRctListResponse extends BaseResponse {

    private List list;

    public List getList() {
        return list;
    }
}

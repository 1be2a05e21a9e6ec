package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class IntegralDaysTaskResponse extends BaseResponse {

    private List list;

    public List getList() {
        return list;
    }
}

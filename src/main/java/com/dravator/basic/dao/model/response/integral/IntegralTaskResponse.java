package com.dravator.basic.dao.model.response.integral;

import java.util.List;

import com.dravator.basic.common.base.BaseResponse;

public class IntegralTaskResponse extends BaseResponse {

    /** The integral tasks, each with its code and daily limit (keepOnLine: online ticks). */
    private List<IntegralTaskData> list;

    public List<IntegralTaskData> getList() {
        return list;
    }
}

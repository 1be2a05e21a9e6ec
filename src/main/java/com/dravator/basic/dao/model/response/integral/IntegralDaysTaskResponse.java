package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/** Today's points tasks with how far each is done. */
public class IntegralDaysTaskResponse extends BaseResponse {

    private List<IntegralDaysTaskBean> list;

    public List<IntegralDaysTaskBean> getList() {
        return list;
    }
}

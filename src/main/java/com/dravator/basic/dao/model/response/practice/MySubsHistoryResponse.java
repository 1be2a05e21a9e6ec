package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

public class MySubsHistoryResponse extends BaseResponse {

    public String list;

    public String getList() {
        return list;
    }
}

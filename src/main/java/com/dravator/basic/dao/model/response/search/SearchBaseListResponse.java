package com.dravator.basic.dao.model.response.search;

import com.dravator.basic.common.base.BaseResponse;

public class SearchBaseListResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}

package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class NewsVideoListResult extends BaseResponse {

    public String list;

    public String getList() {
        return list;
    }
}

package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class AddIntegralHZResponse extends BaseResponse {

    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}

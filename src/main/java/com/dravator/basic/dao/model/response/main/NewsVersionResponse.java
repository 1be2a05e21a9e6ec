package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

public class NewsVersionResponse extends BaseResponse {

    private String c;
    private String l;
    private String s;

    public String getC() {
        return c;
    }

    public String getL() {
        return l;
    }

    public String getS() {
        return s;
    }
}

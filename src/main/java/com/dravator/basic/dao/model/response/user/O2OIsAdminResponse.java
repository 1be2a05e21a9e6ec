package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class O2OIsAdminResponse extends BaseResponse {

    public String availableIntegral;
    public String data;
    public String lesseeCode;
    public String obj;
    public String utoken;

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    public String getData() {
        return data;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public String getObj() {
        return obj;
    }

    public String getUtoken() {
        return utoken;
    }
}

package com.dravator.basic.dao.model.response.integral;

public class IntegralTaskData {

    private String code;
    private String limitCount;

    public String getCode() {
        return code;
    }

    public String getLimitCount() {
        return limitCount;
    }
}

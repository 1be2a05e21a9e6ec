/*
 * Response reporting a code string, the int values integral and power, and a time string, all
 * private and read only through getters.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class AddIntegralResponse extends BaseResponse {

    private String code;
    private int integral;
    private int power;
    private String time;

    public String getCode() {
        return code;
    }

    public int getIntegral() {
        return integral;
    }

    public int getPower() {
        return power;
    }

    public String getTime() {
        return time;
    }
}

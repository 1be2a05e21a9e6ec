/*
 * A task code paired with its limit count, both read-only and unset until filled.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralTaskData {

    private String code;
    private int limitCount;

    public String getCode() {
        return code;
    }

    public int getLimitCount() {
        return limitCount;
    }
}

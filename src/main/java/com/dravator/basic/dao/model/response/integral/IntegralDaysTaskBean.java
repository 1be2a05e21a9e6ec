package com.dravator.basic.dao.model.response.integral;

/** A daily points task: points per completion, completions today and the daily limit. */
public class IntegralDaysTaskBean {

    private String code;
    private String name;
    private int integral;
    private int completeCount;
    private int limitCount;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIntegral() {
        return integral;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public int getLimitCount() {
        return limitCount;
    }
}

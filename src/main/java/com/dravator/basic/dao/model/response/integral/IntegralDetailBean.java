package com.dravator.basic.dao.model.response.integral;

/** A row of the points history: what earned (or spent) the points, how many, and when. */
public class IntegralDetailBean {

    private String name;
    private int integral;
    private String createTime;

    public String getName() {
        return name;
    }

    public int getIntegral() {
        return integral;
    }

    public String getCreateTime() {
        return createTime;
    }
}

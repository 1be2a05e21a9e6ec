package com.dravator.basic.dao.model.response.user;

/** A lottery the member joined and what it brought: the prize name (empty when nothing was won) and when. */
public class PrizeBean {

    private String lotteryName;
    private String prizeName;
    private String createTime;

    public String getLotteryName() {
        return lotteryName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getCreateTime() {
        return createTime;
    }
}

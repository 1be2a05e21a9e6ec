package com.dravator.basic.dao.model.response.user;

public class CoinRecordBean {

    private String coinNumber;
    private String createTime;
    private String des;
    private String money;
    private int objValue;

    public String getCoinNumber() {
        return coinNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDes() {
        return des;
    }

    public String getMoney() {
        return money;
    }

    public int getObjValue() {
        return objValue;
    }
}

package com.dravator.basic.dao.model.response.user;

public class DrawDetailBean {

    private String createTime;
    private String examineStatus;
    private String money;
    private String payChannel;
    private String status;

    public String getCreateTime() {
        return createTime;
    }

    public String getExamineStatus() {
        return examineStatus;
    }

    public String getMoney() {
        return money;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getStatus() {
        return status;
    }
}

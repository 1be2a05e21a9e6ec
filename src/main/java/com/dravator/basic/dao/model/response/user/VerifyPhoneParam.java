package com.dravator.basic.dao.model.response.user;

public class VerifyPhoneParam {

    private String map;
    private String appId;
    private String phone;

    public String getMap() {
        return map;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAppId() {
        return appId;
    }

    public String getPhone() {
        return phone;
    }
}

package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

public class MySubsHistoryBean extends BaseResponse {

    private String baseAddress;
    private String baseId;
    private String baseName;
    private String introduce;
    private String maxNum;
    private String reservationResult;
    public String id;
    public int joinCount;
    public String userName;
    public String userPhone;

    public String getBaseAddress() {
        return baseAddress;
    }

    public String getBaseId() {
        return baseId;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public String getReservationResult() {
        return reservationResult;
    }

    public String getId() {
        return id;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }
}

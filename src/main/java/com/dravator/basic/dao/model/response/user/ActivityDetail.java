package com.dravator.basic.dao.model.response.user;

public class ActivityDetail {

    public int currentSign;

    public int getCurrentSign() {
        return currentSign;
    }
}

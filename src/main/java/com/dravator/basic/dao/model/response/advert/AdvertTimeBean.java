/*
 * A validity window of two strings, startTime and endTime, which are neither parsed nor compared
 * here.
 */
package com.dravator.basic.dao.model.response.advert;

public class AdvertTimeBean {

    private String endTime;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }
}

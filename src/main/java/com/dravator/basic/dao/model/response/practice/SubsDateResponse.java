/*
 * Holds one reserved day and its result code as strings on top of BaseResponse, with a getter and
 * setter each.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

/**
 * A day with a reservation ("yyyy-M-d") and its result ("0" waiting, "1" accepted, "2" refused).
 */
public class SubsDateResponse extends BaseResponse {

    private String reservationDate;
    /**
     * A String here, unlike the int in MySubsHistoryBean, so checks compare text such as "1".
     */
    private String reservationResult;

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getReservationResult() {
        return reservationResult;
    }

    public void setReservationResult(String reservationResult) {
        this.reservationResult = reservationResult;
    }
}

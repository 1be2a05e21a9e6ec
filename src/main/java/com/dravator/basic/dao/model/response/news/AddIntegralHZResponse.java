/*
 * Response giving a time string and a public long availableScore; only time has a setter and a
 * getter.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class AddIntegralHZResponse extends BaseResponse {

    private String time;
    /** The points the user can still spend. */
    public long availableScore;

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}

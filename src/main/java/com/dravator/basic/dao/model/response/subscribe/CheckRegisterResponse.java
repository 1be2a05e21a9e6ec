/*
 * Adds a phone status to the base reply, kept as raw text.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class CheckRegisterResponse extends BaseResponse {

    private String phoneStatus;

    public String getPhoneStatus() {
        return phoneStatus;
    }
}

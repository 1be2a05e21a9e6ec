/*
 * Extends BaseResponse with a list of phone number strings; the getter returns the stored list
 * itself.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PhoneListResponse extends BaseResponse {

    private List<String> phoneList;

    public List<String> getPhoneList() {
        return phoneList;
    }
}

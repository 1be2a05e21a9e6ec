/*
 * Returns two read-only values to the caller: the us string and a UserInfoBean.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class BindPhoneResult extends BaseResponse {

    private String us;
    private UserInfoBean userInfo;

    public String getUs() {
        return us;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}

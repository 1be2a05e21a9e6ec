package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PhoneRegisterResult extends BaseResponse {

    /** 1 when the phone already has an account, 0 when it is free. */
    public int isReg;

    public int getIsReg() {
        return isReg;
    }


}

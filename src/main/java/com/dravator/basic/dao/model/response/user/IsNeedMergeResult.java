package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class IsNeedMergeResult extends BaseResponse {



    /** 0: the number is not registered yet; 1: it already belongs to an account. */
    private int isReg;

    public int getIsReg() {
        return isReg;
    }
}

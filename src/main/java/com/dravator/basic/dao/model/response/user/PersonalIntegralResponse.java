package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PersonalIntegralResponse extends BaseResponse {

    /** The points the user can still spend. */
    public long availableIntegral;


}

package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class ADDetailResponse extends BaseResponse {

    public int adType;

    public int getAdType() {
        return adType;
    }
}

package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class CommunityListBean extends BaseResponse {

    public String id;

    public String getId() {
        return id;
    }
}

package com.dravator.basic.dao.model.response.feedback;

import com.dravator.basic.common.base.BaseResponse;

public class FeedbackResponse extends BaseResponse {

    public String list;

    public String getList() {
        return list;
    }
}

package com.dravator.basic.dao.model.response.feedback;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/** One page of the user's feedback entries. */
public class FeedbackResponse extends BaseResponse {

    public List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }
}

/*
 * Adds to BaseResponse a list of PushMsgChildEntity messages and a noMoreData flag, false when not
 * set.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PushMessageResponse extends BaseResponse {

    private List<PushMsgChildEntity> list;
    private boolean noMoreData;

    public List<PushMsgChildEntity> getList() {
        return list;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}

/*
 * Response listing the leader classifications as LeaderChannelBean entries, which may nest child
 * classifications.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LeaderChannelListResult extends BaseResponse {

    private List<LeaderChannelBean> list;

    public List<LeaderChannelBean> getList() {
        return list;
    }
}

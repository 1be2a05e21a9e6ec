/*
 * A response that adds a single praise count to the shared BaseResponse fields; the count stays 0
 * until it is set.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class NeighborDetailedBean extends BaseResponse {

    private int praiseCount;

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}

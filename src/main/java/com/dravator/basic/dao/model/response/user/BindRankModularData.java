/*
 * Adds a single rankModilarId string to the common reply.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class BindRankModularData extends BaseResponse {

    private String rankModilarId;

    public String getRankModilarId() {
        return rankModilarId;
    }
}

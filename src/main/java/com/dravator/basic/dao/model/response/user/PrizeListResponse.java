/*
 * Extends BaseResponse with a list of PrizeBean entries, each a lottery name, prize name and time.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PrizeListResponse extends BaseResponse {

    private List<PrizeBean> list;

    public List<PrizeBean> getList() {
        return list;
    }
}

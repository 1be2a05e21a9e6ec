/*
 * Adds to BaseResponse a list of PunchTheClockBean items and a separate int total, which is stored
 * on its own and not taken from the list's size.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PunchTheClockListResponse extends BaseResponse {

    private List<PunchTheClockBean> list;
    private int total;

    public List<PunchTheClockBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}

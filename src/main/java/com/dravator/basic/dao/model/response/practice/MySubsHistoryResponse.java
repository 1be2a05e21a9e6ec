/*
 * Extends BaseResponse with a list of MySubsHistoryBean reservations; the getter returns the
 * stored list itself, so edits made through it change this response.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MySubsHistoryResponse extends BaseResponse {

    private List<MySubsHistoryBean> list;

    public List<MySubsHistoryBean> getList() {
        return list;
    }

    public void setList(List<MySubsHistoryBean> list) {
        this.list = list;
    }
}

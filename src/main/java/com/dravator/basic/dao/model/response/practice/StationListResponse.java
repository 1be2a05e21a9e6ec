/*
 * Extends BaseResponse with a plain List of StationBean; the getter and setter pass the same list
 * reference through.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class StationListResponse extends BaseResponse {

    private List<StationBean> list;

    public List<StationBean> getList() {
        return list;
    }

    public void setList(List<StationBean> list) {
        this.list = list;
    }
}

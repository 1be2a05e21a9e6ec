/*
 * Extends BaseResponse with a list of SubsDateResponse entries, one per reserved day; the getter
 * and setter pass the list reference through unchanged.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MySubsDateResponse extends BaseResponse {

    private List<SubsDateResponse> list;

    public List<SubsDateResponse> getList() {
        return list;
    }

    public void setList(List<SubsDateResponse> list) {
        this.list = list;
    }
}

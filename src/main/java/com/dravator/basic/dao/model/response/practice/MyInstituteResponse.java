/*
 * Extends BaseResponse with one list of InstituteBean rows; the getter hands back the stored list
 * itself, not a copy.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MyInstituteResponse extends BaseResponse {

    private List<InstituteBean> list;

    public List<InstituteBean> getList() {
        return list;
    }

    public void setList(List<InstituteBean> list) {
        this.list = list;
    }
}

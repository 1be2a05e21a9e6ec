/*
 * Wraps one list of program beans. The list is public and has a setter, so it is null until mapped
 * or set.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class VodProgramListResult extends BaseResponse {

    public List<VodProgramBean> list;

    public List<VodProgramBean> getList() {
        return list;
    }

    public void setList(List<VodProgramBean> list) {
        this.list = list;
    }
}

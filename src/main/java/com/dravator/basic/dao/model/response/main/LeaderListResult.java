/*
 * Response wrapping a list of LeaderBean entries, read through getList, with no setter.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LeaderListResult extends BaseResponse {

    private List<LeaderBean> list;

    public List<LeaderBean> getList() {
        return list;
    }
}

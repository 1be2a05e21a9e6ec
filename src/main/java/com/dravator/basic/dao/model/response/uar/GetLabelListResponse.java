/*
 * Adds one private LabelBean list to the common reply, readable only through getList.
 */
package com.dravator.basic.dao.model.response.uar;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.LabelBean;
import java.util.List;

public class GetLabelListResponse extends BaseResponse {

    private List<LabelBean> list;

    public List<LabelBean> getList() {
        return list;
    }
}

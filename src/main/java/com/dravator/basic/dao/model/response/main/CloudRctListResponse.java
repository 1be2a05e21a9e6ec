/*
 * A response that adds one list of CloudRctBean items; the list is null when absent.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import java.util.List;

public class CloudRctListResponse extends BaseResponse {

    private List<CloudRctBean> list;

    public List<CloudRctBean> getList() {
        return list;
    }
}

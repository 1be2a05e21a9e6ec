/*
 * Wraps the top-level list of areas. Each area nests its own children, so the whole tree arrives
 * through this one list.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AreaListBean extends BaseResponse {

    private List<AreaBean> areas;

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }
}

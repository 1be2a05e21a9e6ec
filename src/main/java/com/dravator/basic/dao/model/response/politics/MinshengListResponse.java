/*
 * Response holding one raw, untyped list; callers cast each element themselves.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MinshengListResponse extends BaseResponse {

    private List list;

    public List getList() {
        return list;
    }
}

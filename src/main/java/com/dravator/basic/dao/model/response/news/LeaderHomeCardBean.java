/*
 * Response with a raw, untyped list and an int position; callers must cast each list element
 * themselves.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LeaderHomeCardBean extends BaseResponse {

    private List list;
    private int position;

    public List getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }
}

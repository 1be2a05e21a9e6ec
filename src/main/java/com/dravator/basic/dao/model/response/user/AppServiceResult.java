/*
 * Adds a public list of service groups and a public int level to the common reply.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AppServiceResult extends BaseResponse {

    public List<ServiceGroupBean> list;
    public int level;

    public List<ServiceGroupBean> getList() {
        return list;
    }

    public int getLevel() {
        return level;
    }
}

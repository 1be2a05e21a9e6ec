/*
 * A base response that adds only an id, which is readable here but never set.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class NewsCollectBean extends BaseResponse {

    private String id;

    public String getId() {
        return id;
    }
}

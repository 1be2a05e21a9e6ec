/*
 * A base response plus a public id, readable directly or through getId.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class NewsPraiseBean extends BaseResponse {

    public String id;

    public String getId() {
        return id;
    }
}

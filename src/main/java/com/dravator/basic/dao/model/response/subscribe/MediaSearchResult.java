/*
 * The fields are public and mirrored by getters, so a caller may read or overwrite them directly;
 * pageNum and pages stay zero until set.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * One page of media accounts found by a keyword.
 */
public class MediaSearchResult extends BaseResponse {
    public List<SubscribeBean> list;
    public int pageNum;
    public int pages;

    public List<SubscribeBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}

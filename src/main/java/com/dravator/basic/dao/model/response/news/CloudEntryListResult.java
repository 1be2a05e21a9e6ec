/*
 * Paged response: a list of CloudEntryDetailResult items, plus the int fields pageNum and pages,
 * all read only through getters.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CloudEntryListResult extends BaseResponse {

    private List<CloudEntryDetailResult> list;
    private int pageNum;
    private int pages;

    public List<CloudEntryDetailResult> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}

/*
 * A page of BurstBean entries together with that page's number and the total page count.
 */
package com.dravator.basic.dao.model.response.burst;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/** One page of the member's news tips. */
public class MyBurstResult extends BaseResponse {

    private List<BurstBean> list;
    /**
     * Comparing pageNum with pages shows whether more pages follow; pageNum 2 with pages 3 leaves
     * one page to fetch.
     */
    private int pageNum;
    private int pages;

    public List<BurstBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}

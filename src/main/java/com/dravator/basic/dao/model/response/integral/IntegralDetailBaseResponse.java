/*
 * Holds the rows of one page together with that page's number and the total page count; an absent
 * list stays null.
 */
package com.dravator.basic.dao.model.response.integral;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/** One page of the member's points history. */
public class IntegralDetailBaseResponse extends BaseResponse {

    private List<IntegralDetailBean> list;
    /**
     * For example, pageNum 2 with pages 5 means three later pages exist.
     */
    private int pageNum;
    private int pages;

    public List<IntegralDetailBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}

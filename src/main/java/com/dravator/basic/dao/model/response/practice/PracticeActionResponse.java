/*
 * Extends BaseResponse with one page of PraticeActionBean rows plus pageNum and pages, all kept
 * exactly as set; no paging arithmetic or bounds check happens here.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PracticeActionResponse extends BaseResponse {

    private List<PraticeActionBean> list;
    /**
     * Neither number has an initializer, so an unset value reads as 0.
     */
    private int pageNum;
    private int pages;

    public List<PraticeActionBean> getList() {
        return list;
    }

    public void setList(List<PraticeActionBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}

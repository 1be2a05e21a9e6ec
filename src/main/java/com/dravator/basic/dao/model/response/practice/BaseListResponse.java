/*
 * Response for one page of practice bases: the BaseListBean rows, the current page number and the
 * total page count, each with a plain getter and setter.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class BaseListResponse extends BaseResponse {

    /**
     * The rows are BaseListBean, which can be parcelled on to another screen without conversion.
     */
    private List<BaseListBean> list;
    private int pageNum;
    private int pages;

    public List<BaseListBean> getList() {
        return list;
    }

    public void setList(List<BaseListBean> list) {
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

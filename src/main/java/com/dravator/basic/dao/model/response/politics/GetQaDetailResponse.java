/*
 * Response for one page of Q&A thread entries, with the page number, the page count and the total.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetQaDetailResponse extends BaseResponse {

    public List<QaDetailBean> list;
    public int pageNum;
    public int pages;
    /**
     * The total is a String here, while the two page fields are ints.
     */
    public String total;

    public List<QaDetailBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }
}

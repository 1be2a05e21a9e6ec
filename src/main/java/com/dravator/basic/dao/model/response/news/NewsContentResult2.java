package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsContentResult2 extends BaseResponse {

    private List<LiveNewBean> list;
    private int pageNum;
    private int pages;

    public List<LiveNewBean> getList() {
        return list;
    }

    /**
     * True when this page is the last one: it came back empty, or pageNum has reached pages.
     */
    public boolean noMoreData() {
        return list == null || list.isEmpty() || (pages > 0 && pageNum >= pages);
    }
}

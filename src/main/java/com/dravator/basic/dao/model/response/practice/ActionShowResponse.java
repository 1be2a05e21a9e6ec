package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ActionShowResponse extends BaseResponse {

    private List list;
    private String pageNum;
    private String pages;

    public List getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPages() {
        return pages;
    }
}

package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class GetContentListResponse extends BaseResponse {

    public List list;
    public int pageNum;

    public List getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }
}

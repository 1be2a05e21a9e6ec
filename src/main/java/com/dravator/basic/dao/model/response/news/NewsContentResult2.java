package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsContentResult2 extends BaseResponse {

    private List<LiveNewBean> list;

    public List<LiveNewBean> getList() {
        return list;
    }
}

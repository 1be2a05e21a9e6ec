package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class LeaderChannelListResult extends BaseResponse {

    private List<NewsItemBean> list;

    public List<NewsItemBean> getList() {
        return list;
    }
}

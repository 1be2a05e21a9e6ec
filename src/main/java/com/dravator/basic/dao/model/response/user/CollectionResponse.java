package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;

/** One page of the news the member collected. */
public class CollectionResponse extends BaseResponse {

    public ArrayList<CollectionBean> list;
    public int pageNum;
    public int pages;

    public ArrayList<CollectionBean> getList() {
        return list;
    }
}

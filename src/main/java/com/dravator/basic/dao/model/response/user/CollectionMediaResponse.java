package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;

/** One page of the media posts the member collected. */
public class CollectionMediaResponse extends BaseResponse {

    public ArrayList<CollectionMediaBean> list;
    public int pageNum;
    public int pages;

    public ArrayList<CollectionMediaBean> getList() {
        return list;
    }
}

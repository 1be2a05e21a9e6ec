/*
 * Extends BaseResponse with a list of SearchBean hits; the getter and setter pass the same list
 * reference through.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SearchResponse extends BaseResponse {

    private List<SearchBean> list;

    public List<SearchBean> getList() {
        return list;
    }

    public void setList(List<SearchBean> list) {
        this.list = list;
    }
}

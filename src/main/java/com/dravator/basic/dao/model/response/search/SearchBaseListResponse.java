/*
 * A generic reply whose data object holds one page as a list of T. Reaching the items takes
 * getData().getList(), and either step returns null when that level is missing.
 */
package com.dravator.basic.dao.model.response.search;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SearchBaseListResponse<T> extends BaseResponse {

    private ListData<T> data;

    public ListData<T> getData() {
        return data;
    }

    /** One page of results. */
    public static class ListData<T> {

        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}

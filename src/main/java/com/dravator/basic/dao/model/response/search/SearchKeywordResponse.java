/*
 * Holds a list of keyword strings under data; the list is null until filled.
 */
package com.dravator.basic.dao.model.response.search;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SearchKeywordResponse extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

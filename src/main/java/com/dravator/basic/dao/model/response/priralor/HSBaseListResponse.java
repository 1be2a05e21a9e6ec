/*
 * Wraps a list of records of caller-chosen type T; no setter exists, so only reflection fills it.
 */
package com.dravator.basic.dao.model.response.priralor;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class HSBaseListResponse<T> extends BaseResponse {

    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}

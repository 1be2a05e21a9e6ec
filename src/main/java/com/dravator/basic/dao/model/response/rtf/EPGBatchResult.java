/*
 * Pairs an id with one EPGResult; despite its name, list holds a single EPGResult, not a
 * collection.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;

public class EPGBatchResult extends BaseResponse {

    private String id;
    private EPGResult list;

    public String getId() {
        return id;
    }

    public EPGResult getList() {
        return list;
    }
}

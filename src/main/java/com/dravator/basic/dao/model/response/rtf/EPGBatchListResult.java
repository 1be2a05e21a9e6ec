/*
 * Wraps a list of EPGBatchResult entries, each pairing an id with a guide; getter only.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class EPGBatchListResult extends BaseResponse {

    private List<EPGBatchResult> list;

    public List<EPGBatchResult> getList() {
        return list;
    }
}

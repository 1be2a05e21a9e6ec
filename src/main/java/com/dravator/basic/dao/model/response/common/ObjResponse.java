/*
 * A response whose single value, obj, is a boolean that reads false when absent.
 */
package com.dravator.basic.dao.model.response.common;

import com.dravator.basic.common.base.BaseResponse;

public class ObjResponse extends BaseResponse {

    private boolean obj;

    public boolean isObj() {
        return obj;
    }
}

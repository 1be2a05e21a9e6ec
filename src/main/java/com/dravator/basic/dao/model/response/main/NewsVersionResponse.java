/*
 * Response carrying three long values, each read back by its own getter; the class has no setters.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

public class NewsVersionResponse extends BaseResponse {

    private long c;
    private long l;
    private long s;

    public long getC() {
        return c;
    }

    public long getL() {
        return l;
    }

    public long getS() {
        return s;
    }
}

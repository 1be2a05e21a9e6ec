/*
 * Wraps one data payload of type T and a message string; having no setters, both are filled
 * reflectively.
 */
package com.dravator.basic.dao.model.response.priralor;

import com.dravator.basic.common.base.BaseResponse;

public class PriraLorBaseResponse<T> extends BaseResponse {

    private T data;
    private String message;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}

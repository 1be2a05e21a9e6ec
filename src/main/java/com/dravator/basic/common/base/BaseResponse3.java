package com.dravator.basic.common.base;

/**
 * Envelope whose payload comes under "data".
 */
public class BaseResponse3<T> extends BaseResponse {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

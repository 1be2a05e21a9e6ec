package com.dravator.basic.common.base;

/**
 * Reply of the material service: the envelope plus the object it returns, when any.
 */
public class CommonResponse2 extends BaseResponse {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

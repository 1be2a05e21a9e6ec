/*
 * Carries an O2O token reply as six strings read by getters: data, tenant code and id, message,
 * token and utoken. Only lesseeCode and utoken have setters, so those two can be overwritten after
 * the reply is built while the rest stay as received.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class O2oTokenResponse extends BaseResponse {

    private String data;
    private String lesseeCode;
    private String lesseeId;
    private String message;
    private String token;
    private String utoken;

    public String getData() {
        return data;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getUtoken() {
        return utoken;
    }
}

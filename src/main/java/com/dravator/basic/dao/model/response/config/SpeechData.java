/*
 * A response that adds an app key, a token and an int expiry time to BaseResponse. All three are
 * read-only and are null or 0 unless filled.
 */
package com.dravator.basic.dao.model.response.config;

import com.dravator.basic.common.base.BaseResponse;

public class SpeechData extends BaseResponse {

    private String appKey;
    private int expireTime;
    private String token;

    public String getAppKey() {
        return appKey;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }
}

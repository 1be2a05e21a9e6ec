/*
 * Carries five strings for storage access: key id, key secret, security token, bucket name and
 * endpoint. The fields are private with only getters, so nothing in the class changes them after a
 * parser fills them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class OSSConfigBean extends BaseResponse {

    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endPoint;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}

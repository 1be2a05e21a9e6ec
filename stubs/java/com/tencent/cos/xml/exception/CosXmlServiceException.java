// Stand-in for Tencent COS XML SDK (com.qcloud.cos:cos-android), not served by any registry: only the members the app calls.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudServiceException;

public class CosXmlServiceException extends QCloudServiceException {
    public CosXmlServiceException(String message) {
        super(message);
    }
}

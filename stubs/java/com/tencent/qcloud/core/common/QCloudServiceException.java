// Stand-in for Tencent QCloud foundation (com.tencent.qcloud:qcloud-foundation), not served by any registry: only the members the app calls.
package com.tencent.qcloud.core.common;

public class QCloudServiceException extends Exception {
    public QCloudServiceException(String message) {
        super(message);
    }
}

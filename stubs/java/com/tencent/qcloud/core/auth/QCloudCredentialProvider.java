// Stand-in for Tencent QCloud foundation (com.tencent.qcloud:qcloud-foundation), not served by any registry: only the members the app calls.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}

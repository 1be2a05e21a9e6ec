// Stand-in for Tencent QCloud foundation (com.tencent.qcloud:qcloud-foundation), not served by any registry: only the members the app calls.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    boolean isValid();
}

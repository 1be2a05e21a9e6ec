// Stand-in for Tencent COS XML SDK (com.qcloud.cos:cos-android), not served by any registry: only the members the app calls.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}

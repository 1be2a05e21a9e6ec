// Stand-in for Tencent COS XML SDK (com.qcloud.cos:cos-android), not served by any registry: only the members the app calls.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Plain stand-in: there is no COS host here, so the upload fails with a client exception once a
 * result listener is set (reported on the main thread).
 */
public class COSXMLUploadTask {
    public static final int NETWORK_UNAVAILABLE = 10001;

    private final CosXmlRequest request;
    private final String srcPath;
    private CosXmlProgressListener progressListener;

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onFail(request,
                new CosXmlClientException(NETWORK_UNAVAILABLE, "COS service not available"), null));
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}

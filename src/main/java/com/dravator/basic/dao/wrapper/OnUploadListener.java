package com.dravator.basic.dao.wrapper;

/**
 * Callback of a file upload (OssUploader, CosUploader); id is the caller's task id.
 */
public interface OnUploadListener {

    void onSuccess(int id, String localPath, String url);

    void onFailure(int id);

    /** The upload configuration (credentials, bucket) could not be obtained. */
    default void onConfigFailure() {
    }

    default void onProgress(int id, long currentSize, long totalSize) {
    }
}

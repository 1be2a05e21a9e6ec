package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * Result of one upload as reported to the result listener: the info's values, the credentials and
 * endpoint used, the bucket and the object key.
 */
public class OssResult {
    public String fileName;
    public String pathKey;
    public String accessId;
    public String accessKey;
    public String bucketName;
    public String endpoint;
    public String objectKey;
    public String uploadId;

    public String getFileName() {
        return fileName;
    }

    public String getPathKey() {
        return pathKey;
    }

    public String getAccessId() {
        return accessId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void j(String fileName) {
        this.fileName = fileName;
    }

    public void k(String pathKey) {
        this.pathKey = pathKey;
    }

    public void l(String accessId) {
        this.accessId = accessId;
    }

    public void m(String accessKey) {
        this.accessKey = accessKey;
    }

    public void n(String bucketName) {
        this.bucketName = bucketName;
    }

    public void o(String endpoint) {
        this.endpoint = endpoint;
    }

    public void p(String objectKey) {
        this.objectKey = objectKey;
    }

    public void q(String uploadId) {
        this.uploadId = uploadId;
    }
}

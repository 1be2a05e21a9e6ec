/*
 * Carries the outcome of one upload as eight plain string fields. They can be read directly or
 * through matching getters and written through setters. Nothing is validated or derived, so each
 * field stays null until something assigns it.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * Result of one upload as reported to the result listener: the info's values, the credentials and
 * endpoint used, the bucket and the object key.
 */
public class OssResult {
    /**
     * The fields are public as well as wrapped by accessors. A direct assignment and the setter
     * write the same field, and neither checks the value.
     */
    public String fileName;
    public String pathKey;
    /**
     * The credentials sit beside the upload details, so any code holding the result can read them.
     */
    public String accessId;
    public String accessKey;
    public String bucketName;
    public String endpoint;
    public String objectKey;
    /**
     * uploadId is stored as given; this class does nothing to make it unique.
     */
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

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}

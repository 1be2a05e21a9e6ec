package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * One file to upload: getFilePath() is the local path or content:// URI, getPathKey() the path key
 * that selects the endpoint, getUrl() the URL of the uploaded object once the upload succeeded.
 */
public class OssUploadInfo {
    public String uploadId;
    public String filePath;
    public String url;
    public String pathKey;
    public String fileName;

    public String getUploadId() {
        return uploadId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getPathKey() {
        return pathKey;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }
}

package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * One file to upload: c() is the local path or content:// URI, e() the path key that selects the
 * endpoint, d() the URL of the uploaded object once the upload succeeded.
 */
public class OssUploadInfo {
    public String uploadId;
    public String filePath;
    public String url;
    public String pathKey;
    public String fileName;

    public String b() {
        return uploadId;
    }

    public String c() {
        return filePath;
    }

    public String d() {
        return url;
    }

    public String e() {
        return pathKey;
    }

    public String f() {
        return fileName;
    }

    public void g(String filePath) {
        this.filePath = filePath;
    }

    public void h(String url) {
        this.url = url;
    }

    public void i(String pathKey) {
        this.pathKey = pathKey;
    }
}

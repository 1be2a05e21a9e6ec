package app.oss;

import android.content.Context;

import com.dravator.xinhuasdk.ossUpload.oss.OssUploadInfo;

public class OssUploadJob extends lm.UploadJob<OssUploadInfo> {
    public String filePath;
    public Context context;
    public OssConfig config;

    public OssUploadJob(Context context, OssConfig config, String filePath) {
        super();
        this.filePath = filePath;
        this.context = context;
        this.config = config;
    }

    /**
     * Info carries the job's file path and the value of getPathKey().
     */
    @Override
    public OssUploadInfo createInfo() {
        OssUploadInfo info = new OssUploadInfo();
        info.setFilePath(filePath);
        info.setPathKey(getPathKey());
        return info;
    }

    /**
     * isPut() is tested before isResumable(), so when both hold the put uploader is chosen. Each call makes a
     * new uploader.
     */
    @Override
    public mm.Uploader createUploader() {
        if (isPut()) {
            return new OssPutUploader(this.context, this.config);
        } else if (isResumable()) {
            return new OssResumableUploader(this.context, this.config);
        } else {
            return new OssDefaultUploader(this.context, this.config);
        }
    }
}

package app.oss;

import android.content.Context;

import com.dravator.xinhuasdk.ossUpload.oss.OssUploadInfo;

public class OssUploadJob extends lm.e_2<OssUploadInfo> {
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
     * Info carries the job's file path and the value of e().
     */
    @Override
    public OssUploadInfo t() {
        OssUploadInfo info = new OssUploadInfo();
        info.g(filePath);
        info.i(e());
        return info;
    }

    /**
     * p() is tested before n(), so when both hold the put uploader is chosen. Each call makes a
     * new uploader.
     */
    @Override
    public mm.d_2 u() {
        if (p()) {
            return new OssPutUploader(this.context, this.config);
        } else if (n()) {
            return new OssResumableUploader(this.context, this.config);
        } else {
            return new OssDefaultUploader(this.context, this.config);
        }
    }
}

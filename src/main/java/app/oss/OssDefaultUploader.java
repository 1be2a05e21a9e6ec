package app.oss;

import android.content.Context;

/**
 * Uploader OssUploadJob picks when the job asks neither for a put nor for a resumable upload:
 * a plain single-request put.
 */
public class OssDefaultUploader extends OssPutUploader {

    public OssDefaultUploader(Context context, OssConfig config) {
        super(context, config);
    }
}

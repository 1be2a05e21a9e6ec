package mm;

/**
 * Upload progress listener of the in-house upload SDK: onProgress(percent) with 0..100.
 */
public interface UploadProgressListener {
    void onProgress(int percent);
}

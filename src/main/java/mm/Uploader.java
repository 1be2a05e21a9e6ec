package mm;

/**
 * Uploader of the in-house upload SDK: upload(info) starts the upload of one file;
 * setProgressListener() and setResultListener() attach the listeners; pause() stops a running
 * upload where the uploader supports it.
 */
public interface Uploader<T> {
    void upload(T info);

    void setProgressListener(UploadProgressListener progressListener);

    void setResultListener(UploadResultListener resultListener);

    void pause();
}

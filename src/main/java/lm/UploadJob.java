package lm;

/**
 * Upload job of the in-house upload SDK. A subclass builds the upload info (createInfo()) and picks the
 * uploader (createUploader()); start() hands the info to that uploader with the job's listeners.
 * getPathKey() is the path key the uploaders map to an endpoint; isPut() asks for a single put,
 * isResumable() for a resumable upload.
 */
public abstract class UploadJob<T> {
    public String pathKey;
    public boolean resumable;
    public boolean put;
    public mm.UploadProgressListener progressListener;
    public mm.UploadResultListener resultListener;
    public mm.Uploader uploader;

    public String getPathKey() {
        return pathKey;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isPut() {
        return put;
    }

    public UploadJob<T> setPathKey(String pathKey) {
        this.pathKey = pathKey;
        return this;
    }

    public UploadJob<T> setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public UploadJob<T> setPut(boolean put) {
        this.put = put;
        return this;
    }

    public UploadJob<T> setProgressListener(mm.UploadProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public UploadJob<T> setResultListener(mm.UploadResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Builds the info describing the file to upload.
     */
    public abstract T createInfo();

    /**
     * Creates the uploader that carries out this job.
     */
    public abstract mm.Uploader createUploader();

    @SuppressWarnings("unchecked")
    public void start() {
        uploader = createUploader();
        uploader.setProgressListener(progressListener);
        uploader.setResultListener(resultListener);
        uploader.upload(createInfo());
    }

    public void pause() {
        if (uploader != null) {
            uploader.pause();
        }
    }
}

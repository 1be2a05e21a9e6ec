package lm;

/**
 * Upload job of the in-house upload SDK. A subclass builds the upload info (t()) and picks the
 * uploader (u()); start() hands the info to that uploader with the job's listeners.
 * e() is the path key the uploaders map to an endpoint; p() asks for a single put, n() for a
 * resumable upload.
 */
public abstract class e_2<T> {
    public String pathKey;
    public boolean resumable;
    public boolean put;
    public mm.b_2 progressListener;
    public mm.c_2 resultListener;
    public mm.d_2 uploader;

    public String e() {
        return pathKey;
    }

    public boolean n() {
        return resumable;
    }

    public boolean p() {
        return put;
    }

    public e_2<T> setPathKey(String pathKey) {
        this.pathKey = pathKey;
        return this;
    }

    public e_2<T> setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public e_2<T> setPut(boolean put) {
        this.put = put;
        return this;
    }

    public e_2<T> setProgressListener(mm.b_2 progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public e_2<T> setResultListener(mm.c_2 resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Builds the info describing the file to upload.
     */
    public abstract T t();

    /**
     * Creates the uploader that carries out this job.
     */
    public abstract mm.d_2 u();

    @SuppressWarnings("unchecked")
    public void start() {
        uploader = u();
        uploader.b(progressListener);
        uploader.c(resultListener);
        uploader.a(t());
    }

    public void pause() {
        if (uploader != null) {
            uploader.pause();
        }
    }
}

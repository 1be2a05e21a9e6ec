package mm;

/**
 * Uploader of the in-house upload SDK: a(info) starts the upload of one file; b() and c() attach
 * the progress and result listeners; pause() stops a running upload where the uploader supports it.
 */
public interface d_2<T> {
    void a(T info);

    void b(b_2 progressListener);

    void c(c_2 resultListener);

    void pause();
}

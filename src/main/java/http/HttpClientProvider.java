package http;

/**
 * Supplies the OkHttp client that {@link HttpRequest} sends with.
 */
public interface HttpClientProvider {

    /** The okhttp3.OkHttpClient to use. */
    Object getOkHttpClient();
}

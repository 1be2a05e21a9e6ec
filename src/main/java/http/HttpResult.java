package http;

/**
 * Outcome of one {@link HttpRequest}: whether the server answered with a 2xx status, the HTTP
 * status (or -1 when no answer came), and the body text (the saved file's path for a download,
 * the error text when the request failed).
 */
public class HttpResult {
    public boolean success;
    public int code;
    public String data;

    public HttpResult() {
    }

    public HttpResult(boolean success, int code, String data) {
        this.success = success;
        this.code = code;
        this.data = data;
    }
}

package request;

/**
 * One named value handed to {@link http.HttpRequest} through {@link RequestApi}: a form or query
 * field, a JSON member, a file to send or receive, or a progress callback.
 */
public class Param {
    private final String key;
    private final Object value;

    public Param(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}

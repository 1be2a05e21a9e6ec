package jsdata;

/**
 * Generic call from the page: an action name, its data and the callback to answer.
 */
public class JsCallbackData {

    private String action;
    private String data;
    private String callback;

    public String getAction() {
        return action;
    }

    public String getName() {
        return action;
    }

    public String getData() {
        return data;
    }

    public String getPayload() {
        return data;
    }

    public String getCallback() {
        return callback;
    }

    public String getCallbackId() {
        return callback;
    }

}

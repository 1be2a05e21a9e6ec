package net.dravator.jssdk;

import org.json.JSONObject;

/** Carries out the actions a page asks for through {@link JsBridge2} and runs scripts in that page. */
public interface JsSdkHandler {

    /** Runs one action; the callback, when called, answers the page. */
    void onAction(String actionName, JSONObject parameters, JsCallback callback);

    /** Runs a script in the page that owns the bridge. */
    void evaluateJavascript(String script);
}

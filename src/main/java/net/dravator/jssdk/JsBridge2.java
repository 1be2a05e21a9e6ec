/*
 * Parses the calls a page makes through jsCallNative and hands each action to the handler on the
 * activity's UI thread. The handler's result goes back to the page through callJs under the
 * callback action name. The activity is held weakly, so calls that arrive after it is gone or
 * finishing are dropped.
 */
package net.dravator.jssdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The JS SDK object of H5 pages ("xhAppJSBridge"). A page calls
 * {@code xhAppJSBridge.jsCallNative('{"actionName":..,"callbackActionName":..,"parameters":{..}}')}; the action
 * runs on the main thread through the handler, and the answer goes back as
 * {@code window.xhWebJSBridge.nativeCallJS({"actionName":<callbackActionName>,"parameters":{..}})}.
 */
public class JsBridge2 {

    public static final String INTERFACE_NAME = "xhAppJSBridge";
    public static final String WEB_BRIDGE = "xhWebJSBridge";
    private static final String TAG = "JsBridge2";

    private final WeakReference<Activity> activity;
    private final JsSdkHandler handler;

    public JsBridge2(Activity activity, JsSdkHandler handler) {
        this.activity = new WeakReference<>(activity);
        this.handler = handler;
    }

    @JavascriptInterface
    public void jsCallNative(String message) {
        final JSONObject call;
        try {
            // A null message becomes an empty string, which fails to parse, so it is logged and
            // dropped like any non-JSON text.
            call = new JSONObject(message == null ? "" : message);
        } catch (JSONException e) {
            Log.w(TAG, "not a JSON call: " + message);
            return;
        }
        final String actionName = call.optString("actionName");
        if (TextUtils.isEmpty(actionName)) {
            return;
        }
        // Without callbackActionName the answer comes back under the action's own name, so
        // {"actionName":"share"} is answered as share.
        final String callbackActionName = call.optString("callbackActionName", actionName);
        JSONObject parameters = call.optJSONObject("parameters");
        // Missing or non-object parameters become an empty object, so the handler never gets null.
        final JSONObject params = parameters == null ? new JSONObject() : parameters;
        Activity host = activity.get();
        if (host == null || host.isFinishing() || handler == null) {
            return;
        }
        // JavaScript interface calls do not arrive on the main thread, hence the switch to the UI
        // thread before the handler runs.
        host.runOnUiThread(() -> handler.onAction(actionName, params,
                result -> callJs(callbackActionName, result)));
    }

    /** Sends an action with its parameters to the page. */
    public void callJs(String actionName, JSONObject parameters) {
        if (handler == null || TextUtils.isEmpty(actionName)) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("actionName", actionName);
            message.put("callbackActionName", actionName);
            message.put("parameters", parameters == null ? new JSONObject() : parameters);
        } catch (JSONException e) {
            return;
        }
        // The window.xhWebJSBridge guard keeps the script from throwing on pages without the web
        // bridge.
        handler.evaluateJavascript(String.format("javascript:window.%s && window.%s.nativeCallJS(%s)",
                WEB_BRIDGE, WEB_BRIDGE, message));
    }
}

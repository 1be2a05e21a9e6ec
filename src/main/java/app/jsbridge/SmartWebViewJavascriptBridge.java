package app.jsbridge;

import com.dravator.basic.core.base.BaseWebViewFragment;

import net.dravator.jssdk.JsBridge2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the page when its screen pauses (0), resumes (1) or is destroyed (2), as the "lifecycle" action of
 * the JS SDK, and calls the optional native callbacks for resume and pause.
 */
public class SmartWebViewJavascriptBridge {

    public static final int PAUSE = 0;
    public static final int RESUME = 1;
    public static final int DESTROY = 2;

    private final BaseWebViewFragment fragment;
    private Runnable onResume;
    private Runnable onPause;

    public SmartWebViewJavascriptBridge(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    public void setCallbacks(Runnable onResume, Runnable onPause) {
        this.onResume = onResume;
        this.onPause = onPause;
    }

    public void onLifecycleChanged(int state) {
        if (state == RESUME && onResume != null) {
            onResume.run();
        } else if (state == PAUSE && onPause != null) {
            onPause.run();
        }
        JsBridge2 bridge = fragment.jsBridge;
        if (bridge == null || fragment.webView == null) {
            return;
        }
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("state", state == PAUSE ? "pause" : state == RESUME ? "resume" : "destroy");
        } catch (JSONException e) {
            return;
        }
        bridge.callJs("lifecycle", parameters);
    }
}

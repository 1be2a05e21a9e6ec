package app.jsbridge;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.client.bridge.data.ShareData;

import org.json.JSONObject;

/**
 * The page's "appJSBridge": scan, share, open, back and close, each run on the main thread against the
 * fragment's hooks. A scan result goes back to the page through {@code onScanResult(text)}.
 */
public class AppJsBridge {

    private final BaseWebViewFragment fragment;

    public AppJsBridge(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    private void runOnUi(Runnable action) {
        if (fragment.getActivity() != null && fragment.isAdded()) {
            fragment.getActivity().runOnUiThread(() -> {
                if (fragment.isAdded()) {
                    action.run();
                }
            });
        }
    }

    @JavascriptInterface
    public void scan() {
        runOnUi(fragment::jsBridgeScan);
    }

    @JavascriptInterface
    public void share(String json) {
        final ShareData data;
        try {
            data = new Gson().fromJson(json, ShareData.class);
        } catch (RuntimeException e) {
            return;
        }
        if (data != null) {
            runOnUi(() -> fragment.jsBridgeShare(data));
        }
    }

    @JavascriptInterface
    public void openUrl(String url) {
        runOnUi(() -> fragment.navigateToUrl(url));
    }

    @JavascriptInterface
    public void goBack() {
        runOnUi(fragment::goBackUntilFinish);
    }

    @JavascriptInterface
    public void closePage() {
        runOnUi(fragment::finishActivity);
    }

    /** Hands a scan result to the page. */
    public void sendScanResult(String result) {
        if (result == null || fragment.webView == null) {
            return;
        }
        fragment.evaluateJavascript("javascript:window.onScanResult && window.onScanResult("
                + JSONObject.quote(result) + ")");
    }
}

package jsbridge;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import navigation.AppNavigator;

/**
 * The native object a page's scripts call (registered under {@link #INTERFACE_NAME}). Every call is
 * handed to the main thread; once the page is paused calls are dropped, once released the bridge
 * forgets its host.
 */
public class JsBridge {

    public static final String JS_INTERFACE_NAME = "jsInterface";
    public static final String INTERFACE_NAME = JS_INTERFACE_NAME;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object host;
    private Context context;
    private View webView;
    private boolean paused;

    /** host: the page (a Fragment or Activity) that owns the web view; webView may be null. */
    public JsBridge(Object host, Context context, View webView) {
        this.host = host;
        this.context = context;
        this.webView = webView;
    }

    public JsBridge(Context context, View webView) {
        this(null, context, webView);
    }

    public Object getHost() {
        return host;
    }

    public View getWebView() {
        return webView;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        host = null;
        context = null;
        webView = null;
    }

    private void post(Runnable action) {
        if (context == null) {
            return;
        }
        mainHandler.post(() -> {
            if (context != null) {
                action.run();
            }
        });
    }

    private Activity hostActivity() {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof Activity) {
            return (Activity) host;
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Closes the page's screen. */
    @JavascriptInterface
    public void closePage() {
        post(() -> {
            Activity activity = hostActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /** Steps back in the page's history, or closes the screen at its start. */
    @JavascriptInterface
    public void goBack() {
        post(() -> {
            if (webView instanceof com.tencent.smtt.sdk.WebView && ((com.tencent.smtt.sdk.WebView) webView).canGoBack()) {
                ((com.tencent.smtt.sdk.WebView) webView).goBack();
            } else {
                Activity activity = hostActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /** Opens a link in a new in-app page. */
    @JavascriptInterface
    public void openUrl(String url) {
        if (paused) {
            return;
        }
        post(() -> AppNavigator.openUrl(context, url));
    }

    /** Puts the text on the clipboard. */
    @JavascriptInterface
    public void copyText(String text) {
        post(() -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            }
        });
    }
}

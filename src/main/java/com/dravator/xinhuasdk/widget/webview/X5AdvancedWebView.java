/*
 * A Tencent X5 WebView that installs its own inner clients once and forwards their events to the
 * Listener and then to the clients the host stored. It also runs the page's file-pick flow.
 * onShowFileChooser keeps the page's callback in fileCallback and, when PermissionSupport is set,
 * asks it first. openFileChooser then starts a system chooser from the attached fragment or the
 * activity. The host must forward its activity result to onActivityResult, which answers the
 * callback and clears it. The end of a pick, a refusal, a failure to start the chooser, a newer
 * pick and onDestroy each answer the pending callback and clear the field.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Web view for the app's H5 screens: reports page events to a {@link Listener}, answers the page's file
 * chooser (after asking the host through {@link PermissionSupport}) and delivers the picked files from
 * {@link #onActivityResult}. A client set with setWebViewClient / setWebChromeClient still gets every
 * event; the view's own handling runs alongside it.
 */
public class X5AdvancedWebView extends WebView {

    /**
     * onActivityResult takes any result carrying this code as the file pick, so the host must not
     * use it for its own requests.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        /**
         * Differs in order from the download callback of HAdvancedWebView: the guessed file name
         * comes second, and the user agent comes last.
         */
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);

        void onReceivedTitle(String title);

        void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * true opens the chooser; false answers the page's callback with null, so nothing is picked.
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * The host requests whatever it needs and then calls the callback once. Until it does, the
     * page's file pick stays pending in fileCallback.
     */
    public interface PermissionSupport {
        void requestPermission(PermissionCallback callback);
    }

    public interface IScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private WeakReference<Fragment> fragment;
    /**
     * Set from the constructor's context when that context is an Activity, and by either
     * setListener form. openFileChooser uses it when no added fragment is available.
     */
    private WeakReference<Activity> activity;
    private Listener listener;
    private PermissionSupport permissionSupport;
    private IScrollChangeListener scrollChangeListener;
    private WebViewClient customWebViewClient;
    private WebChromeClient customWebChromeClient;
    /**
     * The page's pending file-pick callback. It is non-null only from onShowFileChooser until the
     * pick is answered.
     */
    private ValueCallback<Uri[]> fileCallback;

    public X5AdvancedWebView(Context context) {
        super(context);
        init(context);
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A Context that is not itself an Activity, such as a wrapper, leaves activity null until
        // setListener supplies one.
        if (context instanceof Activity) {
            activity = new WeakReference<>((Activity) context);
        }
        // super is needed because the overrides below only store the host's clients. The inner
        // clients installed here then forward to them.
        super.setWebViewClient(new InnerClient());
        super.setWebChromeClient(new InnerChromeClient());
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (listener != null) {
                // Arguments are reordered to the Listener's order, with the name guessed by the
                // platform's URLUtil from the url, the disposition and the MIME type.
                listener.onDownloadRequested(url, android.webkit.URLUtil.guessFileName(url, contentDisposition, mimetype),
                        mimetype, contentLength, contentDisposition, userAgent);
            }
        });
    }

    public void setListener(Fragment fragment, Listener listener) {
        // A null fragment clears the fragment reference. The activity is replaced only when the
        // fragment is attached; otherwise the earlier activity is kept.
        this.fragment = fragment == null ? null : new WeakReference<>(fragment);
        if (fragment != null && fragment.getActivity() != null) {
            activity = new WeakReference<>(fragment.getActivity());
        }
        this.listener = listener;
    }

    public void setListener(Activity activity, Listener listener) {
        // This clears or sets only the activity. A fragment set earlier is kept, and
        // openFileChooser still prefers it while it is added.
        this.activity = activity == null ? null : new WeakReference<>(activity);
        this.listener = listener;
    }

    public void setPermissionSupport(PermissionSupport permissionSupport) {
        this.permissionSupport = permissionSupport;
    }

    public void setIScrollChangeListener(IScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    /** JavaScript, DOM storage, file access, wide viewport and mixed content on. */
    public void initSettings() {
        // The constructors do not call this, so the host must call it before loading. Zoom is off,
        // both by gesture and by controls. utf-8 is used for pages that declare no charset. Mixed
        // content lets http resources load inside https pages.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /**
     * cacheEnabled: answer from the cache when it has the page, else from the network; otherwise always the
     * network. offline: only the cache.
     */
    public void setCacheOptions(boolean cacheEnabled, boolean offline) {
        int mode;
        // offline wins over cacheEnabled: (true, true) gives cache only, (true, false) gives cache
        // else network, and (false, false) gives no cache.
        if (offline) {
            mode = android.webkit.WebSettings.LOAD_CACHE_ONLY;
        } else if (cacheEnabled) {
            mode = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;
        } else {
            mode = android.webkit.WebSettings.LOAD_NO_CACHE;
        }
        getSettings().setCacheMode(mode);
    }

    public void setBlockNetworkImageEnabled(boolean blocked) {
        getSettings().setBlockNetworkImage(blocked);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Only stores the client; the inner client stays installed and keeps notifying the
        // Listener. null removes the host's client.
        customWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customWebChromeClient = client;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base view handles the scroll first; the listener then sees the offsets the view now
        // has.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /** Hands the picked files back to the page; call it from the host's onActivityResult. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with other request codes, or when no pick is pending, return untouched. The host
        // may therefore forward every result here.
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        // null tells the page that nothing was picked. This covers a cancel, or an OK result with
        // no data.
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // A multiple pick arrives as ClipData and is checked first; a single pick comes in
            // getData. For example, three files selected give an array of three Uris.
            if (intent.getClipData() != null) {
                int count = intent.getClipData().getItemCount();
                result = new Uri[count];
                for (int i = 0; i < count; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        // The callback is answered once and then cleared, so a later result with the same code
        // returns at the first check.
        fileCallback.onReceiveValue(result);
        fileCallback = null;
    }

    public void onDestroy() {
        // A pick still pending is answered with null before teardown, so the page is not left
        // waiting on a destroyed view.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        stopLoadingPage();
        destroy();
    }

    private void stopLoadingPage() {
        // stopLoading is called only when the view underneath is a platform WebView; otherwise
        // destroy follows directly.
        View view = getView();
        if (view instanceof android.webkit.WebView) {
            ((android.webkit.WebView) view).stopLoading();
        }
    }

    private void openFileChooser(WebChromeClient.FileChooserParams params) {
        // GET_CONTENT with CATEGORY_OPENABLE offers only content that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = params == null ? null : params.getAcceptTypes();
        intent.setType(types != null && types.length > 0 && types[0] != null && !types[0].isEmpty() ? types[0] : "*/*");
        // Multiple selection is allowed only in MODE_OPEN_MULTIPLE; null params means a single
        // pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        Intent chooser = Intent.createChooser(intent, null);
        Fragment host = fragment == null ? null : fragment.get();
        Activity act = activity == null ? null : activity.get();
        try {
            // An added fragment is tried first, so the result comes back through the fragment's
            // onActivityResult, which must forward it here. A fragment that is not added falls
            // through to the activity.
            if (host != null && host.isAdded()) {
                host.startActivityForResult(chooser, REQUEST_CODE_FILE_PICKER);
            } else if (act != null) {
                act.startActivityForResult(chooser, REQUEST_CODE_FILE_PICKER);
            } else {
                // With no host to start the chooser, the pick is answered with null at once.
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        } catch (RuntimeException e) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    private final class InnerClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both url overloads hand the decision to the host's client. false, the value with no
            // client, lets the engine load the url itself.
            return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (customWebViewClient != null) {
                return customWebViewClient.shouldOverrideUrlLoading(view, request);
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) {
                listener.onPageFinished(url);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (listener != null) {
                listener.onPageError(errorCode, description, failingUrl);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // With no host client the load is cancelled, so a page with a certificate error does
            // not load.
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedSslError(view, handler, error);
            } else {
                handler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // null lets the engine fetch the resource from the network as usual.
            return customWebViewClient == null ? null : customWebViewClient.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return customWebViewClient == null ? null : customWebViewClient.shouldInterceptRequest(view, request);
        }
    }

    private final class InnerChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (listener != null) {
                listener.onProgressChanged(view, newProgress);
            }
            if (customWebChromeClient != null) {
                customWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null) {
                listener.onReceivedTitle(title);
            }
            if (customWebChromeClient != null) {
                customWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (customWebChromeClient != null) {
                customWebChromeClient.onHideCustomView();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // A host chrome client that returns true takes over the pick, and the view does
            // nothing more.
            if (customWebChromeClient != null
                    && customWebChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
                return true;
            }
            // A pick still pending is answered with null before it is replaced, so the page is not
            // left waiting on the older request.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = filePathCallback;
            if (permissionSupport != null) {
                // The lambda reads fileCallback when the answer arrives, so a pick that replaced
                // this one in the meantime is the one opened or refused.
                permissionSupport.requestPermission(granted -> {
                    if (granted) {
                        openFileChooser(fileChooserParams);
                    } else if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    }
                });
            } else {
                openFileChooser(fileChooserParams);
            }
            // true tells the engine that the callback will be answered, by this view or by the
            // host.
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            if (customWebChromeClient != null) {
                customWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                // With no host client, geolocation is refused for the origin, and the refusal is
                // not remembered.
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // false lets the engine show its own dialog for alerts, confirms and prompts.
            return customWebChromeClient != null && customWebChromeClient.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return customWebChromeClient != null && customWebChromeClient.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return customWebChromeClient != null
                    && customWebChromeClient.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // null leaves the engine's own poster for videos that have none.
            return customWebChromeClient == null ? null : customWebChromeClient.getDefaultVideoPoster();
        }
    }
}

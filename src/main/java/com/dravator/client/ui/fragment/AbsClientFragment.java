/*
 * Hosts an X5 web view built in code and connects it to native hooks that subclasses override.
 * onCreateView creates the web view, appends getUserAgent to its agent string, routes request
 * interception, page-finished and title events, and registers an O2OJsInterface under
 * JS_INTERFACE_NAME. onLazyLoadResume then loads getUrl. Bridge calls parse their JSON with Gson,
 * post the matching hook through runOnUi, and answer the page by evaluating window functions.
 * After onDestroy has destroyed and nulled the web view, evaluate, runOnUi and loadUrl do nothing.
 */
package com.dravator.client.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;
import com.dravator.client.ui.listener.OnReceiveWebTitleListener;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import org.json.JSONObject;

/**
 * Base of the O2O client's H5 pages: holds the web view, loads {@link #getUrl()} on the first resume and
 * routes the page's client calls (registered as {@link #JS_INTERFACE_NAME}) to the hooks below, which the
 * hosting app overrides.
 */
public abstract class AbsClientFragment extends AbsBaseFragmentKt {

    /**
     * The page reaches the bridge object under this name once addJavascriptInterface has
     * registered it in onCreateView.
     */
    public static final String JS_INTERFACE_NAME = "o2oClient";

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    public Context context;
    public X5AdvancedWebView webView;
    /** The page the web view returns to when reused (instance mode); set by isUseInstanceMode. */
    public String instanceEmptyUrl;
    /**
     * Copied from isUseInstanceMode() in onCreateView. Subclasses should read this field rather
     * than the method.
     */
    public boolean isUseInstanceMode;
    public O2OJsInterface o2OJsInterface;

    /**
     * Loaded by loadUrl on each onLazyLoadResume. A null or empty value loads nothing.
     */
    public abstract String getUrl();

    public void doLogin(AutoLoginParams params) {
    }

    public String getThemeColor() {
        return null;
    }

    /**
     * The default answers null, which the bridge turns into an empty string for the page.
     */
    public void getUserId(@NonNull O2OAsyncUIDCallback callback) {
        callback.setUserId(null);
    }

    public boolean isUseInstanceMode() {
        return false;
    }

    public void onPageFinished(String url) {
    }

    public void openNewPage(String url) {
    }

    public void scanQRCode() {
    }

    public void share(@NonNull ShareData shareData, @Nullable O2OPostImageCallback postImageCallback) {
    }

    public void sharePostImage(@NonNull Bitmap bitmap) {
    }

    /**
     * response is the WebViewClient default for this request. Returning it unchanged keeps the
     * default behaviour.
     */
    public WebResourceResponse shouldInterceptWebViewRequest(WebView web, String url, WebResourceResponse response) {
        return response;
    }

    public void skipDuiBa(String url) {
    }

    public void skipFinishTask(String params) {
    }

    public void skipSignInTask(String params) {
    }

    /** Text appended to the web view's user agent; null adds nothing. */
    public String getUserAgent() {
        return null;
    }

    /** True when the page consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new X5AdvancedWebView(inflater.getContext());
        webView.initSettings();
        String agent = getUserAgent();
        if (!TextUtils.isEmpty(agent)) {
            // The extra text is appended after a space to the agent string that initSettings left,
            // rather than replacing it.
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + agent);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return shouldInterceptWebViewRequest(view, url, super.shouldInterceptRequest(view, url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The outer class is named because this anonymous client has its own
                // onPageFinished.
                AbsClientFragment.this.onPageFinished(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is delivered only if the hosting activity implements
                // OnReceiveWebTitleListener. Otherwise it is dropped.
                if (getActivity() instanceof OnReceiveWebTitleListener) {
                    ((OnReceiveWebTitleListener) getActivity()).onReceiveWebTitle(title);
                }
            }
        });
        // Cached before the bridge is created, so that later reads do not call the overridable
        // method again.
        isUseInstanceMode = isUseInstanceMode();
        o2OJsInterface = new O2OJsInterface();
        // Registered here, before onLazyLoadResume loads any page, so the interface already exists
        // when the page's scripts first run.
        webView.addJavascriptInterface(o2OJsInterface, JS_INTERFACE_NAME);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // This hook is where the page first loads, and it can only run after onCreateView has
        // built the web view. Each call reloads getUrl().
        loadUrl(getUrl());
    }

    public void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public X5AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            // Forwards every activity result to the web view, whatever the request code.
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.onDestroy();
            // Setting the field to null turns later bridge callbacks, evaluate and loadUrl into
            // no-ops instead of calls on a destroyed view.
            webView = null;
        }
        super.onDestroy();
    }

    private void evaluate(String script) {
        if (webView != null) {
            // The null callback means the script's return value is ignored.
            webView.evaluateJavascript(script, null);
        }
    }

    private void runOnUi(Runnable action) {
        // Copying the field locally means a null set by onDestroy between the check and the post
        // cannot throw. isAdded then drops actions that run after the fragment has left its
        // activity.
        X5AdvancedWebView view = webView;
        if (view != null) {
            view.post(() -> {
                if (isAdded()) {
                    action.run();
                }
            });
        }
    }

    /** The client calls of an O2O page; answers go back through the page's own functions. */
    public class O2OJsInterface {

        @JavascriptInterface
        public void doLogin(String json) {
            AutoLoginParams params = parse(json, AutoLoginParams.class);
            // Empty or malformed JSON still triggers a login, with empty params, so the hook never
            // receives null.
            runOnUi(() -> AbsClientFragment.this.doLogin(params == null ? new AutoLoginParams() : params));
        }

        @JavascriptInterface
        public void getUserId() {
            // The id is quoted with JSONObject.quote before it goes into the script, so a null id
            // becomes the literal "" and an id such as ab"c becomes "ab\"c". The page's
            // getUserIdCallback is called only if it exists.
            runOnUi(() -> AbsClientFragment.this.getUserId(userId ->
                    evaluate("javascript:window.getUserIdCallback && window.getUserIdCallback("
                            + JSONObject.quote(userId == null ? "" : userId) + ")")));
        }

        @JavascriptInterface
        public String getThemeColor() {
            // Returns synchronously on the calling bridge thread, unlike the posted hooks, so an
            // override must not need the main thread.
            return AbsClientFragment.this.getThemeColor();
        }

        @JavascriptInterface
        public void scanQRCode() {
            runOnUi(AbsClientFragment.this::scanQRCode);
        }

        @JavascriptInterface
        public void share(String json) {
            ShareData data = parse(json, ShareData.class);
            // Empty or malformed share JSON is ignored without telling the page.
            if (data == null) {
                return;
            }
            // The callback asks the page for a poster through window.getPostImage. The page can
            // then hand the image back through sharePostImage.
            runOnUi(() -> AbsClientFragment.this.share(data,
                    () -> evaluate("javascript:window.getPostImage && window.getPostImage()")));
        }

        /** The poster the page made, as a base64 image (with or without a data: prefix). */
        @JavascriptInterface
        public void sharePostImage(String base64) {
            if (TextUtils.isEmpty(base64)) {
                return;
            }
            // Everything up to the first comma is dropped, so "data:image/png;base64,XYZ" leaves
            // "XYZ". A string without a comma is decoded whole.
            String payload = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            final Bitmap bitmap;
            try {
                // Base64.decode throws IllegalArgumentException on bad input, which is caught
                // below. decodeByteArray returns null for bytes that are not an image, and that
                // null is checked below.
                byte[] bytes = Base64.decode(payload, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                return;
            }
            if (bitmap != null) {
                // Decoding happens on the calling thread. Only the hook is posted.
                runOnUi(() -> AbsClientFragment.this.sharePostImage(bitmap));
            }
        }

        @JavascriptInterface
        public void openNewPage(String url) {
            // The URL is passed through as the page sent it, without checks.
            runOnUi(() -> AbsClientFragment.this.openNewPage(url));
        }

        @JavascriptInterface
        public void skipDuiBa(String url) {
            runOnUi(() -> AbsClientFragment.this.skipDuiBa(url));
        }

        @JavascriptInterface
        public void skipFinishTask(String params) {
            // params stays a raw string. Parsing it is left to the override.
            runOnUi(() -> AbsClientFragment.this.skipFinishTask(params));
        }

        @JavascriptInterface
        public void skipSignInTask(String params) {
            runOnUi(() -> AbsClientFragment.this.skipSignInTask(params));
        }

        /** Hands a scan result to the page. */
        public void callGetScanResultJs(String result) {
            // Not annotated, so the page cannot call it. Unlike the bridge calls it is not posted,
            // so it evaluates on the caller's thread. A null result reaches the page as "".
            evaluate("javascript:window.getScanResult && window.getScanResult("
                    + JSONObject.quote(result == null ? "" : result) + ")");
        }

        private <T> T parse(String json, Class<T> type) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                // Gson reports malformed JSON with a RuntimeException, which parse turns into
                // null.
                return new Gson().fromJson(json, type);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}

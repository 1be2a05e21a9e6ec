// Stand-in for Tencent X5/TBS com.tencent.smtt.sdk.WebView (tbssdk, not served here). As X5 does on the system
// core: a FrameLayout holding an android.webkit.WebView, to which every call is handed on.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.widget.FrameLayout;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import java.util.Map;

public class WebView extends FrameLayout {
    /** Receives touch and scroll events of the page when set (see WebViewCallbackClient). */
    public WebViewCallbackClient mWebViewCallbackClient;

    private final SystemWebView systemWebView;
    private WebSettings settings;
    private IX5WebViewClientExtension webViewClientExtension;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemWebView = new SystemWebView(context);
        systemWebView.setFocusableInTouchMode(true);
        addView(systemWebView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /** Crash details of the X5 core; there is no X5 core here, so there is nothing to report. */
    public static String getCrashExtraMessage(Context context) {
        return "";
    }

    /** The view that draws the page. */
    public View getView() {
        return systemWebView;
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(systemWebView.getSettings());
        }
        return settings;
    }

    /** Null, as in the library whenever the page runs on the system core. */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public void setWebViewCallbackClient(WebViewCallbackClient client) {
        mWebViewCallbackClient = client;
    }

    /** Kept for the X5 core; the system core reports its events through WebViewCallbackClient. */
    public void setWebViewClientExtension(IX5WebViewClientExtension extension) {
        webViewClientExtension = extension;
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        systemWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        systemWebView.evaluateJavascript(script, resultCallback);
    }

    public void addJavascriptInterface(Object object, String name) {
        systemWebView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        systemWebView.removeJavascriptInterface(name);
    }

    public boolean canGoBack() {
        return systemWebView.canGoBack();
    }

    public void goBack() {
        systemWebView.goBack();
    }

    public boolean canGoForward() {
        return systemWebView.canGoForward();
    }

    public void goForward() {
        systemWebView.goForward();
    }

    public void reload() {
        systemWebView.reload();
    }

    public String getUrl() {
        return systemWebView.getUrl();
    }

    public String getTitle() {
        return systemWebView.getTitle();
    }

    public int getContentHeight() {
        return systemWebView.getContentHeight();
    }

    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult result = systemWebView.getHitTestResult();
        return result == null ? new HitTestResult() : new HitTestResult(result.getType(), result.getExtra());
    }

    public void onPause() {
        systemWebView.onPause();
    }

    public void onResume() {
        systemWebView.onResume();
    }

    public void pauseTimers() {
        systemWebView.pauseTimers();
    }

    public void resumeTimers() {
        systemWebView.resumeTimers();
    }

    public void destroy() {
        systemWebView.destroy();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return systemWebView.verticalScrollOffset();
    }

    @Override
    public int computeVerticalScrollRange() {
        return systemWebView.verticalScrollRange();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (systemWebView != null) {
            systemWebView.setBackgroundColor(color);
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        systemWebView.setOnLongClickListener(listener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        systemWebView.setOnTouchListener(listener);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        super.setHorizontalScrollBarEnabled(enabled);
        if (systemWebView != null) {
            systemWebView.setHorizontalScrollBarEnabled(enabled);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        if (systemWebView != null) {
            systemWebView.setVerticalScrollBarEnabled(enabled);
        }
    }

    public void setDownloadListener(final DownloadListener listener) {
        systemWebView.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public void setWebViewClient(final WebViewClient client) {
        systemWebView.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new ClientAdapter(client));
    }

    public void setWebChromeClient(final WebChromeClient client) {
        systemWebView.setWebChromeClient(client == null ? null : new ChromeAdapter(client));
    }

    // Default handling for a WebViewCallbackClient that takes an event and wants the view's own behaviour.

    public boolean super_onTouchEvent(MotionEvent event) {
        return systemWebView.superOnTouchEvent(event);
    }

    public boolean super_dispatchTouchEvent(MotionEvent event) {
        return systemWebView.superDispatchTouchEvent(event);
    }

    public boolean super_onInterceptTouchEvent(MotionEvent event) {
        return systemWebView.superOnInterceptTouchEvent(event);
    }

    public boolean super_overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                      int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return systemWebView.superOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void super_onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        systemWebView.superOnOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public void super_onScrollChanged(int l, int t, int oldl, int oldt) {
        systemWebView.superOnScrollChanged(l, t, oldl, oldt);
        onScrollChanged(l, t, oldl, oldt);
    }

    public void super_computeScroll() {
        systemWebView.superComputeScroll();
    }

    public static class HitTestResult {
        public static final int UNKNOWN_TYPE = 0;
        public static final int ANCHOR_TYPE = 1;
        public static final int PHONE_TYPE = 2;
        public static final int GEO_TYPE = 3;
        public static final int EMAIL_TYPE = 4;
        public static final int IMAGE_TYPE = 5;
        public static final int IMAGE_ANCHOR_TYPE = 6;
        public static final int SRC_ANCHOR_TYPE = 7;
        public static final int SRC_IMAGE_ANCHOR_TYPE = 8;
        public static final int EDIT_TEXT_TYPE = 9;

        private final int type;
        private final String extra;

        public HitTestResult() {
            this(UNKNOWN_TYPE, null);
        }

        HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }
    }

    /** The system WebView; routes touch and scroll events through mWebViewCallbackClient when one is set. */
    private class SystemWebView extends android.webkit.WebView {
        SystemWebView(Context context) {
            super(context);
        }

        int verticalScrollOffset() {
            return super.computeVerticalScrollOffset();
        }

        int verticalScrollRange() {
            return super.computeVerticalScrollRange();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mWebViewCallbackClient != null) {
                return mWebViewCallbackClient.onTouchEvent(event, this);
            }
            return super.onTouchEvent(event);
        }

        boolean superOnTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (mWebViewCallbackClient != null) {
                return mWebViewCallbackClient.dispatchTouchEvent(event, this);
            }
            return super.dispatchTouchEvent(event);
        }

        boolean superDispatchTouchEvent(MotionEvent event) {
            return super.dispatchTouchEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (mWebViewCallbackClient != null) {
                return mWebViewCallbackClient.onInterceptTouchEvent(event, this);
            }
            return super.onInterceptTouchEvent(event);
        }

        boolean superOnInterceptTouchEvent(MotionEvent event) {
            return super.onInterceptTouchEvent(event);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            if (mWebViewCallbackClient != null) {
                return mWebViewCallbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                        scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, this);
            }
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);
        }

        boolean superOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                  int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);
        }

        @Override
        protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            if (mWebViewCallbackClient != null) {
                mWebViewCallbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, this);
                return;
            }
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        void superOnOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (mWebViewCallbackClient != null) {
                mWebViewCallbackClient.onScrollChanged(l, t, oldl, oldt, this);
                return;
            }
            super.onScrollChanged(l, t, oldl, oldt);
            WebView.this.onScrollChanged(l, t, oldl, oldt);
        }

        void superOnScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
        }

        @Override
        public void computeScroll() {
            if (mWebViewCallbackClient != null) {
                mWebViewCallbackClient.computeScroll(this);
                return;
            }
            super.computeScroll();
        }

        void superComputeScroll() {
            super.computeScroll();
        }
    }

    private static final class RequestAdapter implements WebResourceRequest {
        private final android.webkit.WebResourceRequest request;

        RequestAdapter(android.webkit.WebResourceRequest request) {
            this.request = request;
        }

        @Override
        public Uri getUrl() {
            return request.getUrl();
        }

        @Override
        public boolean isForMainFrame() {
            return request.isForMainFrame();
        }

        @Override
        public String getMethod() {
            return request.getMethod();
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return request.getRequestHeaders();
        }
    }

    private static android.webkit.WebResourceResponse toSystem(WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        android.webkit.WebResourceResponse out = new android.webkit.WebResourceResponse(
                response.getMimeType(), response.getEncoding(), response.getData());
        if (response.getStatusCode() != 200) {
            out.setStatusCodeAndReasonPhrase(response.getStatusCode(), response.getReasonPhrase());
        }
        if (response.getResponseHeaders() != null) {
            out.setResponseHeaders(response.getResponseHeaders());
        }
        return out;
    }

    private static JsResult wrap(final android.webkit.JsResult result) {
        return new JsResult() {
            @Override
            public void cancel() {
                result.cancel();
            }

            @Override
            public void confirm() {
                result.confirm();
            }
        };
    }

    private final class ClientAdapter extends android.webkit.WebViewClient {
        private final WebViewClient client;

        ClientAdapter(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(WebView.this, new RequestAdapter(request));
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client.onPageFinished(WebView.this, url);
        }

        /**
         * Only this older overload is passed on. From API 23 the system calls the request-based
         * onReceivedError, and its default hands on only main-frame errors, so the client never
         * hears of failed sub-resources here, while the library's WebViewClient also offers the
         * request-based overload.
         */
        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            client.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                       final android.net.http.SslError error) {
            client.onReceivedSslError(WebView.this, new SslErrorHandler() {
                @Override
                public void proceed() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, new SslError() {
                @Override
                public SslCertificate getCertificate() {
                    return error.getCertificate();
                }

                @Override
                public int getPrimaryError() {
                    return error.getPrimaryError();
                }

                @Override
                public String getUrl() {
                    return error.getUrl();
                }

                @Override
                public boolean hasError(int e) {
                    return error.hasError(e);
                }
            });
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                                                                         android.webkit.WebResourceRequest request) {
            return toSystem(client.shouldInterceptRequest(WebView.this, new RequestAdapter(request)));
        }
    }

    private final class ChromeAdapter extends android.webkit.WebChromeClient {
        private final WebChromeClient client;

        ChromeAdapter(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            client.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            client.onReceivedTitle(WebView.this, title);
        }

        @Override
        public void onShowCustomView(View view, final CustomViewCallback callback) {
            client.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    callback.onCustomViewHidden();
                }
            });
        }

        @Override
        public void onHideCustomView() {
            client.onHideCustomView();
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView,
                                         final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         final FileChooserParams params) {
            return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {
                    filePathCallback.onReceiveValue(value);
                }
            }, new WebChromeClient.FileChooserParams() {
                @Override
                public int getMode() {
                    return params.getMode();
                }

                @Override
                public String[] getAcceptTypes() {
                    return params.getAcceptTypes();
                }

                @Override
                public boolean isCaptureEnabled() {
                    return params.isCaptureEnabled();
                }
            });
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
            client.onGeolocationPermissionsShowPrompt(origin, new GeolocationPermissionsCallback() {
                @Override
                public void invoke(String o, boolean allow, boolean retain) {
                    callback.invoke(o, allow, retain);
                }
            });
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return client.onJsAlert(WebView.this, url, message, wrap(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return client.onJsConfirm(WebView.this, url, message, wrap(result));
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                  final android.webkit.JsPromptResult result) {
            return client.onJsPrompt(WebView.this, url, message, defaultValue, new JsPromptResult() {
                @Override
                public void confirm(String value) {
                    result.confirm(value);
                }

                @Override
                public void cancel() {
                    result.cancel();
                }

                @Override
                public void confirm() {
                    result.confirm();
                }
            });
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return client.getDefaultVideoPoster();
        }
    }
}

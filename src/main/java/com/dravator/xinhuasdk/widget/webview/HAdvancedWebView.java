/*
 * Wraps the platform WebView so that its own WebViewClient, WebChromeClient and download listener
 * are installed once by init and stay in place. Page events fan out from those inner clients to
 * the Listener first, then to whatever client the host passed to setWebViewClient or
 * setWebChromeClient. The host calls setListener (either form) and initSettings after
 * construction, and onDestroy when done. The static nested classes open a url in another app, or
 * enqueue it with the system DownloadManager and fall back to a browser when no manager is
 * available.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Web view on the system WebView core for the pages that do not run on X5: page events go to the
 * Listener, scrolls to the scroll listener, downloads to Listener.onDownloadRequested. Clients set
 * by the page are called after the Listener has been told.
 */
public class HAdvancedWebView extends WebView {

    /**
     * Each method runs only while a listener is set. onUrlLoading hears every url that reaches
     * shouldOverrideUrlLoading, whether or not the custom client then takes it over.
     */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        /**
         * The argument order differs from the platform DownloadListener: contentLength comes
         * before mimetype. The last parameter receives the file name guessed by URLUtil, not a
         * provider.
         */
        void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
                                 String mimetype, String contentProvider);

        void onReceivedTitle(String title);

        void onProgressChanged(WebView view, int newProgress);

        void onUrlLoading(String url);
    }

    /** The same page events in the form the older pages take them. */
    public interface WebViewListener {
        /**
         * Each Listener.onPageStarted is delivered here as two calls, onPageStarted and then
         * onPageIcon, with the same url.
         */
        void onPageStarted(String url);

        void onPageIcon(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onError(int errorCode, String description, String failingUrl);

        /**
         * filename receives the name guessed by URLUtil.guessFileName from the url, the
         * Content-Disposition header and the MIME type.
         */
        void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength,
                             String mimetype, String filename);

        void onReceivedTitle(String title);

        void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * Gets the new horizontal and vertical scroll offsets (l, t) and the previous ones (oldl,
     * oldt), after the base view has handled the scroll.
     */
    public interface IScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /** Same as IScrollChangeListener. */
    public interface OnScrollChangeListener extends IScrollChangeListener {
    }

    /**
     * Held weakly so that this view does not keep a fragment reachable after the fragment is gone.
     */
    private WeakReference<Fragment> fragment;
    /**
     * Null until setListener is called, and reset to null by onDestroy; every notification checks
     * it, so a missing listener just skips that notification.
     */
    private Listener listener;
    private X5AdvancedWebView.PermissionSupport permissionSupport;
    private IScrollChangeListener scrollChangeListener;
    /**
     * Holds the client the host passed to setWebViewClient, because the real WebView slot always
     * keeps the inner client from init.
     */
    private WebViewClient customWebViewClient;
    private WebChromeClient customWebChromeClient;

    public HAdvancedWebView(Context context) {
        super(context);
        // Each constructor calls init after the base WebView is built, so the inner clients are in
        // place before the host can set anything.
        init();
    }

    public HAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HAdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This must be super.setWebViewClient: the override below only stores the host's client,
        // so calling it here would install nothing.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    listener.onUrlLoading(url);
                }
                // Returns true only when a custom client exists and claims the url; with no custom
                // client, WebView loads every url itself.
                return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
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
        });
        super.setWebChromeClient(new WebChromeClient() {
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
            public void onShowCustomView(View view, CustomViewCallback callback) {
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
        });
        // No download is started here; the Listener decides what to do. For example, url
        // .../files/report.pdf with no Content-Disposition and application/pdf gives the name
        // report.pdf.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (listener != null) {
                listener.onDownloadRequested(url, userAgent, contentDisposition, contentLength, mimetype,
                        URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });
    }

    /**
     * Replaces any earlier listener. A null fragment is still wrapped, so the fragment reference
     * itself is never null after this call.
     */
    public void setListener(Fragment fragment, Listener listener) {
        this.fragment = new WeakReference<>(fragment);
        this.listener = listener;
    }

    /** Page events in the WebViewListener form. */
    public void setListener(Fragment fragment, final WebViewListener webViewListener) {
        // Adapts webViewListener to a Listener. webViewListener must not be null, because each
        // forwarding method calls it without a check.
        setListener(fragment, new Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                webViewListener.onPageStarted(url);
                webViewListener.onPageIcon(url, favicon);
            }

            @Override
            public void onPageFinished(String url) {
                webViewListener.onPageFinished(url);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                webViewListener.onError(errorCode, description, failingUrl);
            }

            @Override
            public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
                                            String mimetype, String contentProvider) {
                webViewListener.onDownloadStart(url, userAgent, contentDisposition, contentLength, mimetype, contentProvider);
            }

            @Override
            public void onReceivedTitle(String title) {
                webViewListener.onReceivedTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webViewListener.onProgressChanged(view, newProgress);
            }

            // WebViewListener has no url-loading event, so this notice is dropped.
            @Override
            public void onUrlLoading(String url) {
            }
        });
    }

    public void setPermissionSupport(X5AdvancedWebView.PermissionSupport permissionSupport) {
        this.permissionSupport = permissionSupport;
    }

    public void setIScrollChangeListener(IScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public void setBlockNetworkImageEnabled(boolean blocked) {
        // true stops images from loading over the network while the rest of the page still loads.
        getSettings().setBlockNetworkImage(blocked);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.customWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.customWebChromeClient = client;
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

    /** Results of pages this view opened; nothing of its own to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * The listeners are cleared before stopLoading and destroy, so no callback reaches the host
     * during teardown. The view must not be used after this call.
     */
    public void onDestroy() {
        listener = null;
        scrollChangeListener = null;
        stopLoading();
        destroy();
    }

    /** Hands a url to the browser app of the device. */
    public static class ExternalBrowser {

        /** Opens url in an external browser; nothing happens when no app can show it. */
        public static void openUrl(Activity activity, String url) {
            // A null activity or url does nothing.
            if (activity == null || url == null) {
                return;
            }
            try {
                // ACTION_VIEW lets Android pick the app for the url's scheme.
                // ActivityNotFoundException is only printed, so the call returns normally.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /** Same as DownloadHelper.startDownload. */
    public static class Download {

        /**
         * Forwards to DownloadHelper.startDownload with the same arguments.
         */
        public static void start(Activity activity, String url) {
            DownloadHelper.startDownload(activity, url);
        }
    }

    /** Downloads a file through the system download manager into the public Download directory. */
    public static class DownloadHelper {

        public static void startDownload(Activity activity, String url) {
            if (activity == null || url == null) {
                return;
            }
            // getSystemService can return null; the url is then opened in a browser instead of
            // being downloaded.
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager == null) {
                ExternalBrowser.openUrl(activity, url);
                return;
            }
            // With no Content-Disposition and no MIME type, the name comes from the url alone,
            // e.g. .../a/report.pdf gives report.pdf.
            String fileName = URLUtil.guessFileName(url, null, null);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The notification stays visible while the download runs and remains after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // enqueue hands the request to the system service and returns its id, which is not
            // kept. The download runs after this method returns.
            manager.enqueue(request);
        }
    }
}

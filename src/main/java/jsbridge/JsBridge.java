/*
 * Lets a web page's scripts drive their native screen. Each @JavascriptInterface method runs on
 * the WebView's own thread and parses any JSON payload into a jsdata bean there. It then posts the
 * work to the main thread. There the call reaches the host page's WebJsCallback, often as two or
 * more callback methods in a row. The close, back, open and copy calls can instead act directly on
 * the activity, web view or clipboard. pause and resume gate most calls before they are queued,
 * and release clears the queue and drops the host, context and view, so later calls do nothing.
 */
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jsdata.ConfirmDialogData;
import jsdata.ImageSelectParams;
import jsdata.JsCallbackData;
import jsdata.ShareData2;
import jsdata.VideoLayoutData;
import navigation.AppNavigator;

/**
 * The native object a page's scripts call (registered under {@link #INTERFACE_NAME}). Every call is
 * handed to the main thread; once the page is paused calls are dropped, once released the bridge
 * forgets its host. Calls that carry a JSON payload are parsed into the jsdata beans and handed to the
 * host when it is a {@link WebJsCallback}.
 */
public class JsBridge {

    /**
     * Name that scripts use to reach this object. INTERFACE_NAME is the same string under a second
     * name.
     */
    public static final String JS_INTERFACE_NAME = "jsInterface";
    public static final String INTERFACE_NAME = JS_INTERFACE_NAME;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object host;
    private Context context;
    private View webView;
    /**
     * Checked by dispatch and openUrl when a call arrives. closePage, goBack and copyText do not
     * read it.
     */
    private boolean paused;
    private com.dravator.basic.dao.model.response.news.NewsItemBean newsItemBean;
    private String siteId;

    /** host: the page (a Fragment or Activity) that owns the web view; webView may be null. */
    public JsBridge(Object host, Context context, View webView) {
        // The host decides both where callbacks go, through callback(), and which activity
        // closePage and goBack finish.
        this.host = host;
        this.context = context;
        this.webView = webView;
    }

    public JsBridge(Context context, View webView) {
        // Without a host, callback() is null, so dispatched calls do nothing. Only closePage,
        // goBack, openUrl and copyText then have an effect, through the context.
        this(null, context, webView);
    }

    public Object getHost() {
        return host;
    }

    /** The news item the page shows (detail pages), for the page's actions on it. */
    public void setNewsItemBean(com.dravator.basic.dao.model.response.news.NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }

    public com.dravator.basic.dao.model.response.news.NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }

    /** Site of the content the page shows. */
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteId() {
        return siteId;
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
        // Pending runnables are removed first. Nulling context then makes post drop any later
        // call.
        mainHandler.removeCallbacksAndMessages(null);
        host = null;
        context = null;
        webView = null;
    }

    private void post(Runnable action) {
        // Checked twice: here to avoid queuing after release, and inside the runnable because
        // release may run between posting and running.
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
        // A fragment host that is not attached gives a null activity, and nothing is finished;
        // there is no fallback to the context in that case.
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof Activity) {
            return (Activity) host;
        }
        // When the host is neither a Fragment nor an Activity, the context is used if it is an
        // Activity.
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Closes the page's screen. */
    @JavascriptInterface
    public void closePage() {
        post(() -> {
            WebJsCallback cb = callback();
            // With a callback host the bridge finishes nothing itself: onClose and then onBack are
            // called, and the host decides.
            if (cb != null) {
                cb.onClose();
                cb.onBack();
                return;
            }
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
            // Only a com.tencent.smtt.sdk.WebView with history steps back. Any other view, or one
            // at its first page, finishes the host activity.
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
        // paused is checked on the script's thread, before the call is queued.
        if (paused) {
            return;
        }
        post(() -> {
            WebJsCallback cb = callback();
            if (cb != null) {
                // A callback host gets onOpenUrl and then onOpenPage with the same url. Without
                // one, AppNavigator opens the url from the context.
                cb.onOpenUrl(url);
                cb.onOpenPage(url);
            } else {
                AppNavigator.openUrl(context, url);
            }
        });
    }

    /** Puts the text on the clipboard. */
    @JavascriptInterface
    public void copyText(String text) {
        post(() -> {
            // context is non-null here because post runs actions only while it is set.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            }
        });
    }

    private WebJsCallback callback() {
        return host instanceof WebJsCallback ? (WebJsCallback) host : null;
    }

    /** Runs the action against the host's callback on the main thread, unless paused or released. */
    private void dispatch(CallbackAction action) {
        // paused is read when the call arrives, so a call queued before pause() still runs.
        if (paused) {
            return;
        }
        post(() -> {
            WebJsCallback cb = callback();
            if (cb != null) {
                action.run(cb);
            }
        });
    }

    private interface CallbackAction {
        void run(WebJsCallback cb);
    }

    /**
     * Null, empty or unparseable text all yield null, since Gson's parse errors are
     * RuntimeExceptions. Each caller decides whether null stops the call.
     */
    private static <T> T parse(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * One Gson shared by all bridges; Gson instances can be used from several threads, and parse
     * uses it on the script thread.
     */
    private static final Gson GSON = new Gson();

    @JavascriptInterface
    public void chooseImage(String json) {
        // Unlike showVideo and share, a null params still reaches the host, for example when the
        // page sends no options.
        ImageSelectParams params = parse(json, ImageSelectParams.class);
        dispatch(cb -> {
            cb.openImageSelector(params);
            cb.openImagePicker(params);
        });
    }

    @JavascriptInterface
    public void showVideo(String json) {
        VideoLayoutData data = parse(json, VideoLayoutData.class);
        // Without a parseable layout, nothing is dispatched.
        if (data == null) {
            return;
        }
        dispatch(cb -> {
            cb.showVideo(data);
            cb.layoutVideoPlayer(data);
        });
    }

    @JavascriptInterface
    public void pauseVideo() {
        // The method references run a callback method that takes no argument.
        dispatch(WebJsCallback::pauseVideo);
    }

    @JavascriptInterface
    public void stopVideo(String tag) {
        // The tag is passed on as given, null included, to both callback methods.
        dispatch(cb -> {
            cb.stopVideoByTag(tag);
            cb.releaseVideoForTag(tag);
        });
    }

    @JavascriptInterface
    public void releaseVideo() {
        dispatch(WebJsCallback::releaseVideoIfPlaying);
    }

    @JavascriptInterface
    public void share(String json) {
        ShareData2 data = parse(json, ShareData2.class);
        if (data == null) {
            return;
        }
        dispatch(cb -> cb.share(data));
    }

    @JavascriptInterface
    public void confirm(String json) {
        // The same dialog data goes to showConfirmDialog and then to showShareDialog.
        ConfirmDialogData data = parse(json, ConfirmDialogData.class);
        if (data == null) {
            return;
        }
        dispatch(cb -> {
            cb.showConfirmDialog(data);
            cb.showShareDialog(data);
        });
    }

    @JavascriptInterface
    public void readNews(String data) {
        dispatch(cb -> {
            cb.onReadNewsStart();
            cb.onReadNews(data);
        });
    }

    @JavascriptInterface
    public void getData(String data) {
        dispatch(cb -> cb.getData(data));
    }

    @JavascriptInterface
    public void imageList(int index, String json) {
        // The TypeToken carries the List element type that Gson needs for a generic target.
        List<JsonPicInfo> images = parse(json, new TypeToken<List<JsonPicInfo>>() {
        }.getType());
        // A missing or bad list becomes empty, so the three callbacks always get a non-null list,
        // each with the same index.
        final List<JsonPicInfo> list = images == null ? new ArrayList<>() : images;
        dispatch(cb -> {
            cb.onImageList(index, list);
            cb.onImagesLoaded(index, list);
            cb.onPicturesLoaded(index, list);
        });
    }

    @JavascriptInterface
    public void like(String data) {
        dispatch(cb -> {
            cb.onLike(data);
            cb.onFavoriteChanged(data);
        });
    }

    @JavascriptInterface
    public void collect(String data) {
        dispatch(cb -> cb.onCollect(data));
    }

    @JavascriptInterface
    public void comment(String data) {
        // Four callback methods receive the same raw text, in this order.
        dispatch(cb -> {
            cb.onCommentAction(data);
            cb.onCommentSubmit(data);
            cb.onCommentSubmitted(data);
            cb.onCommentPosted(data);
        });
    }

    @JavascriptInterface
    public void refreshComment() {
        dispatch(WebJsCallback::refreshComment);
    }

    @JavascriptInterface
    public void follow(String data) {
        dispatch(cb -> {
            cb.onFollow(data);
            cb.onSubscribe(data);
        });
    }

    @JavascriptInterface
    public void search(String data) {
        dispatch(cb -> cb.onSearch(data));
    }

    @JavascriptInterface
    public void login() {
        dispatch(cb -> {
            cb.onLogin();
            cb.onLoginStart();
        });
    }

    @JavascriptInterface
    public void explore() {
        dispatch(WebJsCallback::onExplore);
    }

    /**
     * Same name as the private callback() but with a parameter; this one is the script entry
     * point.
     */
    @JavascriptInterface
    public void callback(String json) {
        JsCallbackData data = parse(json, JsCallbackData.class);
        if (data == null) {
            return;
        }
        dispatch(cb -> {
            cb.onJsCallback(data);
            cb.onJsDataReceived(data);
        });
    }

    @JavascriptInterface
    public void reply(String json) {
        // Parses the same bean as callback(String) but hands it only to onReplyClick.
        JsCallbackData data = parse(json, JsCallbackData.class);
        if (data == null) {
            return;
        }
        dispatch(cb -> cb.onReplyClick(data));
    }

    @JavascriptInterface
    public void commentClick(String commentId) {
        dispatch(cb -> cb.onCommentClick(commentId));
    }

    @JavascriptInterface
    public void playVideo(String tag) {
        dispatch(cb -> cb.onVideoPlay(tag));
    }

    @JavascriptInterface
    public void videoLoaded(String url) {
        dispatch(cb -> cb.onVideoLoaded(url));
    }

    @JavascriptInterface
    public void shareData(String data) {
        dispatch(cb -> {
            cb.onShareData(data);
            cb.onShareUrlLoaded(data);
        });
    }

    @JavascriptInterface
    public void titleLoaded(String title) {
        dispatch(cb -> cb.onTitleLoaded(title));
    }

    @JavascriptInterface
    public void urlChanged(String url) {
        dispatch(cb -> {
            cb.onUrlChanged(url);
            cb.onPageChanged(url);
        });
    }

    @JavascriptInterface
    public void pageFinished() {
        // A finished page is reported through onPageFinished2.
        dispatch(WebJsCallback::onPageFinished2);
    }

    @JavascriptInterface
    public void refreshPage() {
        dispatch(WebJsCallback::onPageRefresh);
    }

    @JavascriptInterface
    public void newsLoaded(String data) {
        dispatch(cb -> cb.onNewsLoaded(data));
    }

    @JavascriptInterface
    public void downloadComplete(String data) {
        dispatch(cb -> cb.onDownloadComplete(data));
    }

    @JavascriptInterface
    public void authResult(String data) {
        dispatch(cb -> cb.onAuthResult(data));
    }

    @JavascriptInterface
    public void retry() {
        dispatch(WebJsCallback::onRetry);
    }

    @JavascriptInterface
    public void showEmpty() {
        dispatch(WebJsCallback::showEmpty);
    }

    @JavascriptInterface
    public void hideLoading() {
        dispatch(WebJsCallback::hideLoading);
    }
}

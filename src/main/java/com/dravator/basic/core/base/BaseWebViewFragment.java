/*
 * Hosts an X5 WebView inside an abstract fragment. initWidget connects the view to three named
 * JavaScript bridges, a chrome client and a caching view client, and sets up long-press and
 * download handling. Link clicks pass from shouldOverrideUrlLoading to handleUrl and then
 * parseUrl, which tries external intents, deep links and the app router in that order before the
 * WebView loads the page itself. Lifecycle callbacks pause and resume WebView timers, the bridge
 * lifecycle helper and shared video playback, which is matched by a player tag. Subclasses supply
 * the layout and the progress and page-finished hooks, and can override the empty UI and share
 * hooks.
 */
package com.dravator.basic.core.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.client.bridge.data.ShareData;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import app.base.CacheWebViewClient;

import net.dravator.jssdk.JsBridge2;

import app.player.VideoPlaybackManager;

import longpress.LongPressConfig;
import longpress.LongPressDialog;
import longpress.LongPressUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.jsbridge.AppJsBridge;
import app.jsbridge.SmartWebViewJavascriptBridge;
import jsbridge.JsBridge;
import app.jsbridge.JsBridgeHandler;

import app.localhtml.WebViewCallbackHelper;
import app.localhtml.WebViewClientExtension;


import deeplink.LocalResourceHelper;
import deeplink.WebCacheManager;
import deeplink.DeepLinkRouter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.Logger2;
import app.download.SpUtils;
import app.download.FileUtils;
import app.download.ResourceInterceptor;
import app.download.ToastUtils2;

import org.jetbrains.annotations.NotNull;

import navigation.AppNavigator;

import app.ui.ShareDialogManager;
import app.ui.StatusBarUtils;
import app.ui.FullScreenHelper;
import app.ui.ScanActions;
import app.ui.WebViewUtil;

import dialog.CommonDialog;

/**
 * Subclasses must implement getContentView, onWebViewPageFinished and onProgressChanged. They can
 * preassign the bridge fields before super.initWidget so that the defaults are not built.
 */
public abstract class BaseWebViewFragment extends BaseFragment {


    /**
     * Taken from the layout by id, or built in initWidget if the layout has none. onDestroy
     * detaches it from its parent and destroys it.
     */
    public X5WebView webView;
    /**
     * Registered with the WebView. onPause pauses it, and onDestroy releases it and sets it to
     * null.
     */
    public JsBridge jsInterface;
    /**
     * One-shot flag. initFontSize pushes the stored text settings to the page only on its first
     * call.
     */
    public boolean fontSizeInit = true;
    /**
     * When true, ResizeBridge sets the WebView height to the content height that the page reports.
     */
    public boolean isNewPaperReset;
    /**
     * 是否页面加载完毕
     */
    public boolean pageFinished;
    /**
     * Created on the first long press that qualifies, then reused with fresh settings on each
     * later press.
     */
    public LongPressDialog longPressDialog = null;
    /**
     * Set only by the callback of the first geolocation permission request. After that, prompts go
     * straight to the default chrome-client behaviour.
     */
    public boolean permissionGranted;

    /**
     * Holds the subclass's config, or an all-enabled default built in initWidget when
     * createLongPressConfig returns null.
     */
    public LongPressConfig longPressConfig;

    /**
     * 配置长按通用方法
     */
    public LongPressConfig createLongPressConfig() {
        // Returning null makes initWidget build a default config with copy, save and open-URL
        // enabled. Open-URL goes through openUrl.
        return null;
    }

    /**
     * handleUrl passes this to parseUrl as isJs. With false, any http URL that is not a deep link
     * is left for the WebView to load in place.
     */
    public boolean isUrlParseEnabled() {
        return false;
    }

    /**
     * Assigned by showBackDialog and cleared by that dialog's dismiss listener. While it is
     * non-null, back presses only dismiss it.
     */
    public CommonDialog backDialog;

    public boolean isNewPaperReset() {
        return isNewPaperReset;
    }

    public void setNewPaperReset(boolean newPaperReset) {
        this.isNewPaperReset = newPaperReset;
    }

    public FullScreenHelper fullScreenHelper;

    @Override
    public int getLayoutId() {
        // A zero from getContentView selects the default layout. Any other value is used as the
        // layout resource itself.
        return getContentView() == 0 ? R.layout.fragment_base_webview : getContentView();
    }

    public abstract int getContentView();

    public void onContentViewChanged(View contentView) {
    }

    /**
     * No-op result callback used by initFontSize. Whatever the page's initJs returns is discarded.
     */
    public static void onJsEvaluated(String value) {

    }


    /**
     * Does nothing while the fragment has no activity.
     */
    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Moves back one history entry per call. The host activity is finished only when the WebView
     * has no history left.
     */
    public void goBackUntilFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webView = rootView.findViewById(R.id.webView);
        if (webView == null) {
            webView = new X5WebView(getContext());
        }

        if (jsInterface == null)
            jsInterface = new JsBridge(getContext(), webView);
        webView.addJavascriptInterface(jsInterface, "");
        if (appBridge == null) {
            appBridge = new AppJsBridge(BaseWebViewFragment.this);
        }
        if (lifecycleHelper == null) {
            lifecycleHelper = new SmartWebViewJavascriptBridge(this);
        }
        if (jsBridge == null) {
            if (jsBridgeProvider == null) {
                jsBridgeProvider = new JsBridgeHandler(BaseWebViewFragment.this);
            }

            // The default JsBridge2 wraps jsBridgeProvider. Preassigning either field replaces the
            // matching default.
            jsBridge = new JsBridge2(activity, jsBridgeProvider);
        }

        // Page scripts reach the native side through these global names. "Resize" is the object
        // that evaluateWebHeight calls into.
        webView.addJavascriptInterface(appBridge, "appJSBridge");
        webView.addJavascriptInterface(new ResizeBridge(), "Resize");
        webView.addJavascriptInterface(jsBridge, "xhAppJSBridge");
        // Must run after webView is assigned, because it reads the view's X5 extension.
        configureVideoParams();
        webView.setGeolocationEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // One helper instance serves as the callback client and is also wrapped by the client
        // extension, so both paths share its state.
        WebViewCallbackHelper helper = new WebViewCallbackHelper(webView);
        webView.setWebViewCallbackClient(helper);
        webView.setWebViewClientExtension(new WebViewClientExtension(helper));
        // showCustomView and hideCustomView return early while this is null, so fullscreen video
        // needs the fragment to be attached at this point.
        if (null != getActivity() && isAdded()) {
            contentContainer = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        // The default onOpenUrl calls openUrl, which calls parseUrl with isJs true. Links opened
        // from the dialog are therefore always routed natively.
        longPressConfig = createLongPressConfig();
        if (longPressConfig == null) {
            longPressConfig =
                    LongPressConfig.builder()
                            .setEnabled(true)
                            .setCopyEnabled(true)
                            .setSaveEnabled(true)
                            .setOnOpenUrl(
                                    url -> {
                                        openUrl(url);
                                    }
                            )
                            .build();
        }
        // Downloads are not handled in-app. The URL is handed to an external ACTION_VIEW intent
        // with the BROWSABLE category.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
        });
        // The listener always returns false, even after it shows the dialog, so the WebView's own
        // long-press handling still runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Any missing piece (WebView, config or options), or a disabled option, skips the
                // dialog entirely.
                if (webView != null && longPressConfig != null && longPressConfig.getOptions() != null && longPressConfig.getOptions().isEnabled()) {
                    if (LongPressUtils.canHandleLongPress(webView)) {
                        // The hit-test extra is the link or image URL under the finger. An empty
                        // extra means there is nothing to copy or save.
                        WebView.HitTestResult result = webView.getHitTestResult();
                        String url = result.getExtra();
                        final boolean copyUrlEnabled = longPressConfig.getOptions().isCopyEnabled();
                        final boolean saveImageEnabled = longPressConfig.getOptions().isSaveEnabled();
                        if (TextUtils.isEmpty(url)) {
                            return false;
                        }

                        // Every setter is applied again on each press because the URL and options
                        // can differ from the previous one.
                        if (longPressDialog == null) {
                            longPressDialog = new LongPressDialog(getContext());
                        }
                        longPressDialog.setCancelable(true);
                        longPressDialog.setCanceledOnTouchOutside(true);
                        longPressDialog.setWebView(webView);
                        longPressDialog.setUrl(url);
                        longPressDialog.setSaveEnabled(saveImageEnabled);
                        longPressDialog.setCopyEnabled(copyUrlEnabled);
                        longPressDialog.setOnOpenUrl(longPressConfig.getOptions().getOnOpenUrl());
                        // The click handler captures this press's URL, so saving always uses the
                        // image that was pressed.
                        longPressDialog.setOnItemClickListener((dialog, position) -> onSaveClicked(url, dialog, position));
                        longPressDialog.showDialog();
                    }
                }
                return false;
            }

            // Always dismisses the dialog. Only item position 1 starts a save; other positions do
            // nothing here.
            private void onSaveClicked(String url, Dialog dialog, int position) {
                dialog.dismiss();
                if (position == 1) {
                    // Glide loads the URL as a Bitmap. On success the CustomTarget saves it as a
                    // JPEG to the album and shows a toast; on failure the listener shows a toast.
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    ToastUtils2.show("保存失败");
                                    // Returning false lets Glide continue its normal failure
                                    // handling after the toast.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false passes the bitmap on to the CustomTarget
                                    // below, which does the saving.
                                    return false;
                                }
                            })
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG);
                                    ToastUtils2.show("保存成功");
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }
        });
    }

    public void initFontSize() {
        if (fontSizeInit) {
            fontSizeInit = false;
            // Font size defaults to 2 when nothing is stored. For example, size 3 with the
            // Wi-Fi-only switch on produces "javascript:initJs(3,1)".
            int fontSize = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
            boolean isOnlyWIFi = SpUtils.getBoolean(getContext(), "WIFI_SWITCH");
            webView.evaluateJavascript("javascript:initJs(" + fontSize + "," + (isOnlyWIFi ? 1 : 0) + ")", BaseWebViewFragment::onJsEvaluated);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Checked in this order: leave fullscreen video, dismiss the back dialog, step back in
        // history. Returning false lets the host handle the back press.
        if (VideoPlaybackManager.exitFullscreenIfShown(context)) {
            return true;
        }

        if (backDialog != null) {
            backDialog.dismissDialog();
            return true;
        }

        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        final com.shuyu.gsyvideoplayer.GSYVideoBaseManager player = VideoPlaybackManager.getInstance();
        // Recorded whatever the player's tag, but only a player tagged with this fragment's
        // getVideoPlayerTag is paused.
        wasVideoPlaying = player.isPlaying();
        if (wasVideoPlaying) {
            if (player.getPlayTag().equals(getVideoPlayerTag())) {
                VideoPlaybackManager.pauseMedia();
            }
        }

        if (webView != null) {
            // The existing comment notes that pauseTimers affects every WebView, so any other
            // WebView in the process also stops running timers.
            webView.onPause();
            // 暂停整个 WebView(所有 webview);
            webView.pauseTimers();
        }
        if (lifecycleHelper != null) {
            // This class sends 0 on pause, 1 from onWebViewResumed and 2 on destroy.
            lifecycleHelper.onLifecycleChanged(0);
        }
        if (null != jsInterface) {
            jsInterface.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only if playback was running at pause time and the player still carries this
        // fragment's tag.
        if (wasVideoPlaying) {
            final com.shuyu.gsyvideoplayer.GSYVideoBaseManager player = VideoPlaybackManager.getInstance();
            if (player.getPlayTag().equals(getVideoPlayerTag())) {
                VideoPlaybackManager.resumeMedia();
            }
        }

        if (webView != null) {
            webView.onResume();
            // 恢复 pauseTimers 状态
            webView.resumeTimers();
            // The lifecycle helper is told about the resume 100 ms later, through the WebView's
            // handler, not synchronously.
            webView.postDelayed(this::onWebViewResumed, 100);
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters only if registered, so the call is made only for instances that subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        final com.shuyu.gsyvideoplayer.GSYVideoBaseManager player = VideoPlaybackManager.getInstance();
        // Shared playback is released only when it belongs to this fragment's tag. Other screens'
        // players are left running.
        if (player.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlaybackManager.releaseVideoPlayback();
        }

        // The cache singleton is also cleared on every onPageStarted.
        WebCacheManager.getInstance().clear();

        if (jsInterface != null) {
            jsInterface.release();
            jsInterface = null;
        }
        if (jsBridge != null) {
            jsBridge = null;
        }
        // Sends the destroy state 2, then detaches the callbacks before dropping the reference.
        if (lifecycleHelper != null) {
            lifecycleHelper.onLifecycleChanged(2);
            lifecycleHelper.setCallbacks(null, null);
            lifecycleHelper = null;
        }

        if (webView != null) {
            // removeAllViews on the parent removes every child of that container, which detaches
            // the WebView before destroy().
            final ViewParent parent = webView.getParent();
            if (parent != null) {
                final ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeAllViews();
            }

            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    public void hideProgressBar() {
    }

    public void hideTitleBar(boolean isFull) {

    }

    /**
     * Both overloads need initWidget to have assigned webView first.
     */
    public void evaluateJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    /**
     * Written in onPause and read in onResume to decide whether to resume the matching player.
     */
    public boolean wasVideoPlaying = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ChangeTextSizeEvent changeTextSizeEvent) {
        if (webView == null) {
            return;
        }
        int fontSize = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
        boolean isOnlyWIFi = SpUtils.getBoolean(getContext(), "WIFI_SWITCH");
        webView.evaluateJavascript("javascript:initJs(" + fontSize + "," + (isOnlyWIFi ? 1 : 0) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                //此处为 js 返回的结果
                Logger2.log("fontSize=" + webView.getContentHeight() + "js回调成功---" + s);
                //获取网页高度
                evaluateWebHeight();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(EntryUserIdEvent evt) {
        // Values are inserted as-is between single quotes. For example, param "a" and user "7"
        // give reloadData('a','7').
        webView.evaluateJavascript("javascript:reloadData('" + evt.getParam() + "','" + evt.getUserId() + "')", null);
    }


    /**
     * Built when the fragment is constructed and installed in initWidget. Its callbacks reach the
     * fragment through BaseWebViewFragment.this.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public Bitmap getDefaultVideoPoster() {
            String url = webView.getUrl();
            // For pages whose URL contains either fragment, a blank 10x10 ARGB bitmap replaces the
            // default video poster.
            if (url.contains("mapps/LIVE") || url.contains("xhmm-live-h5")) {
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            }
            return super.getDefaultVideoPoster();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress that arrives after the fragment is detached is ignored.
            if (getActivity() == null) return;
            BaseWebViewFragment.this.onProgressChanged(newProgress);
            // Progress of 99 or more counts as finished. The flag makes onWebViewPageFinished fire
            // once per load with an empty URL. WebViewClient.onPageFinished calls it as well, so a
            // subclass can be called twice for one load.
            if (newProgress >= 99) {
                if (!pageFinished) {
                    pageFinished = true;
                    BaseWebViewFragment.this.onWebViewPageFinished(view, "");
                }
            } else {
                pageFinished = false;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, final String realTitle) {
            super.onReceivedTitle(view, realTitle);
            // A title that is part of the current URL is skipped, because it is likely just URL
            // text. An empty or null title is passed on as "".
            if (TextUtils.isEmpty(realTitle) || !view.getUrl().contains(realTitle)) {
                BaseWebViewFragment.this.onReceivedTitle(realTitle == null ? "" : realTitle);
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Removing the custom view in hideCustomView also triggers the hierarchy listener,
            // which restores the normal UI.
            hideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            showCustomView(view, callback);
        }

        @Override
        public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means the chooser request is owned here. WebViewUtil receives
            // filePathCallback and must complete it.
            if (webView == null) return true;
            WebViewUtil.Companion.showFileChooser(BaseWebViewFragment.this, filePathCallback, fileChooserParams);
            return true;
        }


        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // The first prompt asks for the runtime permission. Once it has been granted, later
            // prompts fall back to the default behaviour.
            if (permissionGranted) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                WebViewUtil.Companion.requestGeolocationPermission(BaseWebViewFragment.this, origin, callback, () -> {
                    permissionGranted = true;
                    return null;
                });
            }
        }


    };

    public ViewGroup contentContainer;
    /**
     * Set while a fullscreen custom view is shown. It is cleared only by the hierarchy listener
     * when the view is removed.
     */
    public View customView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener;

    /**
     * Tells the page that the view is hidden, ignoring any exception, then removes the view. The
     * removal fires onChildViewRemoved, which finishes the cleanup.
     */
    public void hideCustomView() {
        if (customView == null || contentContainer == null) {
            return;
        }
        try {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        } catch (Exception ignored) {
        }
        contentContainer.removeView(customView);
    }

    /**
     * Only one custom view at a time: while one is showing, any new request is told at once that
     * it was hidden.
     */
    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (contentContainer == null) {
            return;
        }
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        // Finally show the custom view container.
        view.setBackgroundColor(Color.BLACK);
        // The listener must be set before addView so that adding the view fires onChildViewAdded
        // and switches to fullscreen.
        contentContainer.setOnHierarchyChangeListener(createHierarchyListener());
        final FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentContainer.addView(customView, layoutParam);
    }

    /**
     * Captured just before fullscreen hides the system UI, and passed back when the custom view is
     * removed.
     */
    public int savedUiVisibility;

    /**
     * Created once and cached. Later calls return the same listener.
     */
    public final ViewGroup.OnHierarchyChangeListener createHierarchyListener() {
        if (onHierarchyChangeListener != null) {
            return onHierarchyChangeListener;
        }
        onHierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View view, View child) {
                savedUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                CommonUtil.hideSupportActionBar(activity, true, true);
                CommonUtil.hideNavKey(activity);
                if (fullScreenHelper == null) {
                    fullScreenHelper = new FullScreenHelper(activity);
                }
                fullScreenHelper.setFullScreen(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                ((ViewGroup) parent).setOnHierarchyChangeListener(null);
                // customView is cleared here, not in hideCustomView, so the next showCustomView is
                // accepted only after the view has really left the container.
                customView = null;
                // fullScreenHelper is created in onChildViewAdded, which runs before any removal
                // of the custom view.
                fullScreenHelper.setFullScreen(false);
                fullScreenHelper.restore();
                CommonUtil.showSupportActionBar(activity, true, true);
                CommonUtil.showNavKey(activity, savedUiVisibility);
                StatusBarUtils.restoreStatusBar(activity);
            }
        };
        return onHierarchyChangeListener;
    }

    /**
     * Sends video settings through the X5 extension's misc-method call. When there is no extension
     * the step is skipped, and any exception is only printed.
     */
    public final void configureVideoParams() {
        try {
            final IX5WebViewExtension extension = webView.getX5WebViewExtension();
            if (extension != null) {
                final Bundle params = new Bundle();
                params.putBoolean("standardFullScreen", false);
                params.putBoolean("supportLiteWnd", false);
                params.putInt("DefaultVideoScreen", 1);
                extension.invokeMiscMethod("setVideoParams", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CacheWebViewClient subclass, built at construction and installed in initWidget.
     */
    public final WebViewClient webViewClient = new CacheWebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            Logger2.debug(TAG, "onPageStarted: " + url);
            // Refreshes back-navigation state and clears the web cache singleton at the start of
            // every page load.
            updateNavigationState(webView.canGoBack());
            WebCacheManager.getInstance().clear();
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            onPageError();
        }

        /**
         * 发生SSL错误时的处理
         */
        @Override
        public void onReceivedSslError(WebView arg0, SslErrorHandler arg1, SslError arg2) {
            // The handler is cancelled for every SSL error, so the load does not continue.
            arg1.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            // Three stages run in order: the caching superclass, the local-resource helper, then
            // the interceptor. Each stage can replace the response from the one before.
            WebResourceResponse response = super.shouldInterceptRequest(webView, s);
            response = LocalResourceHelper.Companion.interceptResponse(response, s);
            return ResourceInterceptor.getInstance().intercept(context, response, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Reset so that the progress callback can report the next load as finished.
            pageFinished = false;

            if (request != null) {
                Uri uri = request.getUrl();
                if (null != uri) {
                    if (!TextUtils.isEmpty(uri.toString())) {
                        // An http or https link marks back navigation as available even before the
                        // new page starts.
                        if (uri.toString().startsWith("http://")
                                || uri.toString().startsWith("https://")) {
                            updateNavigationState(true);
                        }
                    }

                    // A request with no URI returns false, and the WebView loads it normally.
                    return handleUrl(view, uri.toString());
                }
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            Logger2.debug(TAG, "shouldOverrideUrlLoading: " + s);
            if (!TextUtils.isEmpty(s)) {
                if (s.startsWith("http://")
                        || s.startsWith("https://")) {
                    updateNavigationState(true);
                }
            }

            // These schemes are launched as external ACTION_VIEW intents. The method returns true
            // even if the launch fails, so the WebView never tries to load them.
            if (s.startsWith("alipays:") || s.startsWith("alipay")
                    || s.startsWith("weixin://wap/pay?") || s.startsWith("tel:")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
            // On API levels above 23 the two substrings also match when they are separate. The
            // link is parsed as an intent URI with the BROWSABLE category, and its component and
            // selector are cleared.
            if (s.contains("platformapi/startapp") ||
                    (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && s.contains("platformapi") && s.contains("startapp"))) {
                try {
                    Intent intent;
                    intent = Intent.parseUri(s,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
            // 处理自定义scheme协议
            return handleUrl(webView, s);

        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // When the callback receives a null view, finishing, height measurement and navigation
            // state are all skipped.
            if (webView == null) {
                return;
            }
            webView.requestFocus(View.FOCUS_DOWN);
            webView.setEnabled(true);
            Logger2.debug(TAG, "onPageFinished: " + s);

            super.onPageFinished(webView, s);
            // The fragment's own webView is passed on, not the callback parameter. A height
            // measurement follows for ResizeBridge.
            onWebViewPageFinished(BaseWebViewFragment.this.webView, s);
            evaluateWebHeight();
            updateNavigationState(BaseWebViewFragment.this.webView.canGoBack());
        }
    };

    public void updateNavigationState(boolean canGoBack) {

    }

    public void onPageError() {
    }


    /**
     * Posted 100 ms after onResume so the bridge sees the resume once the WebView has restarted.
     */
    private void onWebViewResumed() {
        if (lifecycleHelper != null) {
            lifecycleHelper.onLifecycleChanged(1);
        }
    }

    /**
     * Shared players are matched by this tag. Subclasses with their own player should return a
     * distinct value.
     */
    public String getVideoPlayerTag() {
        return "Js-Video";
    }

    public abstract void onWebViewPageFinished(WebView view, String url);

    public abstract void onProgressChanged(int newProgress);

    public void onReceivedTitle(String realTitle) {
    }

    /**
     * 页面跳转
     */
    public boolean handleUrl(WebView view, String url) {

        String newTabReg = "newtab:";
        if (url.startsWith(newTabReg)) {
            url = url.substring(newTabReg.length());
        }

        // intent: URLs are parsed with the BROWSABLE category and cleared component; tel: opens
        // the dialer. For any other scheme intent stays null, and if startActivity throws, the
        // exception is swallowed and the URL falls through to parseUrl.
        if (!url.startsWith("http")) {

            Intent intent = null;
            try {
                if (url.startsWith("intent:")) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else if (url.startsWith("tel:")) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                }
                startActivity(intent);
                return true;
            } catch (Exception e) {
            }
        } else {
            // URLs that FileUtils recognises as downloads open in an external viewer and are not
            // loaded in the WebView.
            if (FileUtils.isDownloadFile(url)) {
                //直接下载
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        }

        return parseUrl(view, url, isUrlParseEnabled());
    }

    /**
     * 解析url中的参数
     */
    public HashMap<String, String> parseUrlParams(String s) {
        final HashMap<String, String> result = new HashMap<>();
        final UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        if (s == null) {
            s = "";
        }
        sanitizer.parseUrl(s);


        // Sorting happens here, but the result is a HashMap, so callers get no ordering.
        final Set<String> sortedParams = new TreeSet<>(sanitizer.getParameterSet());
        if (!sortedParams.isEmpty()) {
            for (final String parameter : sortedParams) {
                String value = sanitizer.getValue(parameter);
                result.put(parameter, value);
            }
        }
        return result;
    }

    /**
     * Built in initWidget unless preassigned. It also receives scan results from onScanResult.
     */
    public AppJsBridge appBridge;
    public SmartWebViewJavascriptBridge lifecycleHelper;

    public JsBridge2 jsBridge;

    /**
     * Used by the default long-press config. isJs true means the link always opens natively and is
     * never loaded in place.
     */
    private void openUrl(String url) {
        parseUrl(webView, url, true);
    }

    public boolean parseUrl(WebView webView, String s, boolean isJs) {
        // The account-cancellation page always loads in this WebView, before any routing.
        if (s.contains("/safeCenter/cancellationAccount")) {
            webView.loadUrl(s);
            return true;
        }

        // Routing order: DeepLinkRouter first. When isJs is set, AppNavigator may intercept next.
        // If neither handles the URL, a new "/main/url" page opens with a WebBean of type 4 and
        // title fetching on.
        if (DeepLinkRouter.Companion.route(context, s)) {
            return true;
        } else {
            if (isJs) {
                if (!AppNavigator.interceptUrl(context, s, null, null)) {
                    ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", s)).withBoolean("getHtmlTitle", true).navigation();
                }
                return true;
            }
        }
        // This point is reached only when isJs is false, so the WebView loads the URL itself.
        return isJs;
    }

    public final void evaluateWebHeight() {
        if (webView != null) {
            // The page reports its body height in CSS pixels through the "Resize" bridge.
            // ResizeBridge applies it only when isNewPaperReset is true.
            webView.evaluateJavascript("javascript:Resize.resize(document.body.getBoundingClientRect().height)", null);
        }
    }

    // 解析整数，失败时返回默认值
    public final int parseIntOrDefault(String value, int defaultValue) {
        // Both null and unparsable input return defaultValue. For example, "12" gives 12, while
        // "1.5" or "3000000000" give the default.
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Called on the JavaScript thread, so it moves to the UI thread before touching layout params.
     */
    public class ResizeBridge {
        @JavascriptInterface
        public void resize(final float height) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (isNewPaperReset()) {
                        if (null != webView) {
                            // CSS height is scaled by screen density. For example, 500 at density
                            // 3 gives 1500 px. The larger of the scaled and raw heights is used,
                            // and the width is set to the full screen width.
                            int contextHeight = (int) (height * webView.getContext().getResources().getDisplayMetrics().density);
                            ViewGroup.LayoutParams params = webView.getLayoutParams();
                            params.width = webView.getContext().getResources().getDisplayMetrics().widthPixels;
                            params.height = contextHeight > height ? contextHeight : (int) height;
                            webView.setLayoutParams(params);
                        }
                    }
                }
            });
        }
    }


    /**
     * Only builds the dialog and stores it in backDialog; nothing here calls show. Confirm passes
     * 1 to the callback, cancel passes 0, and dismissal clears the field.
     */
    public void showBackDialog(String content, String title, String okText, Function1<Integer, String> resultCallback) {
        backDialog = new CommonDialog.AlertDialogBuilder(activity)
                .setMessage(content)
                .setTitle(title)
                .setConfirmText(okText)
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        resultCallback.invoke(1);
                    }

                    @Override
                    public void onCancel() {
                        resultCallback.invoke(0);
                    }

                    @Override
                    public void onInput(String content) {

                    }
                })
                .setOnDismissListener(dialog -> {
                    backDialog = null;
                }).create();
    }

    /**
     * Created in initWidget when jsBridge is still null. It is the handler that the default
     * JsBridge2 wraps.
     */
    public JsBridgeHandler jsBridgeProvider;


    /**
     * The share and visit-count hooks below do nothing by default. Subclasses that support these
     * bridge features override them.
     */
    public String jsBridgeCopyShareUrl() {
        return null;
    }

    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> resultCallback) {
    }

    public void jsBridgeSharePoster() {
    }

    public void jsBridgeUpdateVisitCount(@NotNull String key, int count) {
    }

    public void jsBridgeSingleShare(ShareInfo shareInfo, SHARE_MEDIA shareMedia) {
    }

    /**
     * Returns null to satisfy the Kotlin Unit return type. Without an appBridge the scan result is
     * dropped.
     */
    private Unit onScanResult(String result) {
        if (appBridge != null) {
            appBridge.sendScanResult(result);
        }
        return null;
    }

    public void jsBridgeShare(ShareData shareData) {
        // Converts the bridge data and shows the share sheet with both flags false.
        // requireActivity throws if the fragment is detached.
        ShareInfo shareInfo = ShareInfo.getShareInfo(shareData);
        ShareDialogManager.getInstance().showShareSheetWithFlags(
                requireActivity(),
                shareInfo,
                false,
                false
        );
    }

    public void jsBridgeScan() {
        // The scan result comes back through onScanResult and is forwarded to the page via
        // appBridge.
        ScanActions.Companion.scanForFragment(this, this::onScanResult);
    }

    public void showShareButton(boolean visible) {
    }

    public void showLoading(boolean isHideBack) {
    }

    public void hideLoadingView() {
    }

    public void onCustomViewAttached(View view) {
    }

    public void loadHtmlData(String data) {
        // Loads with no base URL, so relative references in the markup have no origin to resolve
        // against.
        webView.loadDataWithBaseURL(null, data,
                "text/html", "utf-8", null);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void navigateToUrl(String url) {
        // Opens a new "/main/url" page without the getHtmlTitle flag that parseUrl sets.
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", url))
                .navigation();
    }
}

/*
 * Hosts a web page in a fragment with back, refresh and forward buttons, a load progress bar,
 * fullscreen HTML5 custom views and an optional long-press menu for saving images. initWidget
 * wires the buttons, web view clients, scroll listener and long-press handler, and initData loads
 * the animations that scroll events play on the bottom bar. A long press on an image opens a
 * reusable dialog; choosing item 1 requests storage permissions and then saves through a file path
 * below Android 10 or a content Uri from Android 10 up. Lifecycle callbacks forward pause, resume,
 * activity results and destroy to the web view, and webViewAttached tracks whether the view still
 * exists.
 */
package app.fragment;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.xinhuasdk.R;
import app.download.ToastUtils2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import io.reactivex.Observable;

import mvp.BasePresenter3;

import java.io.File;

import longpress.LongPressConfig;
import longpress.LongPressDialog;
import longpress.LongPressUtils;

import util.FileNameUtils;
import app.download.FileUtils;
import util.PermissionUtils;

/**
 * Subclasses change behavior by overriding the hooks isBlockNetworkImageEnabled,
 * shouldRequestStoragePermission, createMediaConfig and onUrlReceived, and receive page titles
 * through setTitleCallback.
 */
public abstract class BaseWebFragment2<P extends BasePresenter3> extends BaseTitleFragment<P>
        implements HAdvancedWebView.Listener, View.OnClickListener, X5AdvancedWebView.PermissionSupport {
    public static final String STATE_PLAYING = "playing";
    public static final String STATE_PAUSED = "paused";
    public static final String STATE_STOP = "stop";

    public static final String TAG_DEFAULT_WAP_PLAY = "defultWapPlayTag";

    /**
     * Kept from showCustomView so hideCustomView can tell the web page that fullscreen has ended.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    public String playTag = TAG_DEFAULT_WAP_PLAY;
    //底部按钮
    public ImageButton backButton;
    public ImageButton refreshButton;
    public ImageButton forwardButton;

    public View bottomView;
    public HAdvancedWebView webView;
    public LiveGSYVideoPlayer liveVideoPlayer;

    public FrameLayout fullscreenContainer;
    public View fullscreenView = null;
    public ProgressBar progressBar = null;

    //全屏视图的布局参数
    public FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams
            (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    public boolean bottomViewVisible = true;
    /**
     * Becomes true when the hide animation starts and false when the show animation starts, so it
     * records that the bar has been hidden and not whether an animation is running.
     */
    public boolean animating = false;
    public Animation bottomOutAnimation;
    public Animation bottomInAnimation;
    /**
     * Set true in initWidget and false in onDestroyView; getWebViewIfAttached uses it to return
     * null once the view hierarchy is gone.
     */
    public boolean webViewAttached;

    //添加保存图片到本地功能
    public LongPressDialog contextMenu = null;
    public RxPermissions permissionRequester;
    /**
     * Built in initWidget, either from createMediaConfig or from the legacy flags;
     * onImageLongClick reads it on every long press.
     */
    public LongPressConfig mediaConfig;

    public TitleCallback titleCallback;

    /**
     * 是否屏蔽图片
     */
    public boolean isBlockNetworkImageEnabled() {
        // initWidget passes this value to setBlockNetworkImageEnabled, so a subclass returns true
        // to stop network images from loading.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_base_webview;
    }

    //兼容旧版本，继承并返回true，可支持长按保存图片功能
    @Deprecated
    public boolean shouldRequestStoragePermission() {
        // Feeds both the long-press and save flags of the default config, so with the default
        // false a long press on an image opens no menu.
        return false;
    }

    /**
     * A non-null return replaces the config built from shouldRequestStoragePermission entirely.
     */
    public LongPressConfig createMediaConfig() {
        return null;
    }

    @Deprecated
    public void onUrlReceived(String imageUrl) {

    }

    /**
     * Target of the default config's URL callback, which forwards to the overridable
     * onUrlReceived.
     */
    private void onUrlRequested(String imageUrl) {
        onUrlReceived(imageUrl);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The page supplies its own navigation, so the inherited title bar and its divider are
        // hidden.
        titleBar.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);

        webViewAttached = true;
        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);
        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);
        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        // The activity's content frame is the parent for fullscreen views; when the fragment is
        // not attached it stays null and showCustomView does nothing.
        if (getActivity() != null && isAdded())
            fullscreenContainer = (FrameLayout) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        mediaConfig = createMediaConfig();
        if (mediaConfig == null)
            mediaConfig = LongPressConfig.builder()
                    .setLongPressEnabled(shouldRequestStoragePermission())
                    .setSaveEnabled(shouldRequestStoragePermission())
                    .setUrlCallback(imageUrl -> onUrlRequested(imageUrl))
                    .build();
        // The listener and permission support must be set before initSettings and the client
        // setters below, which replace any clients the web view installed itself.
        webView = (HAdvancedWebView) findViewById(R.id.webView);
        webView.setListener(this, this);
        webView.setPermissionSupport(this);
        webView.initSettings();
        webView.setBlockNetworkImageEnabled(isBlockNetworkImageEnabled());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every link itself instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load the back and forward icons are swapped to match the current
                // history.
                updateNavButtons();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                showCustomView(view, callback);
            }
        });
        // Acts only while bottomViewVisible is true; a scroll of more than 40 pixels up shows the
        // bar if it was hidden, and more than 40 down hides it if it is shown. Example: oldt 300
        // and t 250 is an upward move of 50, so the show animation plays.
        webView.setIScrollChangeListener(new HAdvancedWebView.IScrollChangeListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (bottomViewVisible) {
                    if ((oldt > t) && (oldt - t) > 40) {
                        if (animating)
                            bottomView.startAnimation(bottomInAnimation);
                    } else if (oldt < t && (t - oldt) > 40) {
                        if (!animating)
                            bottomView.startAnimation(bottomOutAnimation);
                    }
                }
            }
        });
        webView.setOnLongClickListener(v -> onImageLongClick(v));

        // The bar starts hidden with bottomViewVisible false, which also turns off the
        // scroll-driven show and hide until a subclass calls setBottomViewVisible(true).
        setBottomViewVisible(false);
        initProgressBar();
    }

    /**
     * Always returns false, so the long click is never consumed, even after the menu is shown.
     */
    private boolean onImageLongClick(View view) {
        if (webView != null) {
            // The menu opens only when long press is enabled in the config and the hit test lands
            // on an image; the image address comes from the hit test's extra.
            if (mediaConfig != null && mediaConfig.getOptions() != null && mediaConfig.getOptions().isLongPressEnabled() && LongPressUtils.isImageHit(webView)) {
                String url = webView.getHitTestResult().getExtra();
                boolean saveToSDCard = mediaConfig.getOptions().isSaveToSDCard();
                boolean saveToDCIM = mediaConfig.getOptions().isSaveToDCIM();
                if (!TextUtils.isEmpty(url)) {
                    // One dialog is created lazily and reused, so every setter below must run on
                    // each press to replace the previous URL, targets and options.
                    if (contextMenu == null) {
                        contextMenu = new LongPressDialog(getContext());
                    }
                    contextMenu.setWebView(webView);
                    contextMenu.setUrl(url);
                    contextMenu.setSaveToDCIM(saveToDCIM);
                    contextMenu.setSaveToSDCard(saveToSDCard);
                    contextMenu.setMenuOptions(mediaConfig.getOptions().getMenuOptions());
                    contextMenu.setOnItemClickListener((dialog, which) -> {
                        dialog.dismiss();
                        // Only item index 1 saves; any other choice just dismisses the dialog. The
                        // save runs only when RxPermissions reports the requested storage
                        // permissions granted.
                        if (which == 1) {
                            if (permissionRequester == null)
                                permissionRequester = new RxPermissions(getActivity());
                            String[] PERMISSION = PermissionUtils.getStoragePermissions(requireContext());
                            permissionRequester.request(PERMISSION)
                                    .subscribe(
                                            saveImaAsyncFg -> {
                                                if (saveImaAsyncFg) {
                                                    saveImage(url);
                                                }
                                            });
                        }
                    });
                    contextMenu.show();
                    return false;
                }
            }
        }
        return false;
    }

    @SuppressLint("CheckResult")
    public void saveImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Android 10 and later save through a content Uri, earlier versions through a directory
        // path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImageFromUrl(url, FileUtils.getImageDirPath(getContext(), true));
        } else {
            saveImageFromUrlQ(url, FileUtils.createImageUri(getContext()));
        }

    }
    /**
     * Decodes only the image bounds to read the MIME type without loading pixels; a GIF gets
     * ".gif" and anything else ".jpg", appended to a name built from the URL. Returns null if
     * either argument is empty.
     */
    public String buildImageFileName(String url, String path) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return PictureMimeType.isGif(options.outMimeType) ? FileNameUtils.toFileName(url) + ".gif" : FileNameUtils.toFileName(url) + ".jpg";
        }
        return null;
    }
    @SuppressLint("CheckResult")
    public void saveImageFromUrl(String url, String destFilePath) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(destFilePath)) {
            return;
        }
        // Glide's blocking get runs on the io scheduler and the copy and toasts on the main
        // thread; an exception from the download reaches the error handler, which shows a failure
        // toast.
        Observable.<File>create(emitter -> {
            // Integer.MIN_VALUE for both sizes is Glide's marker for the original image size, so
            // the cached file is the full download.
            emitter.onNext((File) Glide.with(context)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) {
                        ToastUtils2.show("\u4fdd\u5b58\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u6b63\u5e38");
                        return;
                    }
                    // The file name depends on the downloaded file's MIME type, so it can only be
                    // built after the download.
                    File appDir = new File(destFilePath, buildImageFileName(url, file.getPath()));
                    // An existing file with the same name counts as already saved: the success
                    // toast is shown and nothing is copied or scanned.
                    if (appDir.exists()) {
                        ToastUtils2.show("\u4fdd\u5b58\u6210\u529f,\u8bf7\u5230\u76f8\u518c\u67e5\u770b");
                        return;
                    }
                    FileUtils.copyFile(file, appDir);
                    // The media-scan broadcast lets gallery apps find the new file.
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(appDir.getPath()))));
                    ToastUtils2.show("\u4fdd\u5b58\u6210\u529f,\u8bf7\u5230\u76f8\u518c\u67e5\u770b");
                }, throwable -> showSaveFailed(throwable));
    }

    /**
     * Shows the same failure toast as the null-file branch.
     */
    public static void showSaveFailed(Throwable throwable) throws Exception {
        ToastUtils2.show("\u4fdd\u5b58\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u6b63\u5e38");
    }

    /**
     * 适配Android 10资源保存过程
     *
     * @param url
     */
    @SuppressLint("CheckResult")
    public void saveImageFromUrlQ(String url, Uri outUri) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Repeats the version check so a direct call below Android 10 does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        Observable.<File>create(emitter -> {
            emitter.onNext((File) Glide.with(context)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) {
                        ToastUtils2.show("\u4fdd\u5b58\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u6b63\u5e38");
                        return;
                    }
                    // The target Uri is turned back into a file path only to check for an existing
                    // file and to build the scan broadcast; the copy itself writes to the Uri.
                    File dest = new File(PictureFileUtils.getPath(getContext(), outUri));
                    if (dest.exists()) {
                        ToastUtils2.show("\u4fdd\u5b58\u6210\u529f,\u8bf7\u5230\u76f8\u518c\u67e5\u770b");
                        return;
                    }
                    FileUtils.copyToUri(getContext(), file.getPath(), outUri);
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dest.getPath()))));
                    ToastUtils2.show("\u4fdd\u5b58\u6210\u529f,\u8bf7\u5230\u76f8\u518c\u67e5\u770b");
                }, throwable -> showSaveError(throwable));
    }

    public static void showSaveError(Throwable throwable) throws Exception {
        ToastUtils2.show("\u4fdd\u5b58\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u6b63\u5e38");
    }

    /**
     * Forwards the RxPermissions result to the web view's callback; a null listener simply ignores
     * the result.
     */
    public static void notifyPermissionResult(X5AdvancedWebView.PermissionCallback listener, Boolean aBoolean) throws Exception {
        if (listener != null)
            listener.onResult(aBoolean);
    }

    @Override
    public void setJsVideoView(View jsVideoView) {
        super.setJsVideoView(jsVideoView);
    }

    /**
     * Called by the web view when page content needs permissions; the permission requester is
     * created lazily and shared with the image save path.
     */
    @Override
    @SuppressLint("CheckResult")
    public void requestPermission(final X5AdvancedWebView.PermissionCallback listener) {
        if (permissionRequester == null)
            permissionRequester = new RxPermissions(getActivity());
        String[] PERMISSION = PermissionUtils.getWebPermissions(requireContext());
        permissionRequester.request(PERMISSION)
                .subscribe(
                        aBoolean -> notifyPermissionResult(listener, aBoolean));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both animations keep their end state, and their listeners drive the animating flag and
        // the bar's visibility that the scroll listener in initWidget depends on.
        bottomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        bottomOutAnimation.setFillAfter(true);
        bottomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hidden state is made final by removing the bar from layout once the
                // slide-out ends.
                bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        bottomInAnimation.setFillAfter(true);
        bottomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is restored at the start so the slide-in is seen.
                animating = false;
                bottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        progressBar.setMax(100);
        // The drawable is set as the progress drawable even though the variable is named
        // indeterminate.
        Drawable indeterminateDrawable = getResources().getDrawable(R.drawable.color_progressbar);
        progressBar.setProgressDrawable(indeterminateDrawable);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);// 设置进度值
        // Progress runs from 0 to 100; at 100 the bar is hidden, and nothing in this class shows
        // it again after that.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);// 隐藏进度条
        }
    }

    @Override
    public void onUrlLoading(String url) {

    }

    /**
     * 页面加载完成
     */
    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String contentProvider) {
        // Any download the page starts is handed to the web view's download helper with the
        // fragment's context cast to an Activity.
        HAdvancedWebView.DownloadHelper.startDownload((Activity) context, url);
    }
    /**
     * Lets callers avoid touching a web view whose views were destroyed; after onDestroy the field
     * itself is null too.
     */
    public HAdvancedWebView getWebViewIfAttached() {
        return webViewAttached ? webView : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results, such as file chooser picks, to the web view after the fragment's own
        // handling.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down the views, so getWebViewIfAttached returns null
        // from here on.
        webViewAttached = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The web view is destroyed and nulled here; onClick and updateNavButtons check for
            // null, but onPause and onResume do not.
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Pausing the web view first stops page activity such as media before the fragment pauses.
     */
    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    /**
     * The fragment resumes first, then the web view.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Page titles go only to the registered callback; with none set they are dropped.
     */
    @Override
    public void onReceivedTitle(String title) {
        if (titleCallback != null) {
            titleCallback.onTitleChanged(title);
        }
    }

    /**
     * Each button acts only when the web view exists and, for back and forward, when history
     * allows the move.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == refreshButton) {
            if (webView != null) {
                webView.reload();
            }
        } else if (v == forwardButton) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }

    /**
     * 设置底部栏是否显示
     */
    public void setBottomViewVisible(boolean visible) {
        // Also gates the scroll listener, so false both hides the bar and stops scroll-driven
        // animation.
        this.bottomViewVisible = visible;
        if (visible) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }

    /**
     * Reads the field once into a local so the null check and the calls below use the same
     * instance.
     */
    public void updateNavButtons() {
        WebView webView = this.webView;
        if (webView == null) {
            return;
        }
        if (webView.canGoForward()) {
            forwardButton.setImageResource(R.drawable.default_wap_forward_press_enable);
        } else {
            forwardButton.setImageResource(R.drawable.default_wap_forward_press);
        }
        if (webView.canGoBack()) {
            backButton.setImageResource(R.drawable.default_wap_back_press_enable);
        } else {
            backButton.setImageResource(R.drawable.default_wap_back_press);
        }
    }

    /**
     * Places the page's fullscreen view over the activity's whole content area with match-parent
     * size and a black background.
     */
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (fullscreenContainer == null) {
            return;
        }
        // Only one fullscreen view is kept; a second request is ended at once through its own
        // callback and not shown.
        if (fullscreenView != null) {
            callback.onCustomViewHidden();
            return;
        }
        fullscreenView = view;
        customViewCallback = callback;
        fullscreenView.setVisibility(View.VISIBLE);
        fullscreenView.setBackgroundColor(Color.BLACK);
        fullscreenContainer.addView(fullscreenView, fullscreenLayoutParams);
    }

    /**
     * Returns early when nothing is shown or there is no container, so repeated calls are
     * harmless.
     */
    public void hideCustomView() {
        if (fullscreenView == null || fullscreenContainer == null) {
            return;
        }
        // Exceptions from the callback are swallowed so the view is still removed below.
        try {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        } catch (Exception e) {
        }
        fullscreenView.setVisibility(View.GONE);
        // Clearing the field after removal lets showCustomView accept the next fullscreen request.
        fullscreenContainer.removeView(fullscreenView);
        fullscreenView = null;
    }

    /**
     * Receives each page title from onReceivedTitle once registered with setTitleCallback.
     */
    public interface TitleCallback {
        void onTitleChanged(String title);
    }
}

/*
 * Hosts an X5 WebView with a bottom bar of back, refresh and forward buttons, a load progress bar,
 * and a full-screen slot in the activity content view for pages that request a custom view such as
 * video. initWidget wires the web view, its clients and the listeners. A long press on an image
 * opens a LongPressDialog; choosing save asks for storage permission, downloads the image with
 * Glide on an IO thread, then copies it into a MediaStore Uri on Android Q and later, or into a
 * pictures directory before Q. Scrolling slides the bottom bar in or out through two animations
 * whose listeners keep bottomHidden current. webViewAttached and the nulling in onDestroy control
 * when the web view is exposed.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.xinhuasdk.R;
import app.download.ToastUtils2;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import java.io.File;

import longpress.LongPressConfig;
import longpress.LongPressDialog;
import longpress.LongPressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.tbruyelle.rxpermissions2.RxPermissions;

import mvp.BasePresenter3;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.schedulers.Schedulers;

import util.FileNameUtils;
import app.download.FileUtils;
import util.PermissionUtils;

public abstract class X5WebFragment<P extends BasePresenter3> extends BaseTitleFragment<P> implements X5AdvancedWebView.Listener, View.OnClickListener, X5AdvancedWebView.PermissionSupport {

    public static final String STATE_PLAYING = "playing";
    public static final String STATE_PAUSED = "paused";
    public static final String STATE_STOP = "stop";
    public static final String DEFAULT_PLAY_TAG = "defultX5WapPlayTag";
    public String playTag = DEFAULT_PLAY_TAG;

    /**
     * The activity's android.R.id.content view, found in initWidget only while the fragment is
     * attached; a custom view is added here so it covers the whole screen.
     */
    public ViewGroup contentContainer;

    /**
     * Non-null while a full-screen view is showing; showCustomView uses this to refuse a second
     * one.
     */
    public View customView = null;

    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    public FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    public ProgressBar progressBar = null;
    public LiveGSYVideoPlayer videoPlayer;
    public X5AdvancedWebView webView;
    public ImageButton btnBack;
    public ImageButton btnForward;
    public ImageButton btnRefresh;
    public View bottomView;
    /**
     * Set by setBottomVisible; the bottom bar slides in and out on scroll only while this is true.
     */
    public boolean autoHideBottom = true;
    /**
     * Changed by the animation listeners when an animation starts, not by setBottomVisible.
     */
    public boolean bottomHidden = false;
    public Animation bottomInAnim;
    public Animation bottomOutAnim;
    public TitleListener titleListener;
    public LongPressConfig webViewConfig;
    /**
     * True from initWidget until onDestroyView; getWebView returns null at any other time.
     */
    public boolean webViewAttached;
    public RxPermissions rxPermissions;
    /**
     * Created on first use and reused, so each long press reconfigures the same dialog.
     */
    public LongPressDialog longPressDialog = null;

    /**
     * RxPermissions emits true only when every requested permission was granted.
     */
    private void saveImageIfGranted(String imageUrl, Boolean perm) throws Exception {
        if (perm) {
            saveImage(imageUrl);
        }
    }

    /**
     * The dialog is dismissed for any option, but only option 1 starts the permission request and
     * save.
     */
    private void onLongPressOption(final String imageUrl, final Dialog d, final int r) {
        d.dismiss();
        if (r == 1) {
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(getActivity());
            }
            rxPermissions.request(PermissionUtils.getStoragePermissions(requireContext())).subscribe(perm -> saveImageIfGranted(imageUrl, perm));
        }
    }

    private void onWebLinkCallback(String url) {
        onSharedLink(url);
    }

    /**
     * Only moves larger than 40 px count. Example: oldt 300 to t 250 is 50 toward the top and
     * slides the bar back in if it is hidden; oldt 300 to t 320 is 20 and is ignored; oldt 300 to
     * t 360 slides it out if it is visible.
     */
    private void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (autoHideBottom) {
            if (oldt > t && oldt - t > 40) {//向下移动
                if (bottomHidden) {
                    bottomView.startAnimation(bottomInAnim);
                }
            } else if (oldt < t && t - oldt > 40 && !bottomHidden) {//向上移动
                bottomView.startAnimation(bottomOutAnim);
            }
        }
    }

    public static LongPressConfig getWebViewConfig(X5WebFragment x5WebFragment) {
        return x5WebFragment.webViewConfig;
    }

    public static LongPressDialog setLongPressDialog(X5WebFragment x5WebFragment, LongPressDialog longPressDialog) {
        x5WebFragment.longPressDialog = longPressDialog;
        return x5WebFragment.longPressDialog;
    }

    public static LongPressDialog getLongPressDialog(X5WebFragment x5WebFragment) {
        return x5WebFragment.longPressDialog;
    }

    public static boolean setBottomHidden(X5WebFragment x5WebFragment, boolean isBottomHidden) {
        x5WebFragment.bottomHidden = isBottomHidden;
        return x5WebFragment.bottomHidden;
    }

    /**
     * Forwards the permission result to the web view's callback; a null callback drops the result.
     */
    public static void notifyPermissionResult(X5AdvancedWebView.PermissionCallback callback, Boolean perm) throws Exception {
        if (callback != null) {
            callback.onResult(perm);
        }
    }

    public static void onSaveImageError(Throwable throwable) throws Exception {
        ToastUtils2.show("保存失败,请检查网络是否正常");
    }


    /**
     * get() blocks until Glide has the original-size image file, so this must run off the main
     * thread; the callers use Schedulers.io.
     */
    private void fetchImageForAlbum(String imageUrl, ObservableEmitter<File> emitter) throws Exception {
        File imageFile = Glide.with(context).load(imageUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        emitter.onNext(imageFile);
        emitter.onComplete();
    }

    /**
     * Runs on the main thread. A null file means the download failed. If the file behind the Uri
     * already exists, the save is reported as a success without copying; otherwise the image is
     * copied in and a media scan is broadcast so galleries pick it up.
     */
    private void saveImageToAlbum(Uri uri, File file) throws Exception {
        if (file == null) {
            ToastUtils2.show("保存失败,请检查网络是否正常");
            return;
        }
        File path = new File(PictureFileUtils.getPath(getContext(), uri));
        if (path.exists()) {
            ToastUtils2.show("保存成功,请到相册查看");
            return;
        }
        FileUtils.copyToUri(getContext(), file.getPath(), uri);
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path.getPath()))));
        ToastUtils2.show("保存成功,请到相册查看");
    }

    public static void onSaveAlbumError(Throwable throwable) throws Exception {
        ToastUtils2.show("保存失败,请检查网络是否正常");
    }

    private void fetchImageForShare(String imageUrl, ObservableEmitter<File> emitter) throws Exception {
        File imageFile = Glide.with(context).load(imageUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        emitter.onNext(imageFile);
        emitter.onComplete();
    }

    /**
     * The file name depends on the image type read from the downloaded file; an existing file of
     * that name counts as already saved, so repeat saves of one URL do not copy again.
     */
    private void saveImageToDirectory(String directory, String imageUrl, File file) throws Exception {
        if (file == null) {
            ToastUtils2.show("保存失败,请检查网络是否正常");
            return;
        }
        String fileName = buildImageFileName(imageUrl, file.getPath());
        File path = new File(directory, fileName);
        if (path.exists()) {
            ToastUtils2.show("保存成功,请到相册查看");
            return;
        }
        FileUtils.copyFile(file, path);
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path.getPath()))));
        ToastUtils2.show("保存成功,请到相册查看");
    }

    @SuppressLint("CheckResult")
    public void onWebViewLongPress(WebView webView, MotionEvent event) {
        if (webView == null) {
            return;
        }
        if (webViewConfig == null || webViewConfig.getOptions() == null || !webViewConfig.getOptions().isLongPressEnabled()) {//配置开关
            return;
        }
        if (!LongPressUtils.isImageHit(webView)) {
            return;
        }
        final String url = webView.getHitTestResult().getExtra();
        final boolean isDownloadImage = webViewConfig.getOptions().isSaveImageEnabled();
        final boolean isShared = webViewConfig.getOptions().isShareEnabled();
        final boolean showDownloadVideo = webViewConfig.getOptions().isDownloadVideoEnabled();

        if (!TextUtils.isEmpty(url)) {
            if (longPressDialog == null) {
                longPressDialog = new LongPressDialog(getActivity());
            }
            longPressDialog.setWebView(webView);
            longPressDialog.setTouchX(event.getX());
            longPressDialog.setTouchY(event.getY());
            longPressDialog.setUrl(url);
            longPressDialog.setShareEnabled(isShared);
            longPressDialog.setDownloadVideoEnabled(showDownloadVideo);
            longPressDialog.setSaveImageEnabled(isDownloadImage);
            longPressDialog.setVideoDownloadCallback(webViewConfig.getOptions().getVideoDownloadCallback());
            longPressDialog.setShareCallback(webViewConfig.getOptions().getShareCallback());
            longPressDialog.setOnItemClickListener((d, r) -> onLongPressOption(url, d, r));
            longPressDialog.show();
        }
    }


    /**
     * An exception from the page's callback is swallowed so the view is still removed and
     * customView cleared; customViewCallback keeps its old value.
     */
    public void hideCustomView() {

        if (customView == null || contentContainer == null) {
            return;
        }

        try {
            if (customViewCallback != null)
                customViewCallback.onCustomViewHidden();
        } catch (Exception e) {
        }

        contentContainer.removeView(customView);

        customView = null;
    }

    /**
     * While another custom view is showing, the new one is turned down by telling its callback it
     * is hidden right away.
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

        view.setBackgroundColor(Color.BLACK);

        contentContainer.addView(customView, fullscreenLayoutParams);
    }

    /**
     * Chooses the enabled or disabled icon for each button from the web view's history; called
     * after every finished page load.
     */
    public void updateNavButtons() {
        if (webView == null) return;

        if (webView.canGoForward()) {

            btnForward.setImageResource(R.drawable.default_wap_forward_press_enable);
        } else {
            btnForward.setImageResource(R.drawable.default_wap_forward_press);
        }
        if (webView.canGoBack()) {
            btnBack.setImageResource(R.drawable.default_wap_back_press_enable);
        } else {
            btnBack.setImageResource(R.drawable.default_wap_back_press);
        }
    }

    /**
     * These hooks return defaults that subclasses can override: network images are not blocked, an
     * initial URL is assumed so cache options are applied, and the default config turns long press
     * off because video and two-finger zoom are both false.
     */
    public boolean isBlockNetworkImage() {
        return false;
    }

    public boolean hasInitialUrl() {
        return true;
    }

    public boolean isTwoFingerZoom() {
        return false;
    }

    public boolean isAllowVideo() {
        return false;
    }

    public boolean shouldUseLocalPage() {
        return false;
    }

    /**
     * inJustDecodeBounds reads only the header, so outMimeType is set without decoding pixels. A
     * GIF is named FileNameUtils.getFileName(url) + ".gif"; any other type, or a file whose type
     * cannot be read, gets ".jpg". An empty URL or path gives null.
     */
    public String buildImageFileName(String url, String imageFile) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(imageFile)) return null;
        //获取图片类型
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile, options);

        if (PictureMimeType.isGif(options.outMimeType)) {
            return FileNameUtils.getFileName(url) + ".gif";
        } else {
            return FileNameUtils.getFileName(url) + ".jpg";
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestPermission(final X5AdvancedWebView.PermissionCallback requestCall) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
        }

        rxPermissions.request(PermissionUtils.getWebPermissions(requireContext())).subscribe(perm -> notifyPermissionResult(requestCall, perm));
    }

    /**
     * Returning null makes initWidget build a default config from isAllowVideo and
     * isTwoFingerZoom.
     */
    public LongPressConfig createWebViewConfig() {
        return null;
    }

    public X5AdvancedWebView getWebView() {
        return webViewAttached ? webView : null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        bottomOutAnim.setFillAfter(true);
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomHidden = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        bottomInAnim.setFillAfter(true);
        bottomInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomHidden = false;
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

    /**
     * A maximum of 100 matches the 0 to 100 progress values given to onProgressChanged.
     */
    public final void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);
        webViewAttached = true;
        btnBack = (ImageButton) findViewById(R.id.wapBack);
        btnBack.setOnClickListener(this);
        btnRefresh = (ImageButton) findViewById(R.id.wapRefresh);
        btnRefresh.setOnClickListener(this);
        btnForward = (ImageButton) findViewById(R.id.wapForward);
        btnForward.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);

        if (getActivity() != null && isAdded()) {
            contentContainer = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        webViewConfig = createWebViewConfig();
        if (webViewConfig == null) {
            LongPressConfig.Builder webViewConfigBuilder = LongPressConfig.builder()
                    .setEnabled(isAllowVideo() || isTwoFingerZoom())
                    .setAllowVideo(isAllowVideo())
                    .setTwoFingerZoom(isTwoFingerZoom());
            // Links reported by the web view reach onSharedLink.
            webViewConfig = webViewConfigBuilder.setLinkCallback(link -> onWebLinkCallback(link)).build();
        }
        webView = (X5AdvancedWebView) findViewById(R.id.webView);
        webView.setListener(this, this);
        webView.setPermissionSupport(this);
        webView.initSettings();
        if (hasInitialUrl()) {
            webView.setCacheOptions(shouldUseLocalPage(), false);
        }
        webView.setBlockNetworkImageEnabled(isBlockNetworkImage());
        // Returning false lets the web view load every URL itself, and onPageFinished keeps the
        // nav button icons in step with history.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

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
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                showCustomView(view, callback);
            }
        });
        // Scroll changes drive the bottom bar's hide and show logic.
        webView.setIScrollChangeListener((l, t, oldl, oldt) -> onScrollChanged(l, t, oldl, oldt));

        webView.setOnLongClickListener(new View.OnLongClickListener() {

            // The outer saveImage has to be named with X5WebFragment.this, because this
            // two-argument method shares the name and hides it inside the anonymous class.
            private void saveImage(String imageUrl, Boolean perm) throws Exception {
                if (perm) {
                    X5WebFragment.this.saveImage(imageUrl);
                }
            }

            private void onOption(String imageUrl, Dialog d, int r) {
                d.dismiss();
                if (r == 1) {
                    if (rxPermissions == null) {
                        rxPermissions = new RxPermissions(getActivity());
                    }
                    rxPermissions.request(PermissionUtils.getStoragePermissions(requireContext())).subscribe(perm -> saveImage(imageUrl, perm));
                }
            }

            @Override
            public boolean onLongClick(View v) {
                if (webView == null) {
                    return false;
                }
                if (webViewConfig == null || webViewConfig.getOptions() == null || !webViewConfig.getOptions().isLongPressEnabled()) {//配置开关
                    return false;
                }
                if (!LongPressUtils.isImageHit(webView)) {
                    return false;
                }
                final String url = webView.getHitTestResult().getExtra();
                final boolean isDownloadImage = webViewConfig.getOptions().isSaveImageEnabled();
                final boolean isShared = webViewConfig.getOptions().isShareEnabled();

                if (!TextUtils.isEmpty(url)) {
                    if (longPressDialog == null) {
                        longPressDialog = new LongPressDialog(getContext());
                    }
                    longPressDialog.setWebView(webView);
                    longPressDialog.setUrl(url);
                    longPressDialog.setShareEnabled(isShared);
                    longPressDialog.setSaveImageEnabled(isDownloadImage);
                    longPressDialog.setShareCallback(webViewConfig.getOptions().getShareCallback());
                    longPressDialog.setOnItemClickListener((d, r) -> onOption(url, d, r));
                    longPressDialog.show();
                }
                return false;

            }
        });
        // Starts with the bar hidden and auto-hide off; a subclass has to call
        // setBottomVisible(true) to get the bar and its scroll behaviour.
        setBottomVisible(false);

        initProgressBar();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_base_x5webview;
    }

    public void onSharedLink(String link) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the web view so it can finish anything it started from the
        // page.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == btnRefresh) {
            if (webView != null) {
                webView.reload();
            }
        } else if (v == btnForward) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // From here getWebView returns null, although the field stays set until onDestroy.
        webViewAttached = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onReceivedTitle(String title) {
        if (titleListener != null) {
            titleListener.onTitleChanged(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDownloadRequested(String url, String fileName, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        HAdvancedWebView.ExternalBrowser.openUrl((Activity) context, url);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * These web view callbacks do nothing here; subclasses override them as needed.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Sets visibility and auto-hide together, without changing bottomHidden.
     */
    public void setBottomVisible(boolean isVisible) {
        autoHideBottom = isVisible;
        if (isVisible) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    @Override
    public void setupRootView(View rootView) {
        super.setupRootView(rootView);
    }

    @SuppressLint("CheckResult")
    public void saveImage(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImageLegacy(url, FileUtils.getPictureDirPath(getContext(), true));
        } else {
            saveImageToAlbumQ(url, FileUtils.createImageUri(getContext()));
        }
    }

    @SuppressLint("CheckResult")
    public void saveImageToAlbumQ(final String imageUrl, final Uri uri) {
        if (TextUtils.isEmpty(imageUrl)) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        Observable.<File>create((emitter) -> fetchImageForAlbum(imageUrl, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> saveImageToAlbum(uri, f), e -> onSaveAlbumError(e));
    }

    @SuppressLint("CheckResult")
    public void saveImageLegacy(final String url, final String localPicPath) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(localPicPath)) return;
        Observable.<File>create((emitter) -> fetchImageForShare(url, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> saveImageToDirectory(localPicPath, url, f), e -> onSaveImageError(e));
    }

    /**
     * Gets each page title the web view reports, through onReceivedTitle.
     */
    public interface TitleListener {

        /**
         * webView 加载标题
         */
        void onTitleChanged(String title);
    }


}

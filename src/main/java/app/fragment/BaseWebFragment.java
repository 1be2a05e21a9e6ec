/*
 * Hosts an X5 WebView page with a bottom bar of back, refresh and forward buttons, a load progress
 * bar, fullscreen custom views and a long-press image menu. initData loads the bottom bar
 * animations, and initWidget wires the buttons, web clients, scroll and touch listeners. Scrolling
 * more than 40 pixels slides the bottom bar out or in, but only while setBottomVisible(true) is in
 * effect. A long press on an image opens a dialog, and its save action requests storage
 * permission, then saveImage downloads the picture with Glide on an io thread and copies it to a
 * file below Android Q or through a content Uri on Q and above. Subclasses tune behaviour through
 * hooks such as createLongPressConfig, isAutoLoadEnabled, isCacheEnabled and
 * isNetworkImageBlocked.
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
import android.view.GestureDetector;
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
import com.dravator.xinhuasdk.databinding.FragmentBaseX5webviewBinding;
import app.download.ToastUtils2;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

import longpress.LongPressConfig;
import longpress.LongPressDialog;
import longpress.LongPressUtils;

import mvp.BasePresenter3;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import util.FileNameUtils;
import app.download.FileUtils;
import util.PermissionUtils;

/**
 * 基类-webview
 */

public abstract class BaseWebFragment<P extends BasePresenter3> extends BaseFragment3<FragmentBaseX5webviewBinding, P>
        implements X5AdvancedWebView.Listener, View.OnClickListener, X5AdvancedWebView.PermissionSupport {

    /**
     * True from initWidget until onDestroyView; getWebViewIfReady returns the web view only while
     * it is set.
     */
    public boolean webViewReady;
    public X5AdvancedWebView webView;
    public ViewGroup contentContainer;
    public String playTag = DEFAULT_TAG;
    public static final String STATE_PLAYING = "playing";
    public static final String STATE_PAUSED = "paused";
    public static final String STATE_STOP = "stop";

    public LiveGSYVideoPlayer livePlayer;

    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton refreshButton;
    public View bottomView;

    public TitleListener titleListener;
    public Animation hideAnimation;
    public Animation showAnimation;


    /**
     * Callback of the custom view currently shown fullscreen, told it was hidden in
     * hideFullscreenView.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public LongPressConfig longPressConfig;
    public RxPermissions permissionRequester;
    /**
     * Non-null exactly while a custom view has been added to contentContainer by
     * showFullscreenView.
     */
    public View fullscreenView = null;
    public ProgressBar progressBar = null;
    public GestureDetector gestureDetector;

    public FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public static final String DEFAULT_TAG = "defultX5WapPlayTag";


    /**
     * Gate for the scroll-driven bottom bar animations; setBottomVisible(false) turns them off.
     */
    public boolean bottomVisible = true;
    /**
     * Set when an animation starts rather than when it ends, so continued scrolling in the same
     * direction does not restart the same animation.
     */
    public boolean bottomHidden = false;

    /**
     * Created on the first long press and reused, reconfigured each time.
     */
    public LongPressDialog longPressDialog = null;

    private void saveImageIfGranted(String extra, Boolean granted) throws Exception {
        if (granted) {
            saveImage(extra);
        }
    }

    /**
     * The dialog is always dismissed first; only action 1 is handled, and it saves the image at
     * extra once storage permission is granted.
     */
    private void handleLongPressAction(String extra, Dialog dialog, int action) {
        dialog.dismiss();
        if (action == 1) {
            if (permissionRequester == null) {
                permissionRequester = new RxPermissions(getActivity());
            }
            String[] permissions = PermissionUtils.getStoragePermissions(requireContext());
            // A denied permission does nothing; a granted one calls saveImage with the
            // long-pressed image URL.
            permissionRequester.request(permissions).subscribe(granted -> saveImageIfGranted(extra, granted));
        }
    }

    private void onUrlSelected(String url) {
        onPageLoadUrl(url);
    }

    /**
     * Moves of 40 pixels or less are ignored. For example, oldTop 300 and top 250 is an upward
     * scroll of 50, so a hidden bar slides back in; oldTop 250 and top 300 slides a shown bar out.
     */
    private void handleScrollChanged(int left, int top, int oldLeft, int oldTop) {
        if (!bottomVisible) {
            return;
        }
        if (oldTop > top && oldTop - top > 40) {
            if (bottomHidden) {
                bottomView.startAnimation(showAnimation);
            }
        } else if (oldTop < top && top - oldTop > 40) {
            if (!bottomHidden) {
                bottomView.startAnimation(hideAnimation);
            }
        }
    }

    /**
     * Only long presses are looked for here; when the detector returns false the WebView still
     * handles the touch itself.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        // 处理长按
        return gestureDetector.onTouchEvent(event);
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }


    /**
     * Downloads are not handled in the page; the URL goes to an external browser, which needs
     * context to be an Activity.
     */
    @Override
    public void onDownloadRequested(String url, String userAgent, String content, long contentLength, String mimeType, String contentDisposition) {
        HAdvancedWebView.ExternalBrowser.openUrl((Activity) context, url);
    }

    /**
     * A null callback is ignored; otherwise the combined grant result is passed on.
     */
    public static void callPermissionResult(X5AdvancedWebView.PermissionCallback callback, Boolean granted)
            throws Exception {
        if (callback != null) {
            callback.onResult(granted);
        }
    }

    /**
     * The RxPermissions instance is created on first use and shared with the long-press save path.
     */
    @Override
    @SuppressLint("CheckResult")
    public void requestPermission(X5AdvancedWebView.PermissionCallback callback) {
        if (permissionRequester == null) {
            permissionRequester = new RxPermissions(getActivity());
        }
        String[] permissions = PermissionUtils.getWebViewPermissions(requireContext());
        permissionRequester.request(permissions).subscribe(granted -> callPermissionResult(callback, granted));
    }


    @Override
    public void onPageStarted(String url, Bitmap bitmap) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    /**
     * The hide animation marks the bar hidden at its start and sets it GONE at its end; the show
     * animation makes it VISIBLE at its start. Fill-after keeps each animation's final position.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Wires the page; setBottomVisible(false) at the end starts with the bar hidden and scroll
     * animations off until a subclass enables them.
     */
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        webViewReady = true;

        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);

        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);

        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);

        bottomView = findViewById(R.id.bottomView);
        // The activity content view is the parent for fullscreen custom views and is only looked
        // up while the fragment is attached; without it fullscreen views are never shown.
        if (null != getActivity() && isAdded()) {
            contentContainer = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        longPressConfig = createLongPressConfig();
        // A null from createLongPressConfig falls back to a default config whose URL menu and URL
        // callback follow usesLegacyDownload and whose URL clicks go to onPageLoadUrl.
        if (longPressConfig == null) {
            longPressConfig = LongPressConfig.builder()
                    .setUrlMenuEnabled(usesLegacyDownload())
                    .setUrlCallbackEnabled(usesLegacyDownload())
                    .setOnUrlListener(this::onUrlSelected)
                    .build();
        }

        webView = (X5AdvancedWebView) findViewById(R.id.webView);
        webView.setListener(this, this);
        webView.setPermissionSupport(this);
        webView.initSettings();


        // Cache options are applied only when auto load is enabled; otherwise the web view keeps
        // its own cache settings.
        if (isAutoLoadEnabled()) {
            webView.setCacheOptions(isCacheEnabled(), false);
        }
        webView.setBlockNetworkImageEnabled(isNetworkImageBlocked());
        webView.setWebViewClient(new WebViewClient() {


            // Returning false lets the web view load every URL itself instead of passing it
            // elsewhere.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            // Back and forward icons are refreshed once each page finishes, since history only
            // changes then.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateNavButtons();
            }
        });

        // Custom view requests such as fullscreen video are routed to showFullscreenView and
        // hideFullscreenView.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                hideFullscreenView();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                showFullscreenView(view, callback);
            }
        });

        webView.setIScrollChangeListener((l, t, oldl, oldt) -> handleScrollChanged(l, t, oldl, oldt));
        // gestureDetector is assigned just below; handleTouch reads it only when a touch arrives,
        // after this method returns.
        webView.setOnTouchListener((v, event) -> handleTouch(v, event));
        // 处理长按
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                showLongPressMenu(webView, e);
            }
        });

        setBottomVisible(false);
        initProgressBar();
    }


    /**
     * Override to supply a long-press config; null means the default built in initWidget.
     */
    public LongPressConfig createLongPressConfig() {
        return null;
    }

    @Deprecated
    public boolean usesLegacyDownload() {
        return false;
    }

    /**
     * When false, initWidget skips setCacheOptions entirely, so isCacheEnabled is ignored.
     */
    public boolean isAutoLoadEnabled() {
        return true;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public boolean isNetworkImageBlocked() {
        return false;
    }

    /**
     * Receives URLs chosen through the long-press URL listener in the default config; does nothing
     * unless overridden.
     */
    @Deprecated
    public void onPageLoadUrl(String url) {
        // Default no-op
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Exceptions from the callback are swallowed so the view is still removed and the field
     * cleared; without a content container nothing happens.
     */
    public void hideFullscreenView() {
        if (fullscreenView != null && contentContainer != null) {
            try {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
            } catch (Exception e) {
            }
            contentContainer.removeView(fullscreenView);
            fullscreenView = null;
        }
    }

    /**
     * With no container the request is dropped and the callback is not told. If a view is already
     * fullscreen, the new callback is told hidden at once and the current view stays.
     */
    public void showFullscreenView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (contentContainer == null) {
            return;

        }
        if (fullscreenView != null) {
            callback.onCustomViewHidden();
            return;
        }
        fullscreenView = view;
        customViewCallback = callback;
        fullscreenView.setBackgroundColor(Color.BLACK);
        contentContainer.addView(fullscreenView, fullscreenLayoutParams);
    }


    /**
     * Uri-based save for Android Q and above; earlier versions or an empty URL return without
     * doing anything.
     */
    @SuppressLint("CheckResult")
    public void saveWithUri(String extra, Uri uri) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        // The download runs on the io scheduler and the copy and toast run on the main thread; any
        // failure ends in onUriSaveError.
        Observable.<File>create(emitter -> downloadFile(extra, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> saveUriToAlbum(uri, file), e -> onUriSaveError(e));
    }

    /**
     * Glide's get blocks until the file is cached, so this must run off the main thread; a thrown
     * exception reaches the subscriber's error handler.
     */
    private void downloadFile(String extra, ObservableEmitter emitter) throws Exception {
        File file = Glide.with(context).load(extra).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        emitter.onNext(file);
        emitter.onComplete();
    }

    /**
     * A destination that already exists with content counts as success without copying; otherwise
     * the file is copied to the Uri and the media scanner is told about the Uri's path.
     */
    private void saveUriToAlbum(Uri uri, File file) throws Exception {
        if (file == null) {
            ToastUtils2.show("保存失败,请检查网络是否正常");
            return;
        }
        File destFile = new File(PictureFileUtils.getPath(getContext(), uri));
        // 是否存在
        if (destFile.exists() && destFile.length() > 0) {
            ToastUtils2.show("保存成功,请到相册查看");
            return;
        }
        FileUtils.copyToUri(getContext(), file.getPath(), uri);
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(destFile.getPath()))));
        ToastUtils2.show("保存成功,请到相册查看");
    }

    public static void onUriSaveError(Throwable e) throws Exception {
        ToastUtils2.show("保存失败,请检查网络是否正常");
    }

    /**
     * File-based save; returns when either the image URL or the target directory is empty.
     */
    @SuppressLint("CheckResult")
    public void saveViaFile(String extra, String path) {
        if (TextUtils.isEmpty(extra) || TextUtils.isEmpty(path)) {
            return;
        }
        // saveFileToAlbum takes the directory first and the image URL second, so path and extra
        // are passed in that order.
        Observable.<File>create(emitter -> downloadImage(extra, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> saveFileToAlbum(path, extra, file), e -> onSaveError(e));
    }

    private void downloadImage(String extra, ObservableEmitter emitter) throws Exception {
        File file = Glide.with(context).load(extra).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        emitter.onNext(file);
        emitter.onComplete();
    }

    /**
     * Decodes only the image bounds to read its MIME type. For example, a downloaded GIF gets the
     * name from FileNameUtils.fromUrl plus .gif, and any other type gets .jpg; an empty argument
     * gives null.
     */
    public String buildFileName(String path, String fullPath) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fullPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fullPath, options);
        return FileNameUtils.fromUrl(path) + (PictureMimeType.isGif(options.outMimeType) ? ".gif" : ".jpg");
    }

    /**
     * Here extra is the target directory and path is the image URL. An existing file with the
     * built name counts as success without copying; otherwise the file is copied and the media
     * scanner is notified.
     */
    private void saveFileToAlbum(String extra, String path, File file) throws Exception {
        if (file == null) {
            ToastUtils2.show("保存失败,请检查网络是否正常");
            return;
        }
        File destFile = new File(extra, buildFileName(path, file.getPath()));
        // 是否存在
        if (destFile.exists()) {
            ToastUtils2.show("保存成功,请到相册查看");
            return;
        }
        FileUtils.copyFile(file, destFile);
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(destFile.getPath()))));
        ToastUtils2.show("保存成功,请到相册查看");
    }

    public static void onSaveError(Throwable e) throws Exception {
        ToastUtils2.show("保存失败,请检查网络是否正常");
    }

    /**
     * Results are passed to the web view as well as the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Back and forward act only when the web view's history allows it; refresh reloads the current
     * page.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (view == refreshButton) {
            if (webView != null) {
                webView.reload();
            }
        } else if (view == forwardButton) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }

    /**
     * The web view is destroyed and cleared before the fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Clearing the flag makes getWebViewIfReady return null once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        webViewReady = false;
        super.onDestroyView();
    }

    /**
     * The web view pauses before the fragment and resumes after it, mirroring the lifecycle order.
     */
    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    /**
     * Page titles go to the title listener only when one is set.
     */
    @Override
    public void onReceivedTitle(String title) {
        if (titleListener != null) {
            titleListener.onTitle(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Besides showing or hiding the bar, this turns the scroll-driven animations on or off.
     */
    public void setBottomVisible(boolean visible) {
        this.bottomVisible = visible;
        if (visible) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the enabled icon for each direction the history allows and the plain icon otherwise.
     */
    public void updateNavButtons() {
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


    public X5AdvancedWebView getWebViewIfReady() {
        return webViewReady ? webView : null;
    }

    /**
     * Max 100 matches the percent reported to onProgressChanged; the bar stays visible until that
     * reaches 100.
     */
    public final void initProgressBar() {
        // webView加载进度条
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(
                R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reaching 100 hides the bar.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens only when long-press options exist and are enabled and the hit test is on an image;
     * the hit test extra is the image URL, and an empty one opens nothing.
     */
    @SuppressLint("CheckResult")
    public void showLongPressMenu(WebView webView, MotionEvent e) {
        if (webView != null && longPressConfig != null && longPressConfig.getOptions() != null && longPressConfig.getOptions().isEnabled()
                && LongPressUtils.isImageHit(webView)) {
            String extra = webView.getHitTestResult().getExtra();
            boolean saveImage = longPressConfig.getOptions().isSaveImageEnabled();
            boolean navigation = longPressConfig.getOptions().isNavigationEnabled();
            boolean shareImage = longPressConfig.getOptions().isShareImageEnabled();
            if (TextUtils.isEmpty(extra)) {
                return;
            }
            if (longPressDialog == null) {
                longPressDialog = new LongPressDialog(getActivity());
            }
            // The reused dialog is refilled on every press with the touch position, the URL and
            // the enabled save, share and navigation options.
            longPressDialog.setWebView(webView);
            longPressDialog.setTouchX(e.getX());
            longPressDialog.setTouchY(e.getY());
            longPressDialog.setExtra(extra);
            longPressDialog.setNavigationEnabled(navigation);
            longPressDialog.setShareImageEnabled(shareImage);
            longPressDialog.setSaveImageEnabled(saveImage);
            longPressDialog.setPrimaryConfig(longPressConfig.getOptions().getPrimaryConfig());
            longPressDialog.setSecondaryConfig(longPressConfig.getOptions().getSecondaryConfig());

            longPressDialog.setOnActionListener((dialog, popupAction) -> handleLongPressAction(extra, dialog, popupAction));
            longPressDialog.showMenu();
        }
    }


    /**
     * 保存网页中的图片到相册
     */
    @SuppressLint("CheckResult")
    public void saveImage(String imageUrl) {
        // Below Android Q the image goes into the app picture directory through saveViaFile; from
        // Q on it goes to a Uri from FileUtils.createImageUri through saveWithUri.
        if (TextUtils.isEmpty(imageUrl)) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String appFullPath = FileUtils.getAppPicturePath(getContext(), true);
            saveViaFile(imageUrl, appFullPath);
        } else {
            Uri URIUtil = FileUtils.createImageUri(getContext());
            saveWithUri(imageUrl, URIUtil);
        }
    }


    /**
     * Receives each page title reported to onReceivedTitle.
     */
    public interface TitleListener {
        void onTitle(String title);
    }
}

/*
 * Hosts an HAdvancedWebView in a fragment and wires it to a bottom back/refresh/forward bar, a
 * page-load progress bar, a long-press image menu that saves pictures, and fullscreen custom views
 * for web video. initData builds the bar's slide animations. initWidget then finds the views,
 * builds the long-press config, installs the WebView clients and listeners, and hides the bar; the
 * scroll listener it installs plays the animations from initData, so initData must run first.
 * Saving an image goes from a permission request, to a Glide download on an IO thread, to a copy
 * and a media scan on the main thread. Subclasses tune behaviour through overridable hooks such as
 * createShareConfig and isBlockNetworkImageEnabled.
 */
package app.fragment;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseWebviewBinding;
import app.download.ToastUtils2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

import longpress.LongPressConfig;
import longpress.LongPressDialog;
import longpress.LongPressUtils;

import mvp.BasePresenter3;

import util.FileNameUtils;
import app.download.FileUtils;
import util.PermissionUtils;

/**
 * WebView 基类，带底部导航栏、长按图片菜单与全屏视频支持
 */
public abstract class BaseWebFragment3<P extends BasePresenter3> extends BaseFragment3<FragmentBaseWebviewBinding,P> implements
		HAdvancedWebView.WebViewListener, View.OnClickListener, X5AdvancedWebView.PermissionSupport {
	/**
	 * Set in initWidget and set back to null in onDestroy; the methods that check for null treat
	 * the WebView as gone after that.
	 */
	public HAdvancedWebView webView;
	/**
	 * The fullscreen view the page is showing, or null when there is none; showCustomView and
	 * hideCustomView use it to allow only one at a time.
	 */
	public View customView = null;
	public LiveGSYVideoPlayer videoPlayer;

	/**
	 * True from initWidget until onDestroyView; outside that window getActiveWebView returns null.
	 */
	public boolean isWebViewReady;
	public String playTag = DEFAULT_PLAY_TAG;

	public static final String DEFAULT_PLAY_TAG = "defultWapPlayTag";
    public FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);

	/**
	 *播放中
	 */
	public static final String STATE_PLAYING = "playing";

	public static final String STATE_PAUSED = "paused";

	public static final String STATE_STOP = "stop";
	// 进度条
	public ProgressBar progressBar = null;

	public ImageButton backButton;
	public ImageButton refreshButton;
	public ImageButton forwardButton;

	public View bottomView;
	public boolean bottomVisible = true;

	/**
	 * Set true when the hide animation starts and false when the show animation starts, so it
	 * marks the bar as hidden or hiding. The scroll listener only shows the bar while it is true
	 * and only hides it while it is false, so the same animation is not restarted on every scroll
	 * event.
	 */
	public boolean isAnimating = false;

	public TitleListener titleListener;
	/**
	 * 全屏的view的容器
	 */
	public FrameLayout fullscreenContainer;
	/**
	 * Kept from showCustomView so that hideCustomView can tell the WebView its fullscreen view has
	 * closed.
	 */
	public WebChromeClient.CustomViewCallback customViewCallback;
	public Animation showAnimation;

	public Animation hideAnimation;

	/**
	 * Built once in initWidget, from createShareConfig or a default; onLongClickImage reads its
	 * options on each long press.
	 */
	public LongPressConfig longPressConfig;

	/**
	 * Created on the first permission request and reused afterwards.
	 */
	public RxPermissions permissionHelper;

	/**
	 * Callback for the default long-press config; it forwards the string it receives to
	 * onSelectResult.
	 */
	private void handleSelectCallback(String str) {
		onSelectResult(str);
	}

	@Deprecated
	public void onSelectResult(String payload) {

	}

	/**
	 * 是否阻止网络加载图片，默认是false，如需设置请重写该方法
	 */
	public boolean isBlockNetworkImageEnabled() {
		return false;
	}

	/**
	 * 是否需要设置 长按功能，如需设置请重写该方法
	 */
	@Deprecated
	public boolean isLegacyMode() {
		return false;
	}

	/**
	 * Hook for subclasses. Returning null makes initWidget build a default config whose long-press
	 * and image-menu flags both follow isLegacyMode, which makes both off unless isLegacyMode is
	 * overridden.
	 */
	public LongPressConfig createShareConfig() {
		return null;
	}

	/**
	 * Runs once the save-image permission request completes and passes the URL on to saveImage.
	 */
	private void selectImageAfterPermission(String url, Boolean isGranted) throws Exception {
		saveImage(url);
	}

	/**
	 * The dialog is dismissed for every item, and only item 0 goes on to request the save-image
	 * permissions and then save the image at the pressed URL.
	 */
	private void onImageDialogClick(String url, Dialog dialog, int which) {
		dialog.dismiss();
		switch (which) {
			case 0: {
				if (permissionHelper == null) {
					permissionHelper = new RxPermissions(getActivity());
				}
				String[] permissionsToRequest = PermissionUtils.getSaveImagePermissions(requireContext());
				permissionHelper.request(permissionsToRequest).subscribe(isGranted -> {
					selectImageAfterPermission(url, isGranted);
				});
			}
				break;
		}

	}

	/**
	 * Acts only when the WebView exists, the config has enabled options and the press landed on an
	 * image. It then takes the image URL from the hit test, refreshes the shared dialog with that
	 * URL and the config's flags and items, and shows it. It returns false in every case, so the
	 * long press is never reported as consumed.
	 */
	private boolean onLongClickImage(View v) {
		if (webView != null && longPressConfig != null
				&& longPressConfig.getOptions() != null
				&& longPressConfig.getOptions().isEnabled()
				&& LongPressUtils.isImageHit(webView)) {

			final WebView.HitTestResult result = webView.getHitTestResult();

			String url = result.getExtra();
			boolean showSave = longPressConfig.getOptions().isShowSave();
			boolean showSelect = longPressConfig.getOptions().isShowSelect();

			// A hit without a URL leaves nothing to save, so no dialog is shown.
			if (TextUtils.isEmpty(url)) {
				return false;
			}

			// A single dialog is reused for all long presses; the setters below replace the
			// previous URL and options each time.
			if (actionDialog == null) {
				actionDialog = new LongPressDialog(getContext());
			}
			actionDialog.setWebView(webView);
			actionDialog.setUrl(url);
			actionDialog.setShowSelect(showSelect);
			actionDialog.setShowSave(showSave);
			actionDialog.setItems(longPressConfig.getOptions().getItems());
			actionDialog.setOnItemClickListener((dialog, which) -> {
				onImageDialogClick(url, dialog, which);
			});
			actionDialog.showDialog();
		}
		return false;
	}

	/**
	 * Hands the permission result to the WebView's callback; a null callback is ignored.
	 */
	public static void grantPermission(X5AdvancedWebView.PermissionCallback callback, Boolean granted) throws Exception {
		if (callback != null) {
			callback.onResult(granted);
		}
	}

	@SuppressLint("CheckResult")
	@Override
	public void requestPermission(X5AdvancedWebView.PermissionCallback callback) {
		if (permissionHelper == null) {
			permissionHelper = new RxPermissions(requireActivity());
		}
		String[] permissionsToRequest = PermissionUtils.getWritePermissions(requireContext());
		permissionHelper.request(permissionsToRequest).subscribe(isGranted -> {
			grantPermission(callback, isGranted);
		});
	}

	/**
	 * Runs on the IO thread, because Glide's get() blocks until the original-size image is
	 * downloaded or taken from cache. The file is emitted once and the stream completes; an
	 * exception from get() leaves this method and reaches onSaveError through the Observable.
	 */
	private void downloadImage(String url, ObservableEmitter<File> emitter) throws Exception {
		File file = Glide.with(context)
				.load(url)
				.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
				.get();
		emitter.onNext(file);
		emitter.onComplete();
	}

	/**
	 * Main-thread half of saving. A null file shows the failure toast. Otherwise the name comes
	 * from buildImageFileName, and if that file already exists the success toast appears without
	 * copying, so saving the same image twice creates no duplicate. A fresh copy is followed by a
	 * media-scan broadcast so the gallery lists it.
	 */
	private void saveImageFile(String saveDir, String url, File file) throws Exception {
		if (file == null) {
			ToastUtils2.show("保存失败,请检查网络是否正常");
		} else {
			File targetFile = new File(saveDir, buildImageFileName(url, file.getPath()));
			if (targetFile.exists()) {
				ToastUtils2.show("保存成功,请到相册查看");
			} else {
				FileUtils.copyFile(file, targetFile);
				getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(targetFile.getPath()))));
				ToastUtils2.show("保存成功,请到相册查看");
			}
		}
	}

	public static void onSaveError(Throwable throwable) throws Exception {
		ToastUtils2.show("保存失败,请检查网络是否正常");
	}

	public LongPressDialog actionDialog = null;

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// When the hide animation starts it marks the bar as animating, and when it ends it takes
		// the bar out of the layout; fill-after holds the final position until then.
		hideAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
		hideAnimation.setFillAfter(true);
		hideAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				isAnimating = true;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				bottomView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		// The show animation makes the bar visible as soon as it starts and clears the animating
		// flag.
		showAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
		showAnimation.setFillAfter(true);
		showAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				isAnimating = false;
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

	@SuppressLint("CheckResult")
	@Override
	public void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);

		titleDivider.setVisibility(View.GONE);
		emptyLayoutHelper.setVisibility(View.GONE);

		isWebViewReady = true;

		backButton = (ImageButton) findViewById(R.id.wapBack);
		backButton.setOnClickListener(this);
		refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
		refreshButton.setOnClickListener(this);
		forwardButton = (ImageButton) findViewById(R.id.wapForward);
		forwardButton.setOnClickListener(this);
		bottomView = findViewById(R.id.bottomView);
		// The activity's content frame serves as the fullscreen container. It is only looked up
		// while the fragment is attached, and if it stays null, showCustomView and hideCustomView
		// return without doing anything.
		if (getActivity() != null && this.isAdded()) {
			fullscreenContainer = (FrameLayout) getActivity()
					.getWindow()
					.getDecorView()
					.findViewById(android.R.id.content);
		}

		longPressConfig = createShareConfig();
		if (longPressConfig == null) {
			longPressConfig = LongPressConfig.builder()
					.setLongPressEnabled(isLegacyMode())
					.setImageMenuEnabled(isLegacyMode())
					.setCallback(this::handleSelectCallback)
					.build();
		}

		//初始化webView
		webView = (HAdvancedWebView) findViewById(R.id.webView);
		// Registers this fragment as the listener and as the permission provider before the
		// WebView's settings are applied.
		webView.setListener(this, this);
		webView.setPermissionSupport(this);
		webView.initSettings();

		webView.setBlockNetworkImageEnabled(isBlockNetworkImageEnabled());
		// Returning false leaves every URL to the WebView itself, and each finished page refreshes
		// the back and forward icons.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				updateNavButtons();
			}
		});

		// Passes the WebView's fullscreen requests, such as HTML5 video, to showCustomView and
		// hideCustomView.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				hideCustomView();
			}

			@Override
			public void onShowCustomView(View view, final CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				showCustomView(view, callback);
			}

		});

		webView.setIScrollChangeListener(new HAdvancedWebView.OnScrollChangeListener() {

			@Override
			public void onScrollChanged(int x, int y, int oldX, int oldY) {
				// Only vertical moves of more than 40 pixels count. Example: oldY 500 to y 450 is
				// a 50-pixel move toward the top, which shows a hidden bar; 450 to 500 hides a
				// shown bar; a 30-pixel move does nothing. Nothing happens at all while
				// bottomVisible is false.
				if (bottomVisible) {
					if (oldY > y && oldY - y > 40) {
						//向下
						if (isAnimating) {
							bottomView.startAnimation(showAnimation);
						}
					} else if (oldY < y && y - oldY > 40) { //向上
						if (!isAnimating) {
							bottomView.startAnimation(hideAnimation);
						}
					}
				}
			}
		});

		webView.setOnLongClickListener(v -> onLongClickImage(v));

		//默认底部不可见
		setBottomVisible(false);
		initProgressBar();
	}

	/**
	 * These static accessors read or write the instance's animation fields directly; setAnimating
	 * returns the value it stored.
	 */
	public static boolean isAnimating(BaseWebFragment3 fragment) {
		return fragment.isAnimating;
	}

	public static boolean isBottomVisible(BaseWebFragment3 fragment) {
		return fragment.bottomVisible;
	}

	public static boolean setAnimating(BaseWebFragment3 fragment, boolean animating) {
		fragment.isAnimating = animating;
		return animating;
	}

	public static Animation getHideAnimation(BaseWebFragment3 fragment) {
		return fragment.hideAnimation;
	}

	public static Animation getShowAnimation(BaseWebFragment3 fragment) {
		return fragment.showAnimation;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		webView.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Swaps each icon between its enabled and plain drawable according to the WebView's history;
	 * it runs after every page finishes.
	 */
	public void updateNavButtons() {
		if (webView == null) return;
		if (webView.canGoForward()) {
			forwardButton.setImageResource(com.dravator.xinhuasdk.R.drawable.default_wap_forward_press_enable);
		} else {
			forwardButton.setImageResource(com.dravator.xinhuasdk.R.drawable.default_wap_forward_press);
		}
		if (webView.canGoBack()) {
			backButton.setImageResource(com.dravator.xinhuasdk.R.drawable.default_wap_back_press_enable);
		} else {
			backButton.setImageResource(com.dravator.xinhuasdk.R.drawable.default_wap_back_press);
		}
	}

	@Override
	public void onClick(View view) {
		// Buttons are matched by identity, and back and forward only move when the history allows
		// it.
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

	@Override
	public void onDestroy() {
		// The WebView is destroyed before the fragment, and clearing the field makes later null
		// checks skip it.
		if (webView != null) {
			webView.onDestroy();
			webView = null;
		}
		super.onDestroy();
	}

    @Override
    public void onDestroyView() {
        // Cleared before the view hierarchy goes, so getActiveWebView stops handing out the
        // WebView.
        isWebViewReady = false;
        super.onDestroyView();
    }

    @Override
	public void onPause() {
		webView.onPause();
		super.onPause();
	}

	@Override
	public void onError(int errorCode, String description, String failingUrl) {

	}

	public interface TitleListener {
		void onTitle(String title);
	}

	@Override
	public void onReceivedTitle(String title) {
		if (titleListener != null) titleListener.onTitle(title);
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	public void onPageStarted(String url) {

	}

	@Override
	public void onPageIcon(String url, Bitmap favicon) {

	}

	@Override
	public void onPageFinished(String url) {

	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
								   long contentLength, String mimetype,
								   String filename) {
		// Downloads go to the WebView's download helper; this cast needs context to be an
		// Activity.
		HAdvancedWebView.Download.start((Activity) context, url);
	}

	/**
	 * Ends fullscreen mode. The saved callback is told first, and any exception it throws is
	 * swallowed so the view is still removed and customView reset to null.
	 */
	public void hideCustomView() {
		if (customView == null || fullscreenContainer == null) {
			return;
		}

		try {
			if (customViewCallback != null)
				customViewCallback.onCustomViewHidden();
		} catch (Exception e) {
		}
		customView.setVisibility(View.GONE);
		fullscreenContainer.removeView(customView);
		customView = null;
	}

	public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		if (fullscreenContainer == null)
			return;

		// if a view already exists then immediately terminate the new one
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}

		// The black background and MATCH_PARENT params make the view cover the whole content area.
		customView = view;
		customViewCallback = callback;
		customView.setVisibility(View.VISIBLE);
		customView.setBackgroundColor(0xFF000000);
		fullscreenContainer.addView(customView, fullscreenLayoutParams);
	}

	public void setTitleListener(TitleListener mListener) {
		titleListener = mListener;
	}

	/**
	 * Runs at the end of initWidget. Progress ranges from 0 to 100, and the bar stays visible
	 * until onProgressChanged reports 100.
	 */
	public final void initProgressBar() {
		progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
		progressBar.setMax(100);
		progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.color_progressbar));
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * @return should return null if not webview ready.
	 */
	public HAdvancedWebView getActiveWebView() {
		return isWebViewReady ? webView : null;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// At 100 the bar is hidden, and any lower value shows it again, so a new load after a
		// finished one makes it reappear.
		progressBar.setProgress(newProgress);
		if (newProgress == 100) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the flag and the visibility directly, without animation; while the flag is false the
	 * scroll listener leaves the bar alone.
	 */
	public void setBottomVisible(boolean isVisible) {
		bottomVisible = isVisible;
		if (isVisible) {
			bottomView.setVisibility(View.VISIBLE);
		} else {
			bottomView.setVisibility(View.GONE);
		}
	}
	@SuppressLint("CheckResult")
	public void saveImage(String url) {
		if (TextUtils.isEmpty(url)) return;
		// The target directory comes from FileUtils.getImageSaveDir.
		saveImageFromUrl(url, FileUtils.getImageSaveDir(getContext(), true));
	}

	/**
	 * 从Glide缓存获取图片并保存到本地指定目录
	 *
	 * @param url     网络图片url
	 * @param saveDir 本地路径
	 */
	@SuppressLint("CheckResult")
	public void saveImageFromUrl(final String url, String saveDir) {
		if (TextUtils.isEmpty(url)) return;
		if (TextUtils.isEmpty(saveDir)) return;
		//使用RxJava在子线程中下载图片
		Observable
				.<File>create(emitter -> {
					downloadImage(url, emitter);
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).
				subscribe(file -> saveImageFile(saveDir, url, file), throwable -> onSaveError(throwable));
	}


	/**
	 * 根据图片文件的实际类型生成保存用的文件名
	 *
	 * @param originUrl imageUrl
	 * @param filePath  filePath
	 */
	public String buildImageFileName(String originUrl, String filePath) {

		// Returns null when either input is empty.
		if (TextUtils.isEmpty(originUrl)) {
			return null;
		}

		if (TextUtils.isEmpty(filePath)) {
			return null;
		}

		// Only the image header is read, so no bitmap is allocated; outMimeType gives the type of
		// the file itself, whatever the URL says.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);

		String imageMimeType = opts.outMimeType;

		// A GIF is named FileNameUtils.fromUrl(originUrl) plus ".gif", and every other detected
		// type gets ".jpg".
		if (PictureMimeType.isGif(imageMimeType)) {
			return FileNameUtils.fromUrl(originUrl) + ".gif";
		} else {
			return FileNameUtils.fromUrl(originUrl) + ".jpg";
		}
	}
}

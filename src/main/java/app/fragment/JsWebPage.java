/*
 * Makes the web page and the app talk both ways. initWidget registers a JsBridge that calls into
 * this class through WebJsCallback, and the send methods answer the page by loading javascript:
 * URLs that call webJSBridge functions, with Gson-serialised arguments where a payload exists. The
 * features built here are an image picker, an inline video player laid over the WebView at
 * coordinates the page gives, a confirm dialog and a share board, and the dialog and share board
 * report their outcome back through the matching send methods. Video pause and release are tied to
 * a play tag, so they only act when the shared player holds this page's tag.
 */
package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.umeng.share.ShareManager;
import com.umeng.share.sharePerform.IShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;

import dialog.CommonDialog;
import app.download.ImageLoader;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import jsbridge.JsBridge;
import jsbridge.WebJsCallback;
import jsdata.ChooseImageData;
import jsdata.ConfirmData;
import jsdata.ConfirmDialogData;
import jsdata.ImageSelectParams;
import jsdata.JsCallbackData;
import jsdata.LoginResult2;
import jsdata.ReadNewsStatusData;
import jsdata.ShareData2;
import jsdata.VideoLayoutData;

import java.util.List;

/**
 * The WebView, live player, play tag and context used here come from BaseWebFragment2.
 */
public abstract class JsWebPage extends BaseWebFragment2 implements WebJsCallback {

    @Override
    public void onVideoPlay(String currentPlayTag) {

    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onJsDataReceived(JsCallbackData data) {

    }

    /**
     * Opens the gallery for images only, up to the page's maximum count, and offers the camera
     * only when the sources contain "camera". Cropping is off and compression is on, and the
     * selection is returned under request code 188.
     */
    @Override
    public void openImageSelector(ImageSelectParams params) {
        PictureSelector.create(JsWebPage.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(params.getMaxCount())
                .isCamera(params.getSources().contains("camera"))
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(188);
    }

    @Override
    public void onPageRefresh() {

    }

    @Override
    public void getData(String data) {

    }

    @Override
    public void onShareData(String data) {

    }

    /**
     * Any existing player is released and then reused, and a new one is made only on the first
     * call. The page's coordinates are truncated to ints (x 12.7 becomes 12) and set as absolute
     * layout params. The player is added to the WebView only when it has no parent, so a repeated
     * call moves it instead of adding it twice.
     */
    @Override
    public void layoutVideoPlayer(VideoLayoutData videoData) {
        //销毁
        if (liveVideoPlayer != null) liveVideoPlayer.release();
        if (liveVideoPlayer == null) {
            liveVideoPlayer = new LiveGSYVideoPlayer(context);
        }

        // The MATCH_PARENT/WRAP_CONTENT size is only a starting point; the width and height set
        // below replace it.
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(mLayoutParams);
        layoutParams.y = (int) videoData.getY();
        layoutParams.x = (int) videoData.getX();
        layoutParams.height = (int) videoData.getHeight();
        layoutParams.width = (int) videoData.getWidth();
        liveVideoPlayer.setLayoutParams(layoutParams);

        if (!(liveVideoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(liveVideoPlayer);
        }
        playVideo(videoData.getCoverUrl(), videoData.getVideoUrl());
    }

    /**
     * Falls back to the default tag when none is set; every GSYVideoManager tag comparison in this
     * class uses this value.
     */
    public String getPlayTag5() {

        return TextUtils.isEmpty(playTag) ? "defultWapPlayTag" : playTag;
    }

    /**
     * Builds the player with a cover view whose big start button starts playback, then starts
     * playback at once. Lazy setup and caching are on, rotation follows the device, and full
     * screen is locked to landscape.
     */
    public void playVideo(String cover, String url) {
        liveVideoPlayer.getBackButton().setVisibility(View.GONE);
        //增加封面
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        View coverView = LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, null);
        ImageView ivPlayCover = coverView.findViewById(R.id.iv_player_cover);
        ImageView ivBigStart = coverView.findViewById(R.id.iv_big_start);
        ivBigStart.setVisibility(View.VISIBLE);
        ivBigStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveVideoPlayer.startPlayLogic();
            }
        });
        ImageLoader.with(context)
                .crossFade(false)
                .scaleMode(1)
                .load(cover)
                .into(ivPlayCover);

        builder.setIsTouchWiget(false)
                .setThumbImageView(coverView)
                .setUrl(url)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getPlayTag5())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // On completion the player leaves full screen, all videos are released only if
                    // the shared manager still holds this page's tag, and the player detaches from
                    // the WebView.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (liveVideoPlayer.isIfCurrentIsFullscreen()) {
                            liveVideoPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag5())) {
                            //完成之后释放资源
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (liveVideoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(liveVideoPlayer);

                        }
                    }
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (liveVideoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(liveVideoPlayer);
                        }
                    }
                }).build(liveVideoPlayer);
        liveVideoPlayer.startPlayLogic();
    }

    @Override
    public void pauseVideo() {
        // Pauses the shared player only when its current tag is this page's, so a video started
        // under another tag keeps playing.
        if (liveVideoPlayer != null) {
            if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag5())) {
                //判断当前的唯一变量
                GSYVideoManager.onPause();
            }
        }
    }

    /**
     * 给自身设置播放标签
     */
    public void setPlayTag4(String playTag) {
        // An empty tag is ignored, and the previous or default tag stays in place.
        if (TextUtils.isEmpty(playTag)) return;
        this.playTag = playTag;
    }

    @Override
    public void onPageChanged(String url) {
        // Leaving for another page pauses this page's video, using the same check as pauseVideo.
        if (liveVideoPlayer != null) {
            if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag5())) {
                //判断当前的唯一变量
                GSYVideoManager.onPause();
            }
        }
    }

    @Override
    public void onReadNewsStart() {

    }

    @Override
    public void onFavoriteChanged(String playLoad) {

    }

    @Override
    public void showShareDialog(ConfirmDialogData data) {
        // The positive and negative buttons each send their own payload back to the page through
        // sendConfirm, and the checkbox callback does nothing.
        CommonDialog confirmDialog =
                new CommonDialog.AlertDialogBuilder(getActivity())
                        .setTitle(data.getTitle())
                        .setMessage(data.getMessage())
                        .setButtonText(data.getButtonText())
                        .setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onPositive() {
                                sendConfirm(data.getPositivePayload());
                            }

                            @Override
                            public void onNegative() {
                                sendConfirm(data.getNegativePayload());
                            }

                            @Override
                            public void onChecked(String checkText) {

                            }
                        })
                        .build();
        // The dialog is not shown while the activity is finishing.
        if (!getActivity().isFinishing()) {
            confirmDialog.showDialog();
        }
    }

    @Override
    public void onCommentSubmit(String payLoad) {

    }

    @Override
    public void onPicturesLoaded(int position, List<JsonPicInfo> data) {

    }

    @Override
    public void onCommentPosted(String payLoad) {

    }

    @Override
    public void onNewsLoaded(String payLoad) {

    }

    @Override
    public void onSubscribe(String payLoad) {

    }

    @Override
    public void refreshComment() {

    }

    @Override
    public void onDownloadComplete(String payLoad) {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // The bridge is added after super, once the base class has set up webView; the page
        // reaches it under JsBridge.INTERFACE_NAME.
        super.initWidget(savedInstanceState);
        webView.addJavascriptInterface(
                new JsBridge(this, context, webView),
                JsBridge.INTERFACE_NAME);
    }

    /**
     * An empty payload sends nothing. Otherwise the payload is wrapped in ConfirmData, and its
     * Gson JSON is written straight in as the call's argument, so the page receives a JavaScript
     * object literal rather than a quoted string.
     */
    public void sendConfirm(String buttonPayload) {
        if (TextUtils.isEmpty(buttonPayload)) return;
        ConfirmData data = new ConfirmData();
        data.setData(buttonPayload);
        String json = new Gson().toJson(data);
        webView.loadUrl("javascript: webJSBridge.confirm(" + json + ")");
    }

    /**
     * A null or empty path list sends nothing; otherwise all the paths go to the page in one
     * ChooseImageData object.
     */
    public void sendChooseImageSuccess(List<String> pathPayloads) {
        if (pathPayloads == null || pathPayloads.isEmpty()) return;
        ChooseImageData data = new ChooseImageData();
        data.setPaths(pathPayloads);
        String json = new Gson().toJson(data);
        webView.loadUrl("javascript: webJSBridge.chooseImageSuccess(" + json + ")");
    }

    /**
     * Each argument-free sender calls one webJSBridge function and works even when nothing was set
     * up beforehand.
     */
    public void sendChooseImageCancel() {
        webView.loadUrl("javascript: webJSBridge.chooseImageCancel()");
    }

    public void sendExplore() {
        webView.loadUrl("javascript: webJSBridge.explore()");
    }

    public void sendLoginCancel() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    /**
     * A null result sends nothing; otherwise the whole LoginResult2 is serialised as the argument.
     */
    public void sendLoginSuccess(LoginResult2 loginResultData) {
        if (loginResultData == null) return;
        String json = new Gson().toJson(loginResultData);
        webView.loadUrl("javascript: webJSBridge.loginSuccess(" + json + ")");
    }

    public void sendReadNewsEnd() {
        webView.loadUrl("javascript: webJSBridge.readNewsEnd()");
    }

    public void sendReadNewsError() {
        webView.loadUrl("javascript: webJSBridge.readNewsError()");
    }

    /**
     * An empty status is ignored; otherwise it is wrapped in ReadNewsStatusData, as the other
     * payload senders do.
     */
    public void sendReadNewsStatus(String stausPayload) {
        if (TextUtils.isEmpty(stausPayload)) return;
        ReadNewsStatusData data = new ReadNewsStatusData();
        data.setStatus(stausPayload);
        String json = new Gson().toJson(data);
        webView.loadUrl("javascript: webJSBridge.readNewsStatus(" + json + ")");
    }

    public void sendShareCancel() {
        webView.loadUrl("javascript: webJSBridge.shareCancel()");
    }

    public void sendShareError() {
        webView.loadUrl("javascript: webJSBridge.shareError()");
    }

    public void sendShareSuccess() {
        webView.loadUrl("javascript: webJSBridge.shareSuccess()");
    }

    /**
     * Makes the same loginCancel call as sendLoginCancel.
     */
    public void sendLoginCancelNotice() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    /**
     * Opens the share board for the page's title, content, image and link. Success, error and
     * cancel are each reported to the page through the matching send method, and the start event
     * is ignored.
     */
    @Override
    public void share(ShareData2 shareData) {
        ShareManager mShareManager = new ShareManager.Builder(getActivity())
                .shareData(shareData.getTitle(), shareData.getContent(),
                        shareData.getImageUrl(), shareData.getUrl())
                .withShareBoard(true)//分享面板模式
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new IShareListener() {
                    @Override
                    public void onSuccess(SHARE_MEDIA share_media) {
                        sendShareSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        sendShareError();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        sendShareCancel();
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                })
                .build();
        mShareManager.performShare();
    }
}

/*
 * Hosts an H5 page in a WebView with an embedded video player and answers the page's calls through
 * a JsBridge registered in initWidget. Requests from the page arrive as callback methods: image
 * picking, sharing, confirm dialogs and placing a player at page coordinates. Results go back by
 * loading javascript: URLs that call webJSBridge functions, with object arguments serialized by
 * Gson. livePlayer is shared fragment state: layoutVideoPlayer creates or reuses it and attaches
 * it to the WebView, playVideo configures and starts it, and the playback callbacks and release
 * methods compare the global video manager's tag with getPlayTag4 so they act only on this page's
 * playback.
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
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.List;

/**
 * 带播放器的H5页面
 */

public abstract class WebPlayerPage extends BaseWebFragment implements WebJsCallback {


    /**
     * 调用相册
     *
     */
    @Override
    public void openImagePicker(ImageSelectParams params) {
        // The camera entry is offered only when the page's source type contains "camera", and the
        // source type must not be null. The chosen images come back under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(params.getMaxCount())
                .isCamera(params.getSourceType().contains("camera"))
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(2)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(188);
    }

    @Override
    public void share(ShareData2 shareData) {
        // The listener maps each share outcome to one bridge call: success to shareSuccess, error
        // to shareError and cancel to shareCancel. A started share sends nothing.
        new ShareManager.Builder(getActivity())
                .shareData(shareData.getTitle(), shareData.getContent(), shareData.getUrl(), shareData.getImageUrl())
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new IShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {

                    }

                    @Override
                    public void onSuccess(SHARE_MEDIA shareMedia) {
                        sendShareSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        sendShareError();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                        sendShareCancel();
                    }
                }).build().performShare();
    }

    /**
     * 按网页给出的位置在 WebView 中放置播放器并开始播放
     */
    @Override
    public void layoutVideoPlayer(VideoLayoutData layoutData) {
        // An existing player is released and then reused, because the null check below only
        // creates a player when none exists yet.
        if (livePlayer != null) {
            livePlayer.release();
        }
        if (livePlayer == null) {
            livePlayer = new LiveGSYVideoPlayer(context);
        }
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The MATCH_PARENT/WRAP_CONTENT sizes are placeholders that the page's values overwrite.
        // Each float is truncated toward zero, so x = 12.7 and width = 320.9 become 12 and 320.
        AbsoluteLayout.LayoutParams layoutParams2 = new AbsoluteLayout.LayoutParams(layoutParams);
        layoutParams2.y = (int) layoutData.getY();
        layoutParams2.x = (int) layoutData.getX();
        layoutParams2.height = (int) layoutData.getHeight();
        layoutParams2.width = (int) layoutData.getWidth();
        livePlayer.setLayoutParams(layoutParams2);
        // A reused player that is still attached already has a parent, and adding it again would
        // throw. It is therefore added only when it has no ViewGroup parent.
        if (!(livePlayer.getParent() instanceof ViewGroup)) {
            webView.addView(livePlayer);
        }
        playVideo(layoutData.getCoverUrl(), layoutData.getVideoUrl());
    }


    /**
     * Falls back to a fixed default tag when none was set. This tag is compared with
     * GSYVideoManager.instance().getPlayTag() to decide whether the current playback belongs to this page.
     */
    public String getPlayTag4() {
        return TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag;
    }

    public void playVideo(String coverUrl, String videoUrl) {
        // livePlayer must already be set, which layoutVideoPlayer ensures before calling this.
        livePlayer.getBackButton().setVisibility(View.GONE);
        final GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // The cover view is inflated without a parent and handed to the builder as the thumbnail.
        // Its big start button restarts playback through the same startPlayLogic call used below.
        View imgCover = LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, null);
        ImageView imgImage = imgCover.findViewById(R.id.iv_player_cover);
        ImageView imgBtn = imgCover.findViewById(R.id.iv_big_start);
        imgBtn.setVisibility(View.VISIBLE);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livePlayer.startPlayLogic();
            }
        });
        ImageLoader.with(context).setCircle(false).setPlaceholderType(1).load(coverUrl).into(imgImage);
        builder.setIsTouchWiget(false)
                .setThumbImageView(imgCover)
                .setUrl(videoUrl)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getPlayTag4())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // The steps run in order: leave fullscreen, then the release for a matching
                    // tag, then detach the player from the WebView. The manager's getPlayTag() must not
                    // be null, or equals throws.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (livePlayer.isIfCurrentIsFullscreen()) {
                            livePlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag4())) {
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (livePlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(livePlayer);
                        }
                    }

                    // On an error the player is only detached from the WebView. Unlike completion,
                    // this path neither leaves fullscreen nor releases videos.
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (livePlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(livePlayer);
                        }
                    }
                })
                .build(livePlayer);
        // build applies every option above to livePlayer, so this call has to come after it.
        // Playback then starts at once instead of waiting for a tap on the cover.
        livePlayer.startPlayLogic();
    }


    /**
     * The overrides here and below with empty bodies take the page event and do nothing with it.
     */
    @Override
    public void onPageFinished2() {

    }

    @Override
    public void getData(String action) {

    }

    @Override
    public void onShareUrlLoaded(String url) {

    }

    @Override
    public void onVideoLoaded(String videoUrl) {

    }

    @Override
    public void onImagesLoaded(int index, List<JsonPicInfo> images) {

    }

    @Override
    public void onAuthResult(String action) {

    }

    @Override
    public void onCommentSubmitted(String comment) {

    }

    @Override
    public void onTitleLoaded(String title) {

    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void showShareDialog(ConfirmDialogData confirmData) {
        // Confirm and cancel each return their own callback from the page's data, and sendConfirm
        // drops an empty one. getActivity must be non-null here and at the finishing check.
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(getActivity())
                .setTitleText(confirmData.getTitle())
                .setContentText(confirmData.getContent())
                .setConfirmText(confirmData.getConfirmText())
                .setDialogListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onInput(String userName) {
                    }

                    @Override
                    public void onConfirm() {
                        sendConfirm(confirmData.getConfirmCallback());
                    }

                    @Override
                    public void onCancel() {
                        sendConfirm(confirmData.getCancelCallback());
                    }

                }).build();

        // The dialog is not shown while the activity is finishing, and in that case neither
        // callback is ever sent.
        if (!getActivity().isFinishing()) {
            dialog.showDialog();
        }
    }

    @Override
    public void onCommentClick(String commentId) {

    }

    @Override
    public void onReplyClick(JsCallbackData callbackData) {

    }

    public void sendConfirm(String callback) {
        // An empty or null callback name means the page wants no reply, so nothing is loaded.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        ConfirmData confirmData = new ConfirmData();
        confirmData.setCallback(callback);
        // The ConfirmData is embedded as a JSON object literal, so the page receives an object
        // holding the callback name rather than a string.
        webView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(confirmData) + ")");
    }

    public void sendChooseImageCancel() {
        webView.loadUrl("javascript: webJSBridge.chooseImageCancel()");
    }

    public void sendChooseImageSuccess(List<String> images) {
        // A null or empty image list produces no call at all, so the page gets neither success nor
        // cancel.
        if (images == null || images.isEmpty()) {
            return;
        }
        ChooseImageData chooseImageData = new ChooseImageData();
        chooseImageData.setImages(images);
        webView.loadUrl("javascript: webJSBridge.chooseImageSuccess(" + new Gson().toJson(chooseImageData) + ")");
    }

    public void sendExplore() {
        webView.loadUrl("javascript: webJSBridge.explore()");
    }

    public void sendLoginCancel() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    /**
     * Sends the same loginCancel call as sendLoginCancel.
     */
    public void sendLoginDismiss() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    public void sendLoginSuccess(LoginResult2 data) {
        // A null result is dropped. Otherwise the whole LoginResult2 is serialized as the
        // argument.
        if (data == null) {
            return;
        }
        webView.loadUrl("javascript: webJSBridge.loginSuccess(" + new Gson().toJson(data) + ")");
    }

    public void sendReadNewsEnd() {
        webView.loadUrl("javascript: webJSBridge.readNewsEnd()");
    }

    public void sendReadNewsError() {
        webView.loadUrl("javascript: webJSBridge.readNewsError()");
    }

    public void sendReadNewsStatus(String isReaded) {
        // The status string is wrapped in ReadNewsStatusData before serialization and skipped when
        // empty.
        if (TextUtils.isEmpty(isReaded)) {
            return;
        }
        ReadNewsStatusData readNewsStatusData = new ReadNewsStatusData();
        readNewsStatusData.setStatus(isReaded);
        webView.loadUrl("javascript: webJSBridge.readNewsStatus(" + new Gson().toJson(readNewsStatusData) + ")");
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

    @Override
    public void refreshComment() {

    }

    @Override
    public void onNewsLoaded(String news) {

    }

    // 设置播放器使用的 playTag，为空时不修改
    public void setPlayTag3(String playTag) {
        // Only non-empty tags are stored, so once a tag is set it cannot be cleared back to the
        // default that getPlayTag4 returns.
        if (TextUtils.isEmpty(playTag)) {
            return;
        }
        this.playTag = playTag;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void releaseVideoIfPlaying() {
        // Pauses rather than releases, and only when a player exists and the manager's current tag
        // equals this page's, so playback owned by other pages keeps going.
        if (livePlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag4())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void releaseVideoForTag(String tag) {
        // Same check as releaseVideoIfPlaying: the tag argument is not read, and the match is made
        // against getPlayTag4.
        if (livePlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag4())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The bridge receives this fragment as its WebJsCallback, so calls from the page's
        // JavaScript land in the callback methods of this class.
        webView.addJavascriptInterface(new JsBridge(WebPlayerPage.this, context, webView), JsBridge.JS_INTERFACE_NAME);
    }
}

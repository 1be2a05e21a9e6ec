/*
 * Connects a web page to native features. initWidget installs a JsBridge whose calls arrive at the
 * WebJsCallback methods here, such as image picking, inline video, sharing and confirm dialogs.
 * The send*ToJs methods report outcomes back by loading "javascript: webJSBridge..." URLs, with
 * Gson JSON payloads where there is data. Video uses one inherited player placed absolutely inside
 * the webView at page coordinates and matched to the GSYVideoManager play tag, which getPlayTag3
 * defaults when empty. The remaining callbacks are empty hooks for subclasses.
 */
package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;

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

import java.util.List;

import dialog.CommonDialog;
import com.google.gson.Gson;

public abstract class WebPlayerFragment extends X5WebFragment implements WebJsCallback {

    @Override
    public void openImageSelector(ImageSelectParams imageSelectParams) {
        // The gallery allows images only, up to maxSelectNum, with compression on and cropping
        // off. It offers the camera only when the sources list contains "camera", so getSources
        // must not be null.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(imageSelectParams.getMaxSelectNum())
                .isCamera(imageSelectParams.getSources().contains("camera"))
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
    public void showVideo(VideoLayoutData videoLayoutData) {
        // An existing player is released and reused, and a new one is created only on the first
        // call.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(context);
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // AbsoluteLayout params place the player at the page's x and y. The width and height
        // replace the MATCH_PARENT and WRAP_CONTENT defaults, and the casts truncate toward zero,
        // so 120.7 becomes 120.
        AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(lp);
        alp.y = (int) videoLayoutData.getY();
        alp.x = (int) videoLayoutData.getX();
        alp.height = (int)videoLayoutData.getHeight();
        alp.width = (int)videoLayoutData.getWidth();
        videoPlayer.setLayoutParams(alp);
        // A player that already has a parent only gets its new params, which avoids adding the
        // same child twice.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }
        playVideo(videoLayoutData.getCoverUrl(), videoLayoutData.getVideoUrl());
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // super runs first so the inherited setup is done before the bridge is attached. The
        // bridge gets this fragment as its callback, which is how page calls reach the methods
        // here.
        webView.addJavascriptInterface(new JsBridge(this, context, webView), JsBridge.JS_INTERFACE_NAME);
    }

    public String getPlayTag3() {
        // When setPlayTag2 has not set a non-empty tag, every tag comparison here uses this fixed
        // default.
        return TextUtils.isEmpty(playTag)?"defultX5WapPlayTag" : playTag;
    }

    public void playVideo(String coverUrl, String videoUrl) {
        // The back button is hidden because the player is embedded in the page.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // The cover view is inflated with no parent. Its big start button starts playback by hand,
        // and the image loader fills in the cover from coverUrl.
        View thumbView = LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, null);
        ImageView ivPlayerCover = thumbView.findViewById(R.id.iv_player_cover);
        ImageView ivBigStart = thumbView.findViewById(R.id.iv_big_start);
        ivBigStart.setVisibility(View.VISIBLE);
        ivBigStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startPlayLogic();
            }
        });
        ImageLoader.with(context).skipMemoryCache(false)
                .placeholder(1)
                .load(coverUrl)
                .into(ivPlayerCover);
        // Setup is lazy and ties the player to this fragment's play tag. The completion and error
        // callbacks below remove the player from the webView, which lets the next showVideo add it
        // again.
        builder.setIsTouchWiget(false)
                .setThumbImageView(thumbView)
                .setUrl(videoUrl)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getPlayTag3())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Full screen is exited before the player is removed from the page.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        // Acts only when the tag reported by GSYVideoManager.instance() is this fragment's tag.
                        // Players belonging to other tags are left alone.
                        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag3())) {
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }
                })
                .build(videoPlayer);
        // Playback starts right after setup, so it does not wait for the cover button.
        videoPlayer.startPlayLogic();
    }

    public void sendConfirmToJs(String confirmData) {
        // Null or empty data sends nothing to the page.
        if (TextUtils.isEmpty(confirmData)) {
            return;
        }
        ConfirmData data = new ConfirmData();
        data.setContent(confirmData);
        // A ConfirmData is serialised with Gson and spliced into the URL as the argument of
        // webJSBridge.confirm.
        webView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(data) + ")");
    }

    @Override
    public void share(ShareData2 shareData) {
        // This builds the share panel from the page's title, content, image and url. Its listener
        // reports each outcome to the page through the sendShare*ToJs methods.
        new com.umeng.share.ShareManager.Builder(getActivity()).shareData(shareData.getTitle(), shareData.getContent(), shareData.getImage(), shareData.getUrl())
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new com.umeng.share.sharePerform.IShareListener() {
                    // Listener mapping: onCancel reports cancel, onError reports error, onSuccess
                    // reports success, and onStart sends nothing.
                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        sendShareCancelToJs();
                    }

                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        sendShareErrorToJs();
                    }

                    @Override
                    public void onSuccess(SHARE_MEDIA share_media) {
                        sendShareSuccessToJs();
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                })
                .build().performShare();
    }

    public void sendChooseImageCancelToJs() {
        webView.loadUrl("javascript: webJSBridge.chooseImageCancel()");
    }

    public void sendChooseImageSuccessToJs(List<String> paths) {
        // A null or empty list sends nothing, so in that case the page gets neither a success nor
        // a cancel call from here.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        ChooseImageData data = new ChooseImageData();
        data.setPaths(paths);
        webView.loadUrl("javascript: webJSBridge.chooseImageSuccess(" + new Gson().toJson(data) + ")");
    }

    public void sendExploreToJs() {
        webView.loadUrl("javascript: webJSBridge.explore()");
    }

    public void sendLoginCancelToJs() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    public void sendLogoutToJs() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    public void sendLoginSuccessToJs(LoginResult2 loginResult) {
        // A null result sends nothing; otherwise the whole LoginResult2 is serialised as the
        // argument.
        if (loginResult == null) {
            return;
        }
        webView.loadUrl("javascript: webJSBridge.loginSuccess(" + new Gson().toJson(loginResult) + ")");
    }

    public void sendReadNewsEndToJs() {
        webView.loadUrl("javascript: webJSBridge.readNewsEnd()");
    }

    public void sendReadNewsErrorToJs() {
        webView.loadUrl("javascript: webJSBridge.readNewsError()");
    }

    public void sendReadNewsStatusToJs(String status) {
        // An empty status is dropped; otherwise it is wrapped in a ReadNewsStatusData and sent as
        // JSON.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        ReadNewsStatusData data = new ReadNewsStatusData();
        data.setStatus(status);
        webView.loadUrl("javascript: webJSBridge.readNewsStatus(" + new Gson().toJson(data) + ")");
    }

    @Override
    public void pauseVideo() {
        // Pausing happens only when this fragment has a player and GSYVideoManager.instance() reports this fragment's
        // tag.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag3())) {
            // GSYVideoManager.onPause pauses whichever player the manager currently holds, which
            // is why the tag check comes first.
            GSYVideoManager.onPause();
        }
    }

    public void sendShareCancelToJs() {
        webView.loadUrl("javascript: webJSBridge.shareCancel()");
    }

    public void sendShareErrorToJs() {
        webView.loadUrl("javascript: webJSBridge.shareError()");
    }

    public void sendShareSuccessToJs() {
        webView.loadUrl("javascript: webJSBridge.shareSuccess()");
    }

    @Override
    public void stopVideoByTag(String tag) {
        // This uses the same check as pauseVideo: it pauses only when the manager's current tag
        // equals getPlayTag3().
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag3())) {
            GSYVideoManager.onPause();
        }
    }

    public void setPlayTag2(String tag) {
        // A null or empty tag leaves the earlier tag, or the default, in place.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        playTag = tag;
    }

    @Override
    public void showConfirmDialog(ConfirmDialogData confirmDialogData) {
        // Confirm and cancel both reply through sendConfirmToJs with their own data, so an empty
        // value for either sends nothing. Text input is ignored.
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(getActivity()).setTitle(confirmDialogData.getTitle())
                .setMessage(confirmDialogData.getMessage())
                .setConfirmText(confirmDialogData.getConfirmText())
                .setDialogListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        sendConfirmToJs(confirmDialogData.getConfirmData());
                    }

                    @Override
                    public void onCancel() {
                        sendConfirmToJs(confirmDialogData.getCancelData());
                    }

                    @Override
                    public void onInput(String inputText) {

                    }
                }).build();
        // The dialog is shown only while the activity is not finishing, because showing a window
        // on a finishing activity can fail.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * This and the callbacks that follow are empty, so page calls for them do nothing unless a
     * subclass overrides them.
     */
    @Override
    public void onReadNews(String data) {

    }

    @Override
    public void getData(String data) {

    }

    @Override
    public void onOpenPage(String data) {

    }

    @Override
    public void onOpenUrl(String data) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onImageList(int index, List<JsonPicInfo> images) {

    }

    @Override
    public void onLike(String data) {

    }

    @Override
    public void onCollect(String data) {

    }

    @Override
    public void onCommentAction(String data) {

    }

    @Override
    public void refreshComment() {

    }

    @Override
    public void onFollow(String data) {

    }

    @Override
    public void onSearch(String data) {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onExplore() {

    }

    @Override
    public void onJsCallback(JsCallbackData callbackData) {

    }

}

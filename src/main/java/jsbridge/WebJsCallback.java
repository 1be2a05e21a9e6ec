/*
 * Declares the requests a page can make of the screen hosting it, one method per request, each
 * with an empty default body, so any request the host does not override does nothing. Requests
 * with structured content arrive as jsdata objects (image selection, video layout, share, confirm
 * dialog, generic callback). Image galleries arrive as an index plus a JsonPicInfo list. Most
 * other requests carry a raw String or no argument. The interface keeps no state and sets no order
 * of calls.
 */
package jsbridge;

import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;

import java.util.List;

import jsdata.ConfirmDialogData;
import jsdata.ImageSelectParams;
import jsdata.JsCallbackData;
import jsdata.ShareData2;
import jsdata.VideoLayoutData;

/**
 * What a page's scripts ask of the screen hosting it, through {@link JsBridge}. Every method has an empty
 * default; a host implements the ones it supports. Where several names mean one request (onOpenPage /
 * onOpenUrl, onLike / onFavoriteChanged, ...) the bridge calls each of them, so either spelling is heard.
 */
public interface WebJsCallback {

    /**
     * Gets only the selection limit and the offered sources. maxCount is a plain int field, so it
     * reads 0 whenever it was never filled.
     */
    default void openImageSelector(ImageSelectParams params) {
    }

    default void openImagePicker(ImageSelectParams params) {
    }

    /**
     * showVideo and layoutVideoPlayer take the same VideoLayoutData, which holds position, size,
     * cover and video URLs. A host can therefore route both to one layout routine.
     */
    default void showVideo(VideoLayoutData data) {
    }

    default void layoutVideoPlayer(VideoLayoutData data) {
    }

    default void pauseVideo() {
    }

    default void stopVideoByTag(String tag) {
    }

    default void releaseVideoForTag(String tag) {
    }

    default void releaseVideoIfPlaying() {
    }

    default void share(ShareData2 shareData) {
    }

    default void showConfirmDialog(ConfirmDialogData data) {
    }

    default void showShareDialog(ConfirmDialogData data) {
    }

    default void onReadNews(String data) {
    }

    default void onReadNewsStart() {
    }

    default void getData(String data) {
    }

    default void onOpenPage(String data) {
    }

    default void onOpenUrl(String data) {
    }

    default void onClose() {
    }

    default void onBack() {
    }

    default void onImageList(int index, List<JsonPicInfo> images) {
    }

    default void onImagesLoaded(int index, List<JsonPicInfo> images) {
    }

    default void onPicturesLoaded(int index, List<JsonPicInfo> images) {
    }

    default void onLike(String data) {
    }

    default void onFavoriteChanged(String data) {
    }

    default void onCollect(String data) {
    }

    default void onCommentAction(String data) {
    }

    default void onCommentSubmit(String data) {
    }

    default void onCommentSubmitted(String data) {
    }

    default void onCommentPosted(String data) {
    }

    default void refreshComment() {
    }

    default void onFollow(String data) {
    }

    default void onSubscribe(String data) {
    }

    default void onSearch(String data) {
    }

    default void onLogin() {
    }

    default void onLoginStart() {
    }

    default void onExplore() {
    }

    /**
     * onJsCallback, onJsDataReceived and onReplyClick receive the whole JsCallbackData, not just
     * its data. An override can then read the action name and the callback to answer from the same
     * object.
     */
    default void onJsCallback(JsCallbackData data) {
    }

    default void onJsDataReceived(JsCallbackData data) {
    }

    default void onReplyClick(JsCallbackData data) {
    }

    default void onCommentClick(String commentId) {
    }

    default void onVideoPlay(String tag) {
    }

    default void onVideoLoaded(String videoUrl) {
    }

    default void onShareData(String data) {
    }

    default void onShareUrlLoaded(String url) {
    }

    default void onTitleLoaded(String title) {
    }

    default void onUrlChanged(String url) {
    }

    default void onPageChanged(String url) {
    }

    /**
     * Takes no argument. An override that needs the page's address must keep it from onUrlChanged
     * or onPageChanged.
     */
    default void onPageFinished2() {
    }

    default void onPageRefresh() {
    }

    default void onNewsLoaded(String data) {
    }

    default void onDownloadComplete(String data) {
    }

    default void onAuthResult(String data) {
    }

    default void onRetry() {
    }

    default void showEmpty() {
    }

    default void hideLoading() {
    }
}

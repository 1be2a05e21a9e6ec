/*
 * Runs the live room screen. initData takes the contentId from the route and asks the presenter
 * for the live's detail, records a read and adds a visit of content type 7. The detail reply fills
 * the title and description, sets the praise state and then calls bindPlayer. bindPlayer shows
 * either a cover (for a preview or when there is no stream address) or the video player. The
 * praised and appointed flags change only when the presenter's replies arrive, and the icons are
 * redrawn from those flags. Replies that have nothing to show on this screen are left empty.
 * Failed detail loads fill the empty view, and other failures show as a toast.
 */
package com.dravator.basic.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.news.LiveActivityPresenter;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLiveBinding;

import app.download.ToastUtils2;
import app.player.VideoPlaybackManager;
import app.ui.AppRouter;
import app.ui.ShareDialogManager;
import user.UserManager;

/**
 * Live room of a news live (route /news/liveDetail, opened from a feed item of content type 7).
 * Loads the live's detail by contentId, shows the stream in the player (or, for a preview, the
 * cover with the start time and booking), the watch count, praise and share.
 */
@Route(path = "/news/liveDetail")
public class LiveActivity extends BaseViewBindingActivity<ActivityLiveBinding> implements LiveActivityWrapper.View {

    /** Content type of a live in the feed and in the detail request. */
    public static final int CONTENT_TYPE_LIVE = 7;
    /** Live states as the feed carries them: 1 preview, 2 on air, 3 replay. */
    public static final int STATE_PREVIEW = 1;
    /**
     * Any other liveState, such as 3 for a replay, goes through bindPlayer's player branch as a
     * replay, with caching and seeking allowed.
     */
    public static final int STATE_LIVE = 2;

    // Filled by LiveActivity$$ARouter$$Autowired from the route extras.
    public String contentId;
    public String detailJsonPath;
    public int liveState;
    public String channelId;
    public String channelName;

    /**
     * Assigned only in setPresenter, which the calls in initData depend on.
     */
    public LiveActivityWrapper.Presenter presenter;
    /**
     * Null until a detail reply has content. share returns early while it is null, and bindPlayer
     * is called only after it has been set.
     */
    public ArticleDetailResult articleDetail;
    /** Whether the user has praised this live (from the detail, then from praise replies). */
    public boolean praised;
    /** Whether the user has booked this preview (set by the booking replies). */
    public boolean appointed;

    @Override
    public boolean initBundle(Bundle bundle) {
        // Fills the route fields above before the base class handles the bundle; its result is
        // returned unchanged.
        ARouter.getInstance().inject(this);
        return super.initBundle(bundle);
    }

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The three share controls all lead to share, and a tap on the empty view reloads the
        // detail.
        vb.ivBack.setOnClickListener(v -> onBackPressed());
        vb.ivShare.setOnClickListener(v -> share());
        vb.tvShare.setOnClickListener(v -> share());
        vb.ivVideoShare.setOnClickListener(v -> share());
        vb.ivHeart.setOnClickListener(v -> togglePraise());
        vb.tvAppointment.setOnClickListener(v -> toggleAppointment());
        vb.emptyView.setOnLayoutClickListener(v -> loadDetail());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The new presenter is not kept here. The presenter field that the calls below use is set
        // only through setPresenter, so this line must run before loadDetail.
        new LiveActivityPresenter(this, this);
        // Without a contentId no request is sent, and the room shows only the no-content message.
        if (TextUtils.isEmpty(contentId)) {
            vb.emptyView.showError(EmptyLayout.NODATA, getString(R.string.live_room_no_content));
            return;
        }
        // Three independent requests are sent: the detail itself, the live read record, and a
        // visit count for type "7".
        loadDetail();
        presenter.requestLiveRead(contentId);
        AddReadCountParams readCountParams = new AddReadCountParams();
        readCountParams.setId(contentId);
        readCountParams.setType(String.valueOf(CONTENT_TYPE_LIVE));
        presenter.addVisitCount(readCountParams);
    }

    public void loadDetail() {
        // The loading state stays until handleNewsDetailResult arrives, or until handleError
        // arrives tagged with RequestNewsDetailLogic.
        vb.emptyView.showLoading();
        NewsDetailParams params = new NewsDetailParams();
        params.setId(contentId);
        params.setContentType(CONTENT_TYPE_LIVE);
        presenter.requestNewsDetailResult(params);
    }

    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // A null reply and a reply without an article detail both end in the no-content message,
        // and the player is never set up.
        articleDetail = result == null ? null : result.getArticleDetailResult();
        if (articleDetail == null) {
            vb.emptyView.showError(EmptyLayout.NODATA, getString(R.string.live_room_no_content));
            return;
        }
        vb.emptyView.showContent();
        // The route's channel name and id are used only to fill gaps; values the detail already
        // has are kept.
        if (TextUtils.isEmpty(articleDetail.getChannelName())) {
            articleDetail.setChannelName(channelName);
        }
        if (TextUtils.isEmpty(articleDetail.getChannelId())) {
            articleDetail.setChannelId(channelId);
        }
        String title = articleDetail.getTitle();
        vb.tvLiveTitle.setText(title);
        vb.tvVideoTitle.setText(title);
        String description = articleDetail.getDescription();
        vb.tvDescription.setText(description);
        vb.tvDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        // Only the value 1 counts as praised; any other value shows the empty heart.
        praised = articleDetail.getIsPraise() == 1;
        showPraiseState();
        bindPlayer();
    }

    /**
     * A preview shows the cover, its start time and the booking button. Otherwise the stream (or
     * the replay) is set up in the player; it starts when the user taps play. Without a stream
     * address only the cover is shown.
     */
    public void bindPlayer() {
        // The small cover is preferred; when it is empty, the regular cover is used.
        String cover = TextUtils.isEmpty(articleDetail.getMCoverImg_s()) ? articleDetail.getCoverImg() : articleDetail.getMCoverImg_s();
        String streamUrl = articleDetail.getMoVideoPath();
        // Example: liveState 1 shows the cover even when a stream address exists. liveState 2 with
        // an empty address also shows the cover, but without the start-time row or booking.
        if (liveState == STATE_PREVIEW || TextUtils.isEmpty(streamUrl)) {
            vb.videoView.setVisibility(View.GONE);
            vb.ivImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(cover)
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .error(R.drawable.vc_default_image_16_9)
                    .into(vb.ivImg);
            boolean preview = liveState == STATE_PREVIEW;
            vb.rlLiveStartTime.setVisibility(preview ? View.VISIBLE : View.GONE);
            if (preview) {
                String startTime = articleDetail.getPublishTime();
                // An empty publish time leaves the start-time text blank instead of formatting the
                // string with nothing.
                vb.tvLiveTimeBottom.setText(TextUtils.isEmpty(startTime) ? "" : getString(R.string.live_room_start_time, startTime));
                showAppointmentState();
            }
            return;
        }
        vb.rlLiveStartTime.setVisibility(View.GONE);
        vb.ivImg.setVisibility(View.GONE);
        vb.videoView.setVisibility(View.VISIBLE);
        // Only state 2 counts as on air. Every other state that reaches this point is treated as a
        // replay.
        boolean onAir = liveState == STATE_LIVE;
        vb.videoView.loadCoverImage(cover, R.drawable.vc_default_image_16_9);
        // A live stream is not cached while playing; a replay is.
        vb.videoView.setUpLazy(streamUrl, !onAir, null, null, articleDetail.getTitle());
        vb.videoView.setLive(onAir);
        vb.videoView.getBackButton().setVisibility(View.GONE);
        vb.videoView.setShowPauseCover(true);
        vb.videoView.setReleaseWhenLossAudio(false);
        vb.videoView.setShowFullAnimation(false);
        // Seeking makes no sense on air.
        vb.videoView.setIsTouchWiget(!onAir);
    }

    public void share() {
        if (articleDetail == null) {
            return;
        }
        ShareDialogManager.getInstance().showShareSheetWithOptions(this, ShareInfo.getShareInfo(articleDetail), false);
    }

    /**
     * The flag chooses between cancelling and adding a praise. It changes only when
     * handleAddPraise or handleCancelPraise runs, not on the tap itself.
     */
    public void togglePraise() {
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        LiveAddPraiseParams params = new LiveAddPraiseParams();
        params.setLiveId(contentId);
        if (praised) {
            presenter.cancelPraise(params);
        } else {
            presenter.addPraise(params);
        }
    }

    public void showPraiseState() {
        vb.ivHeart.setImageResource(praised ? R.drawable.ic_praise : R.drawable.ic_un_praise);
    }

    /** Booking needs the user's id, so a logged-out user is sent to the login screen first. */
    public void toggleAppointment() {
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        // If the user is not logged in, the tap only opens the login screen, and no booking
        // request is sent.
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(this);
            return;
        }
        DoAdvanceParams params = new DoAdvanceParams();
        params.setLiveId(contentId);
        params.setUserId(UserManager.getInstance().getUserId());
        // appointed starts as false each time the room opens, so the first tap always asks to
        // book.
        if (appointed) {
            presenter.requestCancelAdvance(params);
        } else {
            presenter.requestDoAdvance(params);
        }
    }

    public void showAppointmentState() {
        vb.tvAppointment.setText(appointed ? R.string.live_room_appointed : R.string.live_room_appoint);
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // Only a failure of the detail request replaces the page with LOAD_FAILED and its message.
        // Any other failure leaves the screen as it is and shows a toast, but only when there is a
        // message.
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            vb.emptyView.showError(EmptyLayout.LOAD_FAILED, message);
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.show(message);
        }
    }

    @Override
    public void handleLiveComment(CommonResponse result) {
        // A comment reply shows its message as a toast, but only when the message is present.
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            ToastUtils2.show(result.msg);
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean result) {
        praised = true;
        showPraiseState();
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean result) {
        praised = false;
        showPraiseState();
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {
        appointed = true;
        showAppointmentState();
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {
        appointed = false;
        showAppointmentState();
    }

    @Override
    public void handleLiveWatchNum(NewsPropertiesBean result) {
        if (result == null) {
            return;
        }
        // The visit count string is preferred. Example: an empty visitCount with readCount 35
        // shows "35".
        String count = TextUtils.isEmpty(result.getVisitCount()) ? String.valueOf(result.getReadCount()) : result.getVisitCount();
        vb.tvWatchNum.setText(getString(R.string.live_room_watch_num, count));
        vb.tvWatchNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGiftReward(boolean canReward) {
        // The gift icon is shown or hidden only from the presenter's answer.
        vb.ivGift.setVisibility(canReward ? View.VISIBLE : View.GONE);
    }

    /** An advert of the room opens in the advert page, which takes the whole reply. */
    @Override
    public void handleAdDetail(ADDetailResponse result) {
        if (result == null) {
            return;
        }
        // The whole advert reply is passed as a parcelable under the key ADDetailResponse, and
        // nothing is opened for a null reply.
        ARouter.getInstance().build("/news/AdDetailActivity")
                .withParcelable("ADDetailResponse", result)
                .navigation(this);
    }

    // The replies below carry no fields in this build's beans, so there is nothing to show.

    @Override
    public void handleLiveReportList(LiveReportListResult result) {
    }

    @Override
    public void handleActivityResult(LiveActivityBaseResult result) {
    }

    @Override
    public void handleGetGiftList(GiftListResponse result) {
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse result) {
    }

    @Override
    public void handleMyAccount(QueryMyAccountResponse result) {
    }

    @Override
    public void handleSendGift(SendGiftResponse result) {
    }

    @Override
    public void handleRechargePreset(RechargePresetResponse result) {
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean result) {
    }

    @Override
    public void handleAdList(ADListResponse result) {
    }

    @Override
    public void handleSlowLiveRealUrl(SlowLiveResponse result) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused whenever the room leaves the foreground.
        VideoPlaybackManager.pauseMedia();
    }

    @Override
    public void onBackPressed() {
        // The first back press while in full screen only leaves full screen. Only a press outside
        // full screen closes the room.
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released first, then the presenter is destroyed, if one was ever set.
        VideoPlaybackManager.releaseVideoPlayback();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}

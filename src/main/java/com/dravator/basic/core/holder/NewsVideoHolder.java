/*
 * Binds a news-list card that plays a video inline, for either an article item or a subscribed
 * media item, and reports playback to analytics. bindData fills the shared fields videoPlayer,
 * playUrl, rl_small_cover and mPositionId, wires the click handlers, and registers a GSY callback.
 * That callback routes player events to onVideoStart, onVideoStop and onVideoEnd, which call the
 * statistic methods. setVideoNetStatus depends on mPositionId from the latest bindData, so it acts
 * only for the row holding that item. The four hooks at the end return fixed values; a subclass
 * can override them to change cover title, title visibility, read colouring and corner rounding.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import app.advert.DateUtil;
import app.advert.ReadStateColor;

import floatwindow.AudioControl;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;

import analytics.AnalyticsTracker;

import app.player.VideoPlaybackManager;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.AppContext;
import app.widget.DisplayUtils;
import app.download.CountFormatUtils;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import permission.OverlayPermission;

public class NewsVideoHolder extends NewsCardViewHolder {

    /**
     * Id of the article or media bean from the last bindData; setVideoNetStatus compares against
     * it, so a network change only affects the row currently showing that item.
     */
    private String mPositionId;
    /**
     * Play URL of the last bound item; the small-window click handler reads it when it starts the
     * floating player.
     */
    public String playUrl;
    public View rl_small_cover;
    /**
     * Reassigned on every bindData, so it always refers to the player view of the most recent
     * bind; setBottomInfo and setVideoNetStatus use it.
     */
    public XYVideoPlayer videoPlayer;

    public NewsVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * 获取视频分组标识
     */
    public String getVideoTag(NewsItemBean item) {
        // A selected item on the adapter takes priority, so every row then gets that item's id as
        // its tag. Otherwise the id comes from the article or media bean. The result is "" when
        // the item or its bean is null, or when the item is neither kind.
        if (getAdapter().getSelectedItem() != null) {
            return getAdapter().getSelectedItem().getId();
        }
        if (item == null) {
            return "";
        }
        if (item.isArticle()) {
            NewsArticleBean articleBean = item.getArticleBean();
            return articleBean == null ? "" : articleBean.getId();
        } else if (item.isSubscribe()) {
            MediaBean mediaBean = item.getMediaBean();
            return mediaBean == null ? "" : mediaBean.getId();
        }
        return "";
    }

    /**
     * Used for auto completion and play errors. It logs the end, leaves fullscreen if the player
     * is in it, and then releases the shared playback through VideoPlaybackManager.
     */
    public void onVideoEnd(XYBaseViewHolder holder, NewsItemBean item, GSYBaseVideoPlayer player, int position) {
        onVideoStatisticEnd(item);
        if (player.isIfCurrentIsFullscreen()) {
            player.onBackFullscreen();
        }
        VideoPlaybackManager.releaseVideoPlayback();
    }

    public void onVideoStart(XYBaseViewHolder holder, NewsItemBean item, GSYBaseVideoPlayer player) {
        // Runs from onStartPrepared, so the start statistics are sent when preparation begins
        // rather than when the first frame shows.
        onVideoStatisticStart(item);
    }

    /**
     * The adapter's channel id and name win; the item's own values are used only when the
     * adapter's are empty. For example, if the adapter's channel id is empty and the item's is
     * "12", the end event reports "12".
     */
    public void onVideoStatisticEnd(NewsItemBean item) {
        String channelId = getAdapter().getChannelId();
        String channelName = getAdapter().getChannelName();
        channelId = TextUtils.isEmpty(channelId) ? item.getChannelId() : channelId;
        channelName = TextUtils.isEmpty(channelName) ? item.getChannelName() : channelName;
        AnalyticsTracker.getInstance().trackVideoEnd(false, item.getId(), item.getTitle(), item.getUrl(),
                channelId, channelName, 1.0);
    }

    /**
     * Uses the same channel fallback as onVideoStatisticEnd, then records a content view and a
     * video-play event. It posts an AddCountEvent with the item id, content type and 0 on the
     * default EventBus.
     */
    public void onVideoStatisticStart(NewsItemBean item) {
        String channelId = getAdapter().getChannelId();
        String channelName = getAdapter().getChannelName();
        channelId = TextUtils.isEmpty(channelId) ? item.getChannelId() : channelId;
        channelName = TextUtils.isEmpty(channelName) ? item.getChannelName() : channelName;
        AnalyticsTracker.getInstance().trackContentView(item.getId(), item.getTitle(), channelId, channelName);
        AnalyticsTracker.getInstance().trackVideoPlay(true, item.getId(), item.getTitle(), item.getUrl(), channelId, channelName);
        EventBus.getDefault().post(new AddCountEvent(item.getId(), item.getContentType(), 0));
    }

    /**
     * The onComplete path only logs the end; unlike onVideoEnd it neither leaves fullscreen nor
     * releases playback.
     */
    public void onVideoStop(XYBaseViewHolder holder, NewsItemBean item, GSYBaseVideoPlayer player) {
        onVideoStatisticEnd(item);
    }

    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // The base class fills the bottom row first; the paywall check below then overrides the
        // start button's clickability.
        super.setBottomInfo(holder, item, position);

        // videoPlayer must already be assigned, which bindData does before calling this. When the
        // layout has no iv_paywall, clickability is left unchanged; otherwise the start button is
        // clickable only while the paywall icon is GONE.
        ImageView iv_paywall = holder.getViewOrNull(R.id.iv_paywall);
        if (iv_paywall != null) {
            videoPlayer.getStartButton().setClickable(iv_paywall.getVisibility() == View.GONE);
        }
    }

    public void setVideoNetStatus(String positionId, String netStatus) {
        // Returns early when no player has been bound, when the id is empty, or when the id
        // differs from mPositionId.
        if (videoPlayer == null || TextUtils.isEmpty(positionId) || !TextUtils.equals(positionId, mPositionId)) {
            return;
        }
        // "WIFI" hides the network background. "MOBILE" first clicks the start button of the
        // player on screen if something is playing: the fullscreen window when fullscreen, else
        // the inline one. It then shows the network background. Any other value changes nothing.
        if (TextUtils.equals(netStatus, "WIFI")) {
            videoPlayer.setNetworkBgStatus(View.GONE);
        } else if (TextUtils.equals(netStatus, "MOBILE")) {
            if (VideoPlaybackManager.getInstance().isPlaying()) {
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoControlView gsyVideoControlView = videoPlayer.getFullWindowPlayer();
                    if (gsyVideoControlView != null) {
                        gsyVideoControlView.getStartButton().performClick();
                    }
                } else {
                    videoPlayer.getStartButton().performClick();
                }
            }
            videoPlayer.setNetworkBgStatus(View.VISIBLE);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        // Order matters: the base bind runs first, then the player is configured, and
        // setBottomInfo is only reached after videoPlayer is set.
        super.bindData(holder, item, position);

        setBottomShareCommentPraise(holder, item, position);

        // The empty click listener makes the overlay clickable, so taps on it do not reach the
        // player underneath. The overlay shows only while the floating window is up and this
        // item's id equals the content id held by CoreApplication.
        rl_small_cover = holder.getViewOrNull(R.id.rl_small_cover);
        if (rl_small_cover != null) {
            rl_small_cover.setOnClickListener(v -> {
            });
            if (AudioControl.isFloatShowing() && item.getId().equals(CoreApplication.instance().getContentId())) {
                rl_small_cover.setVisibility(View.VISIBLE);
            } else {
                rl_small_cover.setVisibility(View.GONE);
            }
        }
        // getView rather than getViewOrNull, so every layout bound here must contain video_view.
        videoPlayer = holder.getView(R.id.video_view);

        videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setContentId(item.getContentId());
        videoPlayer.setContentType(item.getContentType());
        videoPlayer.setShowSmall(true);
        videoPlayer.setDetailed(false);
        videoPlayer.setUnPlay(getAdapter().isUnPlayable());
        // Reset on every bind so a recycled row does not keep a mobile-network background from an
        // earlier item.
        videoPlayer.setNetworkBgStatus(View.GONE);
        // The close button appears only for list type 107 and items that are not fixed.
        holder.setViewVisibility(R.id.iv_news_close, (((NewsListAdapter2) getAdapter()).listType == 107
                && !item.isFixed()) ? View.VISIBLE : View.GONE);
        // The close click passes the view and this row's position to the adapter's item click
        // listener, if one is set.
        ImageView iv_news_close = holder.getViewOrNull(R.id.iv_news_close);
        if (iv_news_close != null) {
            iv_news_close.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseTypedAdapter) getAdapter(), v, position);
                }
            });
        }
        RCRelativeLayout coverImageView = holder.getViewOrNull(R.id.container);
        if (coverImageView != null) {
            // A 4dp radius is applied only when both the app-wide round-image setting and
            // isCoverImageRound are true; otherwise corners are square.
            if (BaseApplication.instance().isRoundImg() && isCoverImageRound()) {
                coverImageView.setRadius(SizeUtils.dp2px(4.0F));
            } else {
                coverImageView.setRadius(0);
            }
        }
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        if (item.isArticle()) {
            final NewsArticleBean articleBean = item.getArticleBean();
            // Recorded here so that setVideoNetStatus can match this row later.
            mPositionId = articleBean.getId();
            videoPlayer.loadCoverImage(articleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
            // A duration of 0 yields empty text, so no duration label shows on the cover.
            videoPlayer.setCoverDurationTxt(articleBean.getDuration() == 0 ? "" : DateUtil.formatDuration(articleBean.getDuration()));
            String title = item.getTitle();
            holder.setTextOrHide(R.id.tv_news_title, title);
            TextView titleTv = holder.getView(R.id.tv_news_title);
            holder.limitTwoLines(titleTv);
            if (isShowVideoCoverTitle()) {
                videoPlayer.setCoverTitle(title);
            }
            if (isReadDistinguished()) {
                ReadStateColor.setReadColor(titleTv, articleBean.getId());
            }
            // When the tally contains "VR", taps on both the surface and the start button open the
            // VR route with the article bean as parcelable "data". The surface tap also copies the
            // item's praise count into the bean first. For other articles, the player handles both
            // clicks itself.
            if (!TextUtils.isEmpty(articleBean.getTally()) && articleBean.getTally().contains("VR")) {
                videoPlayer.getSurface_container().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        articleBean.setPraiseCount(item.getPraiseCount());
                        ARouter.getInstance().build("/news/VRVideoActivity").withParcelable("data", articleBean).navigation();
                    }
                });
                videoPlayer.getStartButton().setOnClickListener(v -> {
                    ARouter.getInstance().build("/news/VRVideoActivity").withParcelable("data", articleBean).navigation();
                });
            } else {
                videoPlayer.getSurface_container().setOnClickListener(videoPlayer);
                videoPlayer.getStartButton().setOnClickListener(videoPlayer);
            }
            videoPlayer.setUpLazy(articleBean.getPlayUrl(), true, null, null, title);
            playUrl = articleBean.getPlayUrl();
            videoPlayer.setPlayTag(getVideoTag(item));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            // Called after the player is set up, so the paywall check can reach its start button.
            setBottomInfo(holder, item, position);
        } else if (item.isSubscribe()) {
            final MediaBean mediaBean = item.getMediaBean();
            mPositionId = mediaBean.getId();
            // The short title is preferred and the full title is the fallback; the same text is
            // used for the cover, the list title and setUpLazy.
            String sourceName = TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle();
            if (isShowVideoCoverTitle()) {
                videoPlayer.setCoverTitle(sourceName);
            }
            holder.setTextOrHide(R.id.tv_news_title, sourceName);
            TextView titleTv = holder.getView(R.id.tv_news_title);
            holder.limitTwoLines(titleTv);
            if (isReadDistinguished()) {
                ReadStateColor.setReadColor(titleTv, mediaBean.getId());
            }
            videoPlayer.loadCoverImage(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);
            videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, sourceName);
            videoPlayer.setCoverDurationTxt(mediaBean.getDuration() == 0 ? "" : DateUtil.formatDuration(mediaBean.getDuration()));
            playUrl = mediaBean.getPlayUrl();
            videoPlayer.setPlayTag(getVideoTag(item));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            setBottomInfo(holder, item, position);
        }
        setSubscribeHeader(holder, item, position);
        ImageView iv_calendar = holder.getViewOrNull(R.id.iv_calendar);
        if (iv_calendar != null) {
            // Calendar taps go to the same adapter listener as the close button, with this row's
            // position.
            iv_calendar.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseTypedAdapter) getAdapter(), v, position);
                }
            });
        }
        videoPlayer.getTitleTextView().setVisibility(getPlayTitleVisible());
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Fullscreen is opened with this holder's context through a per-bind listener, replacing
        // any listener from an earlier bind.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
        // Maps player events to statistics: auto completion and errors go to onVideoEnd, manual
        // completion to onVideoStop, and start of preparation to onVideoStart.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                onVideoEnd(holder, item, videoPlayer, position);
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                onVideoStop(holder, item, videoPlayer);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                onVideoEnd(holder, item, videoPlayer, position);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                onVideoStart(holder, item, videoPlayer);
            }
        });
        // When the row's root view is not focusable and the shared video manager reports playback
        // in progress, rebinding releases that playback.
        if (videoPlayer.getGSYVideoManager() != null && !holder.rootView.isFocusable()
                && videoPlayer.getGSYVideoManager().isPlaying()) {
            VideoPlaybackManager.releaseVideoPlayback();
        }
        // List type 111 shows the media praise count with a praised or unpraised icon. setBounds
        // is required because setCompoundDrawables draws nothing without explicit bounds.
        if (((NewsListAdapter2) getAdapter()).listType == 111) {
            TextView tv_praise_count = holder.getTextView(R.id.tv_praise_count);
            tv_praise_count.setVisibility(View.VISIBLE);
            tv_praise_count.setText(CountFormatUtils.formatCount(item.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (item.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }

        // Works only with overlay permission; without it the tap does nothing. The current
        // position is read before inline playback is released, so the floating player resumes from
        // the same point. The window is placed with x at screen width minus 224dp and y at screen
        // height minus 226dp. For example, on a 1080px-wide screen at density 3, x = 1080 − 672 =
        // 408px.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OverlayPermission.hasPermission(videoPlayer.getContext())) {
                    long currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition();
                    VideoPlaybackManager.releaseVideoPlayback();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                    floatPlayerView.play(playUrl, item.getId(), item.getContentType(), item.getTitle(), currentPosition);
                    AudioControl.with(AppContext.getContext())
                            .setView(floatPlayerView)
                            .setOffsetX(DisplayUtils.dp2px(224.0F))
                            .setOffsetY(DisplayUtils.dp2px(126.0F))
                            .setX(DisplayUtils.getScreenWidth(AppContext.getContext()) - DisplayUtils.dp2px(224.0F))
                            .setY(DisplayUtils.getScreenHeight(AppContext.getContext()) - DisplayUtils.dp2px(226.0F))
                            .setGravity(2)
                            .setDraggable(false)
                            .show();
                    AudioControl.getInstance().release();
                }
            }
        });
    }

    /**
     * Hook: when true, the title is also drawn on the video cover.
     */
    public boolean isShowVideoCoverTitle() {
        return true;
    }

    /**
     * Hook: visibility given to the player's own title view; GONE keeps the title only in the list
     * text.
     */
    public int getPlayTitleVisible() {
        return View.GONE;
    }


    /**
     * Hook: when true, the list title is coloured by read state via ReadStateColor.
     */
    public boolean isReadDistinguished() {
        return true;
    }

    /**
     * Hook: must be true, together with the app-wide round-image setting, for the cover's 4dp
     * corners.
     */
    public boolean isCoverImageRound() {
        return true;
    }
}

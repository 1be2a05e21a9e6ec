/*
 * Video view for live and recorded content that layers a cover image, social action icons and a
 * scrolling comment (danmaku) overlay on BaseVideoPlayer. init looks up the views, routes every
 * icon click through onClick to an external viewClickListener, and builds the danmaku context.
 * prepareDanmaku then prepares the overlay, and its prepared callback starts it, applies any
 * pending seek and syncs visibility with danmaKuShow. currentLive keeps the start button hidden
 * after each state change or UI toggle, and live decides progress visibility on the fullscreen
 * copy. uiTouched stops buffering from re-showing controls once the user has touched the view.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.core.R;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import moe.codeest.enviews.ENPlayView;

import app.widget.DisplayUtils;
import app.download.ImageLoader;

/**
 * 视频播放
 */
public class XYReporterLiveVideoPlayer extends BaseVideoPlayer {
    public ImageView coverImage;
    public ImageView stateIcon;
    public ImageView shareIcon;
    public ImageView avatarIcon;
    public ImageView switchIcon;
    public ImageView danmakuIcon;
    public ImageView rewardIcon;
    public TextView commentText;
    public ImageView likeIcon;
    public TextView likeCountText;
    public ImageView collectIcon;
    public TextView lineView;
    /**
     * Receives each click after the base player has handled it; it is set through
     * setViewClickListener.
     */
    public View.OnClickListener viewClickListener;
    /**
     * Cover url and type are remembered by the load*Cover methods so startWindowFullscreen can
     * reload the same cover on the fullscreen copy.
     */
    public String playUrl;
    /**
     * live controls progress visibility in fullscreen and currentLive controls hiding of the start
     * button; the two are set independently.
     */
    public boolean live;
    public int videoType;
    public boolean prised, collected;
    /**
     * Becomes true once the user toggles the UI or drags the seek bar, and is reset in
     * changeUiToNormal.
     */
    public boolean uiTouched;
    public boolean currentLive = false;


    public XYReporterLiveVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYReporterLiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYReporterLiveVideoPlayer(Context context) {
        super(context);
    }

    /**
     * -------------------------------------弹幕
     */
    public long danmakuStartSeekPosition = -1;
    public BaseDanmakuParser danmakuParser;
    public DanmakuView danmakuView;
    public DanmakuContext danmakuContext;
    /**
     * This is the requested visibility of the overlay; it reaches the view only through
     * postDanmakuVisibility.
     */
    public boolean danmaKuShow = true;

    /**
     * Adds one right-to-left comment timed against the overlay's clock. Index 0 appears 1000 ms
     * ahead, index 1 at 1500 ms and index 4 at 3000 ms, so a batch added together is spread half a
     * second apart. It needs danmakuContext from initDanmaku, and nothing is added if the view is
     * missing.
     */
    public void addDanmaku(boolean islive, String content, int indext) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = DisplayUtils.dp2px(10);
        danmaku.priority = 1;
        danmaku.isLive = islive;
        danmaku.setTime(danmakuView.getCurrentTime() + 500 + 500 * (indext + 1));
        danmaku.textSize = DisplayUtils.dp2px(14);
        danmaku.textColor = Color.WHITE;
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Builds the shared config: at most 5 scrolling lines, overlap prevention for scrolling and
     * top-fixed items, and duplicate merging off so identical texts each show. The callback and
     * drawing cache are attached only when the layout contains a danmaku view. Preparing is left
     * to prepareDanmaku.
     */
    public void initDanmaku() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        if (danmakuView != null) {
            danmakuParser = getDefaultDanmakuParser();
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Runs once the view is prepared: it starts drawing, applies a stored seek
                    // position and resets it to -1 so the seek happens once, then syncs show or
                    // hide with danmaKuShow.
                    if (getDanmakuView() != null) {
                        getDanmakuView().start();
                        if (getDanmakuStartSeekPosition() != -1) {
                            seekDanmaku(XYReporterLiveVideoPlayer.this, getDanmakuStartSeekPosition());
                            setDanmakuStartSeekPosition(-1);
                        }
                        postDanmakuVisibility();
                    }
                }
            });
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Returns a parser that yields an empty collection, so the overlay starts blank and content
     * arrives only through addDanmaku.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    public boolean isCurrentLive() {
        return currentLive;
    }

    public void setCurrentLive(boolean currentLive) {
        this.currentLive = currentLive;
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        uiTouched = false;
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // The bottom controls stay hidden while preparing; startAfterPrepared shows them again.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Buffering re-shows the bottom controls only until the user has touched the UI, and does
        // not re-show the start button for live content.
        if (!uiTouched) {
            setViewShowState(mBottomContainer, VISIBLE);
            if (!currentLive) {
                setViewShowState(mStartButton, VISIBLE);
            }
        }
    }

    @Override
    public void clickStartIcon() {
        // The base toggles the play state first; the overlay then follows the resulting state,
        // resuming when playing and pausing when paused.
        super.clickStartIcon();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            resumeDanmaku();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            pauseDanmaku();
        }
    }

    @Override
    public void onCompletion() {
        // 不执行默认的完成处理
    }

    public void pauseDanmaku() {
        // Pause and resume need a prepared view, and resume also needs it to be paused, so
        // repeated calls do nothing.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    public void resumeDanmaku() {
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    public void releaseDanmaku() {
        if (danmakuView != null) {
            // Nulling the field makes the null checks in the other overlay methods skip it
            // afterwards; releaseDanmakuView releases without nulling.
            danmakuView.release();
            danmakuView = null;
        }
    }

    public void hideProgressViews() {
        mProgressBar.setVisibility(GONE);
        mStartButton.setVisibility(GONE);
        mCurrentTimeTextView.setVisibility(GONE);
        mTotalTimeTextView.setVisibility(GONE);
        lineView.setVisibility(GONE);
    }

    /**
     * Every icon goes to this view's onClick, which passes the click on to viewClickListener.
     */
    public final void bindClickListeners() {
        shareIcon.setOnClickListener(this);
        avatarIcon.setOnClickListener(this);
        switchIcon.setOnClickListener(this);
        danmakuIcon.setOnClickListener(this);
        rewardIcon.setOnClickListener(this);
        commentText.setOnClickListener(this);
        likeIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
    }

    /**
     * The three cover loaders differ only in the first ImageLoader argument, and each records
     * playUrl and videoType for the fullscreen copy.
     */
    public void loadNormalCover(String playUrl, int videoType) {
        this.playUrl = playUrl;
        this.videoType = videoType;
        ImageLoader.loadImage(0, getContext(), coverImage, playUrl);
    }

    public void loadPreparingCover(String playUrl, int videoType) {
        this.playUrl = playUrl;
        this.videoType = videoType;
        ImageLoader.loadImage(2, getContext(), coverImage, playUrl);
    }

    public void loadLoadingCover(String playUrl, int videoType) {
        this.playUrl = playUrl;
        this.videoType = videoType;
        ImageLoader.loadImage(5, getContext(), coverImage, playUrl);
    }

    /**
     * Takes a player argument so it can prepare another instance, such as a fullscreen copy. A
     * view that is already prepared is left alone, so it is never prepared twice.
     */
    public void prepareDanmaku(XYReporterLiveVideoPlayer videoLiveView) {
        if (videoLiveView.getDanmakuView() != null && !videoLiveView.getDanmakuView().isPrepared() && videoLiveView.getParser() != null) {
            videoLiveView.getDanmakuView().prepare(videoLiveView.getParser(), videoLiveView.getDanmakuContext());
        }
    }

    public final void releaseDanmakuView(XYReporterLiveVideoPlayer videoLiveView) {
        if (videoLiveView != null && videoLiveView.getDanmakuView() != null) {
            Debuger.printfError("release Danmaku!");
            videoLiveView.getDanmakuView().release();
        }
    }

    public final void postDanmakuVisibility() {
        // The check runs later on the UI thread, once the current callback has returned.
        post(new Runnable() {
            @Override
            public void run() {
                if (getDanmakuView() == null) {
                    return;
                }
                if (isDanmakuShowing(XYReporterLiveVideoPlayer.this)) {
                    if (!getDanmakuView().isShown()) {
                        getDanmakuView().show();
                    }
                } else {
                    if (getDanmakuView().isShown()) {
                        getDanmakuView().hide();
                    }
                }
            }
        });
    }


    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }


    public long getPlayingPosition() {
        // Refreshes mCurrentPosition from the video manager before the base computes the position.
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    /**
     * -----------------------------弹幕
     */
    public static boolean isDanmakuShowing(XYReporterLiveVideoPlayer videoLiveView) {
        return videoLiveView.danmaKuShow;
    }


    @Override
    public void init(Context context) {
        // The lookups follow super.init, which sets up the layout named by getLayoutId.
        // initDanmaku comes last because it needs danmakuView. The thumbnail is forced visible for
        // the state values -1, 0 and 7.
        super.init(context);
        coverImage = findViewById(R.id.thumbImage);
        stateIcon = findViewById(R.id.iv_state);
        shareIcon = findViewById(R.id.iv_share);
        avatarIcon = findViewById(R.id.iv_avatar);
        switchIcon = findViewById(R.id.iv_switch);
        danmakuIcon = findViewById(R.id.iv_danmaku);
        rewardIcon = findViewById(R.id.iv_reward);
        commentText = findViewById(R.id.tv_comment);
        likeIcon = findViewById(R.id.iv_like);
        likeCountText = findViewById(R.id.tv_like_count);
        collectIcon = findViewById(R.id.iv_collect);

        lineView = findViewById(R.id.line);
        danmakuView = findViewById(R.id.danmaku_view);
        bindClickListeners();
        setViewShowState(mTopContainer, VISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(R.drawable.ic_live_play);
        }
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }
        initDanmaku();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_video_layout_cover;
    }


    @Override
    public void updateStartImage() {
        // ENPlayView animates over 500 ms. Both start-button types show the pause form only while
        // playing and the play form in every other state, errors included.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_live_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_live_play);
            } else {
                imageView.setImageResource(R.drawable.ic_live_play);
            }
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // In a locked fullscreen a tap only reveals the lock button and does not count as a UI
        // touch.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        uiTouched = true;
        super.onClickUiToggle(e);
        // The base toggle may reveal the start button, so live content hides it again.
        if (currentLive) {
            hideStartButton();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        uiTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    public void hideStartButton() {
        mStartButton.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Undoes the hiding done in changeUiToPreparingShow once playback begins.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the thumbnail with setVisibility directly, because setViewShowState below drops
        // requests to hide that layout; the cover therefore stays until the surface is updated.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy gets no start button: the button is hidden and the copy's field is
        // set to null.
        XYReporterLiveVideoPlayer videoPlayer = (XYReporterLiveVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        videoPlayer.mStartButton.setVisibility(GONE);
        videoPlayer.mStartButton = null;
        return videoPlayer;
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The flags are cleared after the base logic has run, so they override whatever it decided
        // for this drag.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public void onClick(View v) {
        // viewClickListener sees every click, including clicks on controls the base has already
        // handled.
        super.onClick(v);
        if (viewClickListener != null) {
            viewClickListener.onClick(v);
        }
    }

    @Override
    public void setStateAndUi(int state) {
        // Every state change ends with the start button hidden when currentLive is set.
        super.setStateAndUi(state);
        if (currentLive) {
            hideStartButton();
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen view is a separate instance, so the cover and progress visibility are
        // copied onto it, and live hides the progress bar and time labels. Any exception yields
        // null, which callers must allow for.
        try {
            XYReporterLiveVideoPlayer devSampleScreenVideo = (XYReporterLiveVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            devSampleScreenVideo.loadNormalCover(playUrl, videoType);
            if (live) {
                devSampleScreenVideo.getProgress().setVisibility(View.INVISIBLE);
                devSampleScreenVideo.getCurrent().setVisibility(View.INVISIBLE);
                devSampleScreenVideo.getTotal().setVisibility(View.INVISIBLE);
            } else {
                devSampleScreenVideo.getProgress().setVisibility(View.VISIBLE);
                devSampleScreenVideo.getCurrent().setVisibility(View.VISIBLE);
                devSampleScreenVideo.getTotal().setVisibility(View.VISIBLE);
            }
            return devSampleScreenVideo;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setSwitchShow(boolean show) {
        switchIcon.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        mTopContainer.setVisibility(VISIBLE);
        // Text containing the exact red font tag is rendered as HTML; anything else, including
        // empty or null, is set as plain text.
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("<font color='red'>")) {
                mTitleTextView.setText(Html.fromHtml(title));
            } else {
                mTitleTextView.setText(title);
            }
        } else {
            mTitleTextView.setText(title);
        }
    }

    public void setAvatar(String url) {
        // An empty or null url leaves the current avatar in place.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(3, mContext, avatarIcon, url);
        }
    }

    public void setCollectState(boolean collect) {
        // The flags set here and in setLikeState are what getIsCollect and getIsPrised report.
        collected = collect;
        collectIcon.setImageResource(collect ? R.drawable.ic_live_collect_selected : R.drawable.ic_live_collect);
    }

    public void setLikeState(boolean prise, int count) {
        prised = prise;
        likeIcon.setImageResource(prise ? R.drawable.ic_live_like_selected : R.drawable.ic_live_like);
        likeCountText.setText(String.valueOf(count));
    }

    public void setLiveState(int resId) {
        // Shows a state badge over a flat colour, while showCoverMode uses the background drawable
        // and hides the badge; both hide the progress views.
        setViewShowState(mTopContainer, VISIBLE);
        coverImage.setBackgroundColor(getResources().getColor(R.color.color_22));
        stateIcon.setVisibility(VISIBLE);
        stateIcon.setImageResource(resId);
        hideProgressViews();
    }

    public void showCoverMode() {
        setViewShowState(mTopContainer, VISIBLE);
        coverImage.setBackgroundResource(R.drawable.vc_live_bg);
        stateIcon.setVisibility(GONE);
        hideProgressViews();
    }


    public void showProgressViews() {
        mProgressBar.setVisibility(VISIBLE);
        mStartButton.setVisibility(VISIBLE);
        mCurrentTimeTextView.setVisibility(VISIBLE);
        mTotalTimeTextView.setVisibility(VISIBLE);
        lineView.setVisibility(VISIBLE);
    }

    public void setDanmakuStartSeekPosition(long position) {
        this.danmakuStartSeekPosition = position;
    }

    public void setDanmaKuShow(boolean isShow) {
        this.danmaKuShow = isShow;
    }

    public final void seekDanmaku(XYReporterLiveVideoPlayer videoLiveView, long time) {
        // Checks mHadPlay on this instance but seeks the given player's view, and only once that
        // view is prepared.
        if (mHadPlay && videoLiveView.getDanmakuView() != null && videoLiveView.getDanmakuView().isPrepared()) {
            videoLiveView.getDanmakuView().seekTo(time);
        }
    }

    public boolean getIsPrised() {
        return prised;
    }

    public boolean getIsCollect() {
        return collected;
    }

    public void setViewClickListener(OnClickListener listener) {
        viewClickListener = listener;
    }

    public DanmakuContext getDanmakuContext() {
        return danmakuContext;
    }

    public BaseDanmakuParser getParser() {
        if (danmakuParser == null) {
            danmakuParser = getDefaultDanmakuParser();
        }
        return danmakuParser;
    }

    public IDanmakuView getDanmakuView() {
        return danmakuView;
    }

    public long getDanmakuStartSeekPosition() {
        return danmakuStartSeekPosition;
    }

    public boolean getDanmaKuShow() {
        return danmaKuShow;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    public void setmCoverImage(ImageView coverImage) {
        this.coverImage = coverImage;
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Requests to hide the thumbnail layout are ignored, so removing the cover takes a direct
        // setVisibility call, as in onSurfaceUpdated.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public void setLive(boolean isLive) {
        this.live = isLive;
    }
}

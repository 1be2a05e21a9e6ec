/*
 * A video player view built on the GSYVideoPlayer base classes through BaseVideoPlayer; it adds a
 * cover image, a movable play thumb, pay, error and network layers, a voice toggle and a
 * small-window icon. init binds these views from the cover layout, and the changeUiTo... hooks,
 * setViewShowState and setStateAndUi then reshape their visibility as the playback state changes.
 * Flags such as audioMode, isLive, hideBottomProgress and isUserTouching are read each time those
 * hooks run, so changing a flag only affects later UI updates. startWindowFullscreen copies pay,
 * lock, content and bean state into the fullscreen instance, and resolveNormalVideoShow copies
 * most of it back. A PayDialog is created lazily in setUpLazy when notifications are enabled,
 * updated on the normal, playing and pause states, and released together with the videos.
 */
package com.dravator.basic.core.widget.media;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import app.advert.FeatureConfig;

import audio.AudioControl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import moe.codeest.enviews.ENPlayView;

import app.player.MediaType2;
import app.player.VideoPlaybackManager;

import app.dialog.PayDialog;
import app.dialog.PayDialogListener;

import org.greenrobot.eventbus.EventBus;

import app.widget.DisplayUtils;
import app.download.ImageLoader;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import app.ui.NetworkCallbackManager;

import app.text.TextFormatter;

/**
 * Registers itself with the shared network callback in init and resolveNormalVideoShow, and clears
 * that registration in onDetachedFromWindow.
 */
public class XYVideoPlayer extends BaseVideoPlayer implements app.callback.IndexCallback, PayDialogHelper.PayDialogCallback {

    public ImageView mCoverImage;

    /**
     * Set by each cover-loading method and read again when a fullscreen copy reloads its cover in
     * audio mode and when the pay dialog is updated.
     */
    public String mCoverOriginUrl; //视频封面

    public TextView currentView;
    public TextView totalView;
    public SeekBar progressView;
    public ImageView enlarge;

    /**
     * When true, clickStartIcon from pause and onVideoResume restart through startButtonLogic, the
     * bottom progress bar stays gone, and a fullscreen copy hides its seek widgets.
     */
    public boolean isLive;
    public boolean isPaid;

    public ImageView voiceIcon;
    public ImageView fullscreenIcon;
    public TextView coverDurationView;
    public FrameLayout payLayout;
    public TextView payBtn;

    /**
     * isPayShown, isPayHidden and isTouchLocked are copied to the fullscreen instance and back;
     * isTouchLocked makes onTouch swallow every touch on the surface container.
     */
    public boolean isPayShown;
    public boolean isPayHidden;
    public boolean isTouchLocked;
    public String extraTag;

    public ImageView shareButton;
    public int contentType;
    public String contentId;
    public TextView totalDurationView;
    public RelativeLayout netErrorLayout;
    public TextView coverTitleView;
    public RelativeLayout errorBgLayout;
    public TextView errorButton;
    public ImageView smallIconView;
    /**
     * Only changes when FeatureConfig.isAlwaysEnabled() returns true; otherwise setShowSmall
     * leaves it as it is.
     */
    public boolean isShowSmall;
    public int extraState;
    /**
     * When true, setViewShowState forces the bottom progress bar, bottom container and start
     * button to GONE, and startWindowFullscreen switches the copy to icon-based fullscreen and
     * voice controls.
     */
    public boolean hideBottomProgress;
    public ImageView playThumbView;
    /**
     * Position codes the play thumb may take; setPlayButtonPosition falls back to code 1 (centre)
     * for any code not in this list.
     */
    public List<Integer> playButtonPositions;
    /**
     * Gates both creating the pay dialog in setUpLazy and every update of it in setStateAndUi.
     */
    public boolean notifyEnabled;
    public PayDialog payDialog;
    public RelativeLayout surfaceContainerLayout;
    public int coverPlaceholder; //封面默认图
    /**
     * In audio mode the thumb layout stays visible as artwork, the play thumb is hidden, and the
     * bottom progress bar is kept gone.
     */
    public boolean audioMode;
    /**
     * Set on a seek-bar drag or a UI toggle and cleared in changeUiToNormal; while it is true, the
     * playing and buffering hooks skip hiding the bottom container and start button.
     */
    public boolean isUserTouching;

    /**
     * When true, entering the preparing state opens fullscreen, and leaving fullscreen posts a
     * DetailVerticalPlayStateEvent.
     */
    public boolean isDetailVerticalPlay = false;
    public boolean isPlayBtnShown = true;
    /**
     * Read by touchDoubleUp, which ignores double taps while it is set; setPlay changes only this
     * flag, while setUnPlay also disables the start button.
     */
    public boolean playDisabled = false;

    /**
     * Handed to the PayDialog: playPause toggles playback through clickStartIcon, close releases
     * the videos (and with them this dialog), and previous and next have no effect.
     */
    public final PayDialogListener payDialogListener = new PayDialogListener() {
        @Override
        public void previous() {

        }

        @Override
        public void playPause() {
            clickStartIcon();
        }

        @Override
        public void openApp() {
            // 把本应用所在的任务切回前台
            ActivityManager am = (ActivityManager) mContext.
                    getSystemService(Context.ACTIVITY_SERVICE);
            // Scans up to 100 running tasks and brings the first one whose top activity belongs to
            // this app's package to the front; if none matches, nothing happens.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.topActivity.getPackageName().equals(mContext.getPackageName())) {
                    am.moveTaskToFront(taskInfo.id, 0);
                    break;
                }
            }
        }

        @Override
        public void next() {

        }

        @Override
        public void close() {
            releaseVideos();
        }
    };

    /**
     * coverStyle 1 restyles the duration label in the attribute constructor; any other value keeps
     * the layout defaults.
     */
    public int coverStyle;
    /**
     * Both hold a View visibility constant read from XML (default GONE) and applied as-is by
     * setCoverTitle and setCoverDurationTxt, so the labels appear only if the attribute asks for
     * it.
     */
    public int coverTitleVisible;
    public int coverTotalTimeVisible;

    public XYVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Flips the global mute flag in the VideoPlaybackManager singleton and shows the new state;
     * for example, when muted, the icon becomes the normal one and the flag becomes false.
     */
    public void toggleVoice(ImageView iv){
        if(VideoPlaybackManager.getInstance().isNeedMute()){
            iv.setImageResource(R.drawable.ic_voice_normal);
            VideoPlaybackManager.getInstance().setNeedMute(false);
        }else{
            iv.setImageResource(R.drawable.ic_voice_mute);
            VideoPlaybackManager.getInstance().setNeedMute(true);
        }
    }

    /**
     * Routes the fullscreen copy's custom icon to the base fullscreen button, so the same handler
     * as the standard button runs.
     */
    private static void onFullscreenClick(XYVideoPlayer player, View v){
        player.getFullscreenButton().performClick();
    }
    /**
     * Uses only the passed player's voice icon; the View argument is not read.
     */
    private void onVoiceClick(XYVideoPlayer player, View v){
        toggleVoice(player.voiceIcon);
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public final void refreshUiHook() {
    }

    public void onPlaceholderHook() {
    }

    //初始态
    @Override
    public void changeUiToNormal() {
        // Clearing isUserTouching here makes the next playing or buffering state hide the controls
        // automatically again.
        super.changeUiToNormal();
        isUserTouching = false;
        setViewShowState(smallIconView, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        // The play thumb is restored only for video; in audio mode it is left as it was.
        if (!audioMode) {
            setViewShowState(playThumbView, View.VISIBLE);
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // While preparing, the controls and both play buttons are hidden so nothing can be tapped
        // mid-load.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(smallIconView, INVISIBLE);
        setViewShowState(playThumbView, INVISIBLE);

    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

        // The small icon is shown first, but when the user is not touching it is set to GONE a few
        // lines below, so in practice it is visible only while the user is interacting.
        if (isShowSmall) {
            setViewShowState(smallIconView, VISIBLE);
        }

        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!isUserTouching) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(smallIconView, GONE);
        }

        // Audio has no picture, so the thumb layout stays visible as artwork during playback.
        if (audioMode) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (isShowSmall) {
            setViewShowState(smallIconView, VISIBLE);
        }
        // Same rule as the playing state: without user interaction, controls and the small icon
        // are hidden while buffering.
        if (!isUserTouching) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(smallIconView, INVISIBLE);
        }
    }

    @Override
    public void changeUiToCompleteClear() {
        // This and each later ...Clear variant, plus hideAllWidget, additionally remove the
        // small-window icon after the base hides its own widgets.
        super.changeUiToCompleteClear();
        setViewShowState(smallIconView, GONE);
    }


    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(smallIconView, GONE);
    }


    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(smallIconView, GONE);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(smallIconView, GONE);
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(smallIconView, GONE);
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(smallIconView, GONE);
    }

    @Override
    public void clickStartIcon() {
        // A paused live stream is restarted through startButtonLogic rather than resumed from its
        // paused position.
        if (isLive && mCurrentState == CURRENT_STATE_PAUSE) {
            startLivePlay();
        } else {
            super.clickStartIcon();
        }
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setDetailVerticalVideoPlay(boolean detailVerticalPlay) {
        isDetailVerticalPlay = detailVerticalPlay;
    }

    public boolean isAudioMode() {
        return audioMode;
    }

    public void setAudio(boolean audioMode) {
        this.audioMode = audioMode;
    }


    public XYVideoPlayer(final Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    public XYVideoPlayer(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the three cover attributes with defaults 0, GONE and GONE, then recycles the
        // TypedArray as the API requires.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.XYVideoPlayer);
        coverStyle = arr.getInt(R.styleable.XYVideoPlayer_cover_style, 0);
        coverTitleVisible = arr.getInt(R.styleable.XYVideoPlayer_cover_title_visible, View.GONE);
        coverTotalTimeVisible = arr.getInt(R.styleable.XYVideoPlayer_cover_total_time_visible, View.GONE);
        arr.recycle();

        // Style 1 makes the play thumb fully transparent (it keeps its layout and click handling)
        // and gives the duration label its own background and play icon; the null check skips the
        // restyle when the label has not been bound.
        if (coverStyle == 1) {
            if (null != coverDurationView) {
                playThumbView.setImageAlpha(0);
                coverDurationView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_video_duration_bg));
                coverDurationView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_duration_play), null, null, null);
                ViewGroup.LayoutParams params = coverDurationView.getLayoutParams();
                // Margins are only adjusted when the label sits in a RelativeLayout; with any
                // other parent the existing margins stay.
                if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) params).bottomMargin = (int) DisplayUtils.dp2px(6.0F);
                    ((RelativeLayout.LayoutParams) params).rightMargin = 0;
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        // Every id looked up in init must exist in this layout, or the view fields stay null and
        // later calls on them fail.
        return R.layout.video_layout_cover;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.ic_full_img;
    }


    @Override
    public void init(Context context) {
        // Binding order matters below: playButtonPositions must exist before
        // applyPlayButtonPosition, and progressView must be bound before tintProgressBar.
        super.init(context);
        // Makes sure applyPlayButtonPosition below treats the button as shown.
        isPlayBtnShown = true;
        mCoverImage = findViewById(R.id.thumbImage);
        currentView = findViewById(R.id.current);
        totalView = findViewById(R.id.total);
        progressView = findViewById(R.id.progress);
        enlarge = findViewById(R.id.fullscreen);
        payLayout = findViewById(R.id.pay_layout);
        payBtn = findViewById(R.id.video_pay_btn);
        surfaceContainerLayout = findViewById(R.id.surface_container);
        totalDurationView = findViewById(R.id.tv_total_time);
        netErrorLayout = findViewById(R.id.rl_net_error);
        shareButton = findViewById(R.id.share_bth);
        errorBgLayout = findViewById(R.id.rl_error_bg);
        errorButton = findViewById(R.id.tv_error_btn);
        smallIconView = findViewById(R.id.icon_show_small);
        voiceIcon = findViewById(R.id.iv_voice);
        fullscreenIcon = findViewById(R.id.iv_full);

        coverTitleView = findViewById(R.id.tv_cover_title);
        coverDurationView = findViewById(R.id.tv_cover_duration);

        playThumbView = findViewById(R.id.iv_play_thumb);
        playThumbView.setOnClickListener(this);
        playThumbView.setVisibility(VISIBLE);

        // All five codes are allowed by default; it is wrapped in an ArrayList because the list
        // returned by Arrays.asList is fixed-size, and setPlayBtnSupportPos must clear and refill
        // it.
        playButtonPositions = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5));
        applyPlayButtonPosition();

        setViewShowState(mTopContainer, INVISIBLE);

        tintProgressBar();


        if (this.mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) this.mStartButton;
            imageView.setImageResource(R.drawable.video_play_normal);
        }


        // The thumb layout is shown only inline and only in state -1, the normal state or the
        // error state, so it covers the surface before playback starts.
        if (mThumbImageViewLayout != null && !isIfCurrentIsFullscreen()) {
            if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        }

        refreshUiHook();

        // The empty listeners make the pay button and network-error layer clickable, so taps on
        // them are consumed instead of reaching the player underneath.
        payBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The listener on the shared network callback is replaced, not added, so the most recently
        // initialised or restored player receives the callbacks.
        NetworkCallbackManager.getInstance(mContext).getNetworkCallback().setListener(this);

        netErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    public final void applyPlayButtonPosition() {
        // The position code comes from the app theme, and the margin comes from the dimension
        // resource in setPlayButtonPosition(int).
        setPlayButtonPosition(AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition());
    }

    public void hideFullscreenButton() {
        enlarge.setVisibility(INVISIBLE);
    }

    // 用 Glide 加载封面，取第一帧
    public void loadCoverImage(String coverOriginUrl, int coverPlaceholder) {
        // The URL and placeholder are stored before loading so a fullscreen copy can repeat the
        // load, and the placeholder is also shown on error.
        this.mCoverOriginUrl = coverOriginUrl;
        this.coverPlaceholder = coverPlaceholder;
        Glide.with(mContext)
                .load(coverOriginUrl)
                .placeholder(this.coverPlaceholder)
                .frame(0L)
                .error(this.coverPlaceholder)
                .into(mCoverImage);
    }

    public void loadCoverModeA(String coverOriginUrl, int coverPlaceholder) {
        this.mCoverOriginUrl = coverOriginUrl;
        this.coverPlaceholder = coverPlaceholder;
        // Unlike loadCoverImage, the placeholder is only stored here and is not passed to the
        // loader.
        ImageLoader.load(2, getContext(),
                getmCoverImage(),
                coverOriginUrl);
    }

    public void loadCoverModeB(String coverOriginUrl, int coverPlaceholder) {
        this.mCoverOriginUrl = coverOriginUrl;
        this.coverPlaceholder = coverPlaceholder;
        ImageLoader.load(5,
                getContext(),
                getmCoverImage(),
                coverOriginUrl);
    }

    public final void startLivePlay() {
        startButtonLogic();
    }

    public long syncPlayPosition() {
        // Refreshes mCurrentPosition from the video manager before asking the base for the
        // position while playing.
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    // 隐藏付费层并继续播放
    public void hidePayLayoutAndPlay() {
        // Touch is unlocked and the UI reset to normal before the start button is clicked, so the
        // click starts playback from the normal state.
        isPayShown = false;
        isPayHidden = true;
        payLayout.setVisibility(GONE);
        isTouchLocked = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    /**
     * 1：居中，2：左下，3：右上，4：左上，5：右下；不在支持列表里的位置按居中处理
     *
     * @param defaultPosition 位置
     * @param padding         边距
     */
    public void setPlayButtonPosition(int defaultPosition, int padding) {
        // In audio mode or when the play button is switched off, it is made invisible and its
        // layout params are left untouched.
        if (!audioMode && isPlayBtnShown) {
            playThumbView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playThumbView.getLayoutParams();
            // The layout params persist between calls, so each case first removes the alignment
            // rules that would conflict with its new ones.
            int step = playButtonPositions.contains(defaultPosition) ? defaultPosition : 1;
            switch (step) {
                case 1:
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    layoutParams.leftMargin = 0;
                    layoutParams.bottomMargin = 0;
                    break;
                case 2:
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    layoutParams.leftMargin = padding;
                    layoutParams.bottomMargin = padding;
                    break;
                case 3:
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.rightMargin = padding;
                    layoutParams.topMargin = padding;
                    break;
                case 4:
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    layoutParams.leftMargin = padding;
                    layoutParams.topMargin = padding;
                    break;
                case 5:
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layoutParams.rightMargin = padding;
                    layoutParams.bottomMargin = padding;
                    break;

            }
            playThumbView.setLayoutParams(layoutParams);

        } else {
            playThumbView.setVisibility(View.INVISIBLE);
        }
    }

    public void setPlayButtonPosition(int position) {
        // The margin comes from R.dimen.list_item_play_margin, converted to pixels.
        setPlayButtonPosition(position, mContext.getResources().getDimensionPixelSize(R.dimen.list_item_play_margin));
    }

    public void setPlayBtnSupportPos(List<Integer> positions) {
        // An empty list makes every code fall back to the centre; the new list is applied
        // immediately using the theme's position.
        playButtonPositions.clear();
        playButtonPositions.addAll(positions);
        applyPlayButtonPosition();
    }

    public void setShowPlayBtn(boolean showPlayBtn) {
        // Only stores the flag; it takes effect the next time setPlayButtonPosition runs.
        this.isPlayBtnShown = showPlayBtn;
    }


    public final void tintProgressBar() {
        // Requires the progress drawable to be a LayerDrawable with at least three layers; layer
        // index 2 is filled with the theme base colour in SRC mode.
        LayerDrawable layerDrawable = (LayerDrawable) progressView.getProgressDrawable();
        layerDrawable.getDrawable(2).setColorFilter(AppThemeInstance.getInstance().getThemeBaseColor(), PorterDuff.Mode.SRC);
        progressView.invalidate();
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // The thumb layout can only be made visible through this method; hide requests are
        // ignored, which is why onSurfaceUpdated hides it with setVisibility directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        } else {
            super.setViewShowState(view, visibility);
        }

        // After the base call, three views are corrected: for example, with hideBottomProgress
        // set, a request to show the bottom container still ends as GONE.
        if (R.id.bottom_progressbar == view.getId()) {
            // The bottom progress bar is also kept gone for audio and live playback, whatever
            // visibility was requested.
            int targetVisibility = hideBottomProgress || audioMode || isLive ? GONE : visibility;
            mBottomProgressBar.setVisibility(targetVisibility);
        } else if (mBottomContainer.getId() == view.getId()) {
            int targetVisibility = hideBottomProgress ? GONE : visibility;
            mBottomContainer.setVisibility(targetVisibility);
        } else if (R.id.start == view.getId()) {
            int targetVisibility = hideBottomProgress ? GONE : visibility;
            getStartButton().setVisibility(targetVisibility);
        }
    }

    public void setVoiceVisibility(boolean visible) {
        voiceIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setCoverDurationTxt(String videoDuration) {
        super.setCoverDurationTxt(videoDuration);
        // An empty or null duration hides the label; otherwise the XML-configured visibility is
        // used, which is GONE by default.
        if (TextUtils.isEmpty(videoDuration)) {
            coverDurationView.setVisibility(View.GONE);
        } else {
            coverDurationView.setVisibility(coverTotalTimeVisible);
            coverDurationView.setText(videoDuration);
        }
    }

    public void setCoverTitle(String title) {
        // The title's visibility likewise comes from the XML attribute, and the text is passed
        // through TextFormatter first.
        coverTitleView.setVisibility(coverTitleVisible);
        coverTitleView.setText(TextFormatter.format(title));

    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPlayTagWithSource(MediaType2 source, String tag) {
        // The enum constant's name is prefixed, so the same tag under two different sources gives
        // two different play tags.
        super.setPlayTag(source.name() + tag);
    }

    @Override
    public boolean setUpLazy(String url,
                             boolean cacheWithPlay,
                             File cachePath,
                             Map<String, String> mapHeadData,
                             String title) {
        // The dialog is built once and refreshed as not playing, using the title or the highlight
        // string when the title is empty; load the cover first, because its URL is read here.
        if (isNotifyEnabled()) {
            if (payDialog == null) {
                payDialog = new PayDialog(mContext, payDialogListener);
            }
            payDialog.update(false,
                    false,
                    false,
                    TextUtils.isEmpty(title) ? mContext.getString(R.string.highlight) : title,
                    getmCoverOriginUrl()
            );
        }
        return super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    public void releasePayDialog(){
        // Released whenever it exists, even if notifications were disabled after it was created.
        if(payDialog != null){
            payDialog.release();
            // Clearing the field lets the next setUpLazy build a fresh dialog.
            payDialog = null;
        }

    }

    @Override
    public void releaseVideos() {
        // The pay dialog is released after the base releases the videos, so the payDialogListener
        // close action tears down both.
        super.releaseVideos();
        releasePayDialog();
    }

    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
        // Pairs with the preparing state, which opens fullscreen when isDetailVerticalPlay is set;
        // the event value 2 is posted on leaving fullscreen.
        if (isDetailVerticalPlay) {
            EventBus.getDefault().post(new DetailVerticalPlayStateEvent(2));
        }
    }

    public void showProgressWidgets() {
        progressView.setVisibility(VISIBLE);
        currentView.setVisibility(VISIBLE);
        totalView.setVisibility(VISIBLE);
    }

    public void hideProgressWidgets() {
        progressView.setVisibility(INVISIBLE);
        currentView.setVisibility(INVISIBLE);
        totalView.setVisibility(INVISIBLE);


        // Hiding the seek widgets also clears the title bar's background to fully transparent.
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    public void setPlay(boolean playDisabled) {
        this.playDisabled = playDisabled;
    }

    public boolean isPlayDisabled() {
        return playDisabled;
    }


    public void setUnPlay(boolean unPlay) {
        this.playDisabled = unPlay;
        // Besides the flag, the start button is disabled and made non-clickable, and both are
        // restored when unPlay is false.
        if (unPlay) {
            getStartButton().setEnabled(false);
            getStartButton().setClickable(false);
        } else {
            getStartButton().setEnabled(true);
            getStartButton().setClickable(true);
        }
    }

    public void setTouch(boolean isTouchLocked) {
        this.isTouchLocked = isTouchLocked;
    }

    public void setPaid(boolean isPaid, VodProgramBean bean) {
        this.isPaid = isPaid;

    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isShowSmall() {
        return isShowSmall;
    }

    public void setShowSmall(boolean showSmall) {
        // Calls are ignored unless FeatureConfig.isAlwaysEnabled() is true, so isShowSmall keeps
        // its previous value.
        if (FeatureConfig.isAlwaysEnabled())
            this.isShowSmall = showSmall;
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
        // With play disabled, a double tap does nothing; otherwise a playing video is paused
        // through the start button, and a stopped one first shows the Wi-Fi dialog when the base
        // asks for network confirmation.
        if (playDisabled) {
            return;
        }
        if (getGSYVideoManager().isPlaying()) {
            getStartButton().performClick();
        } else if (isShowNetConfirm()) {
            showWifiDialog();
        } else {
            getStartButton().performClick();
        }
    }

    public void setNotify(boolean enableNotify) {
        this.notifyEnabled = enableNotify;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setHideBottomProgress(boolean hideBottomProgress) {
        this.hideBottomProgress = hideBottomProgress;
    }

    public boolean isHideBottomProgress() {
        return hideBottomProgress;
    }

    @Override
    public void pausePlayback() {
        // Only a playing video is paused, so repeated calls or calls in other states do not reach
        // onVideoPause.
        if (this.getCurrentState() == CURRENT_STATE_PLAYING) {
            this.onVideoPause();
        }
    }

    @Override
    public void resumePlayback() {
        // Goes through this class's onVideoResume, so live streams restart instead of resuming.
        this.onVideoResume();
    }

    public String getPlayTitle() {
        return mTitle;
    }

    public String getPlayUrl() {
        return mOriginUrl;
    }

    public TextView getCoverTitle() {
        return coverTitleView;
    }

    public void setRlErrorBg(RelativeLayout rl) {
        errorBgLayout = rl;
    }

    public RelativeLayout getRlErrorBg() {
        return errorBgLayout;
    }

    public ImageView getShareImg() {
        return shareButton;
    }

    public ImageView getIvPlayThumb() {
        return playThumbView;
    }

    public ImageView getmCoverImage() {
        return mCoverImage;
    }

    public void setmCoverImage(ImageView mCoverImage) {
        this.mCoverImage = mCoverImage;
    }

    public String getmCoverOriginUrl() {
        return mCoverOriginUrl;
    }

    public void setmCoverOriginUrl(String mCoverOriginUrl) {
        this.mCoverOriginUrl = mCoverOriginUrl;
    }

    public void setmIvShowSmall(ImageView ivShowSmall) {
        this.smallIconView = ivShowSmall;
    }

    public void setTitle(String title) {
        // The top container is shown even for an empty title; HTML is parsed only when the title
        // contains that exact red font tag, and any other markup is displayed literally.
        mTopContainer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title) && title.contains("<font color='red'>")) {
            mTitleTextView.setText(Html.fromHtml(title));
        } else {
            mTitleTextView.setText(title);
        }

    }

    public ImageView getIvFull() {
        return fullscreenIcon;
    }


    public ImageView getmIvShowSmall() {
        return smallIconView;
    }

    public ImageView getVoiceIcon() {
        return voiceIcon;
    }

    public SeekBar getProgress() {
        // These three getters return the base class fields, not progressView, totalView or
        // currentView bound in init.
        return mProgressBar;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTvTotalTime() {
        return totalDurationView;
    }

    public RelativeLayout getSurface_container() {
        return surfaceContainerLayout;
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }


    @Override
    public void onDetachedFromWindow() {
        // The network listener is cleared before the base detaches, so callbacks no longer reach
        // this view.
        NetworkCallbackManager.getInstance(mContext).getNetworkCallback().setListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marking the touch before the base handles the drag keeps the playing hooks from hiding
        // the controls during the seek.
        this.isUserTouching = true;
        super.onStartTrackingTouch(seekBar);
    }


    @Override
    public void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen, a tap only shows the lock button and the normal control toggle is
        // skipped.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        this.isUserTouching = true;
        super.onClickUiToggle(e);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The play thumb acts as a second start button; a tap on the thumb area toggles the
        // controls and restarts their auto-dismiss timer.
        if (view.getId() == R.id.iv_play_thumb) {
            clickStartIcon();
        } else if (view.getId() == R.id.thumb) {
            this.onClickUiToggle(null);
            startDismissControlViewTimer();
        }
    }


    @Override
    public void startPlayLogic() {
        // The surface container is made visible before the base starts playback.
        getSurface_container().setVisibility(VISIBLE);
        super.startPlayLogic();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Controls are hidden once prepared; the bottom progress bar request still passes through
        // setViewShowState, so it stays gone in audio, live or hideBottomProgress mode.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(smallIconView, GONE);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        XYVideoPlayer xyVideoPlayer = (XYVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window instance loses its start button; with a null mStartButton,
        // updateStartImage matches neither branch and does nothing there.
        xyVideoPlayer.mStartButton.setVisibility(GONE);
        xyVideoPlayer.mStartButton = null;
        return xyVideoPlayer;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Audio keeps the thumb layout as artwork once a surface exists, while video hides it so
        // the rendered frames show; setVisibility is used because setViewShowState ignores hide
        // requests for this layout.
        if (audioMode) {
            if(mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() != VISIBLE){
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        } else if(mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE){
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int i = v.getId();
        // The touch lock applies only to the surface container and consumes the event by returning
        // true; other views fall through to the base.
        if (i == R.id.surface_container) {
            if (isTouchLocked) {
                return true;
            } else {
                return super.onTouch(v, event);
            }
        } else {

            return super.onTouch(v, event);
        }
    }

    @Override
    public void onVideoResume() {
        if (isLive) {
            startLivePlay();
        } else {
            super.onVideoResume();
        }
    }

    @Override
    public void resolveFullVideoShow(Context context, GSYBaseVideoPlayer fullVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, fullVideoPlayer, frameLayout);
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // gsyVideoPlayer is the instance being left; pay, lock, content and bean state are copied
        // back from it, but audioMode and isLive are not.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        NetworkCallbackManager.getInstance(mContext).getNetworkCallback().setListener(this);

        XYVideoPlayer xyVideoPlayer = null;
        if (gsyVideoPlayer != null) {
            xyVideoPlayer = (XYVideoPlayer) gsyVideoPlayer;
            this.isPayShown = xyVideoPlayer.isPayShown;
            this.isPayHidden = xyVideoPlayer.isPayHidden;
            this.extraTag = xyVideoPlayer.extraTag;
            this.isTouchLocked = xyVideoPlayer.isTouchLocked;
            this.contentType = xyVideoPlayer.contentType;
            this.contentId = xyVideoPlayer.contentId;
            this.payLayout.setVisibility(xyVideoPlayer.payLayout.getVisibility());
            this.sceneBean = xyVideoPlayer.sceneBean;
            this.seriesBean = xyVideoPlayer.seriesBean;
            this.programBean = xyVideoPlayer.programBean;
            refreshUiHook();
            // The mute flag may have changed while in fullscreen, so the inline voice icon is
            // refreshed from the global flag.
            if (hideBottomProgress) {
                voiceIcon.setImageResource(
                        VideoPlaybackManager.getInstance().isNeedMute() ?
                                R.drawable.ic_voice_mute :
                                R.drawable.ic_voice_normal);
            }
        }

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            // Any exception, including a failed cast, is caught and logged, and the method then
            // returns null instead of a player.
            XYVideoPlayer xyVideoPlayer = (XYVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);

            // The fullscreen instance has its own cover view, so in audio mode the cover is loaded
            // into it with the stored URL and placeholder.
            if (audioMode) {
                xyVideoPlayer.loadCoverImage(mCoverOriginUrl, coverPlaceholder);
            }

            xyVideoPlayer.isPayShown = isPayShown;
            xyVideoPlayer.audioMode = audioMode;
            xyVideoPlayer.isLive = isLive;
            xyVideoPlayer.isPayHidden = isPayHidden;
            xyVideoPlayer.isTouchLocked = isTouchLocked;
            xyVideoPlayer.contentType = contentType;
            xyVideoPlayer.contentId = contentId;
            xyVideoPlayer.extraTag = extraTag;
            xyVideoPlayer.payLayout.setVisibility(payLayout.getVisibility());
            xyVideoPlayer.programBean = programBean;
            xyVideoPlayer.sceneBean = sceneBean;
            xyVideoPlayer.seriesBean = seriesBean;
            xyVideoPlayer.enlarge.setVisibility(GONE);
            xyVideoPlayer.playThumbView.setVisibility(GONE);

            xyVideoPlayer.getTitleTextView().setText(getTitleTextView().getText());


            // With hideBottomProgress, the copy gets icon-based controls: the seek widgets are
            // hidden, the fullscreen icon becomes a shrink icon, and the voice icon reflects the
            // global mute flag.
            if (hideBottomProgress) {
                xyVideoPlayer.findViewById(R.id.v_replace).setVisibility(INVISIBLE);
                xyVideoPlayer.fullscreenIcon = xyVideoPlayer.findViewById(R.id.iv_full);
                xyVideoPlayer.voiceIcon = xyVideoPlayer.findViewById(R.id.iv_voice);
                xyVideoPlayer.getProgress().setVisibility(INVISIBLE);
                xyVideoPlayer.getCurrent().setVisibility(INVISIBLE);
                xyVideoPlayer.getTotal().setVisibility(INVISIBLE);
                xyVideoPlayer.mBottomProgressBar.setVisibility(GONE);
                xyVideoPlayer.mBottomContainer.setVisibility(GONE);
                xyVideoPlayer.getIvFull().setImageResource(R.drawable.video_shrink);
                // Setting the flag on the copy makes its own setViewShowState keep the bottom
                // widgets gone on later state changes.
                xyVideoPlayer.setHideBottomProgress(hideBottomProgress);

                // Both listeners act on the fullscreen instance, not on this inline player.
                xyVideoPlayer.getIvFull().setOnClickListener(view -> onFullscreenClick(xyVideoPlayer, view));

                xyVideoPlayer.getIvFull().setVisibility(VISIBLE);
                xyVideoPlayer.getVoiceIcon().setVisibility(VISIBLE);
                xyVideoPlayer.getVoiceIcon().setImageResource(
                        VideoPlaybackManager.getInstance().isNeedMute() ?
                                R.drawable.ic_voice_mute :
                                R.drawable.ic_voice_normal);

                xyVideoPlayer.getVoiceIcon().setOnClickListener(view -> onVoiceClick(xyVideoPlayer, view));


            } else {
                // Without hideBottomProgress, live streams hide the seek widgets and other videos
                // show them.
                if (isLive) {
                    xyVideoPlayer.hideProgressWidgets();
                } else {
                    xyVideoPlayer.showProgressWidgets();
                }
            }

            return xyVideoPlayer;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    @Override
    public void setStateAndUi(int state) {
        // Runs after the base has applied the state; only the playing state reports true as the
        // first pay dialog argument, so the dialog tracks playing versus not playing.
        super.setStateAndUi(state);

        switch (state) {
            case CURRENT_STATE_NORMAL:
                if (isNotifyEnabled() && payDialog != null) {
                    payDialog.update(false, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                }
                errorBgLayout.setVisibility(View.GONE);
                break;
            case CURRENT_STATE_PREPAREING:
                // Entering preparation switches AudioControl off if it reports active, and hides
                // the total-duration and error layers.
                if (AudioControl.isActive()) {
                    AudioControl.setActive(false);
                }
                totalDurationView.setVisibility(INVISIBLE);
                errorBgLayout.setVisibility(View.GONE);
                // Every prepare in detail-vertical mode opens fullscreen, matching the event
                // posted on leaving it in onBackFullscreen.
                if (isDetailVerticalPlay) {
                    startWindowFullscreen(getContext(), false, true);
                }
                break;
            case CURRENT_STATE_PLAYING:
                if (isNotifyEnabled() && payDialog != null) {
                    payDialog.update(true, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                totalDurationView.setVisibility(INVISIBLE);
                break;
            case CURRENT_STATE_PAUSE:
                if (isNotifyEnabled() && payDialog != null) {
                    payDialog.update(false, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                }
                break;
            case CURRENT_STATE_ERROR:
                errorBgLayout.setVisibility(View.VISIBLE);
                // The retry listener is replaced each time the error state is entered and restarts
                // playback through startPlayLogic.
                errorButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPlayLogic();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void updateStartImage() {
        // An ENPlayView animates over 500 ms to the playing look only while playing and to the
        // paused look in every other state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView imageView = (ENPlayView) mStartButton;
            imageView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.pause();
            } else {
                imageView.pause();
            }


        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // For an ImageView, the playing state shows the stop icon, the error state hides the
            // button, and all other states show the start icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setVisibility(GONE);
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_start);
            } else {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_start);
            }
        }
    }


    @Override
    public void onIndexChanged(int index) {
    }

}

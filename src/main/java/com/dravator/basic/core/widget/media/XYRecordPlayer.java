/*
 * Plays a recorded audio clip with the GSY standard player. It animates the play icon while
 * playing and sizes the bubble by the clip's duration. Instances talk over the default EventBus:
 * each one registers on construction or reattach, startPlayLogic posts its source url as a String,
 * and getUrl on every registered instance stores that url in playedUrl. Pressing a clip whose url
 * is already in playedUrl pauses it instead of starting it. Registration ends on release or
 * detach.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.widget.DisplayUtils;

public class XYRecordPlayer extends StandardGSYVideoPlayer {

    public ImageView playIcon;
    public TextView recordDuration;
    public String sourceUrl;
    /**
     * Holds the url most recently posted on the bus by any registered player, and is emptied after
     * a pause toggle or on completion.
     */
    public String playedUrl;
    public AnimationDrawable recordAnimation;
    public LinearLayout recordParent;
    public int screenWidth;

    public XYRecordPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        EventBus.getDefault().register(this);
    }

    public XYRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
    }

    public XYRecordPlayer(Context context) {
        super(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initViews();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Needs the layout set up by super.init. Theme type 0 selects one drawable and any other value
     * the red one; both must be animation drawables or the cast at the end fails.
     */
    public final void initViews() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        recordDuration = findViewById(R.id.tv_record_duration);
        playIcon = findViewById(R.id.iv_record_play);
        recordParent = findViewById(R.id.ll_record_parent);
        recordDuration.setText("0\"");
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            playIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.anim_record_play));
        } else {
            playIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.anim_record_play_red));
        }
        recordAnimation = (AnimationDrawable) playIcon.getBackground();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_record;
    }

    @Override
    public void updateStartImage() {
        // The field stays null until initViews runs. Outside the playing state the animation is
        // reset to frame 0 before stopping, so the icon rests on its first frame.
        if (recordAnimation != null) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                recordAnimation.start();
            } else {
                recordAnimation.selectDrawable(0);
                recordAnimation.stop();
            }
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        sourceUrl = url;
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    public void startPlayLogic() {
        // Works as a toggle: if this url is the last one announced, the press pauses and clears
        // playedUrl so the next press starts. Otherwise the url is posted first; the post also
        // reaches this instance's own getUrl and marks it as started.
        if (TextUtils.equals(sourceUrl, playedUrl)) {
            onVideoPause();
            playedUrl = "";
        } else {
            EventBus.getDefault().post(sourceUrl);
            super.startPlayLogic();
        }
    }

    /**
     * Receives every String posted on the default bus, not only urls from this class, and is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUrl(String url) {
        if (!TextUtils.equals(playedUrl, url)) {
            playedUrl = url;
        }
    }

    /**
     * 播放结束监听事件
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Cleared so that a press after completion starts playback again instead of pausing.
        playedUrl = "";
    }

    public void setData(int duration) {
        updateRecordView(DisplayUtils.dp2px(45), duration);
    }

    /**
     * width is a pixel allowance taken off the growing range. Durations up to 3 get a fifth of the
     * screen, 120 and over get the screen less 50dp, and values between scale linearly. Example:
     * screenWidth 1080, width 135, duration 60 gives 216 + (864 - 135) * 60 / 120 = 216 + 364 =
     * 580 px.
     */
    public final void updateRecordView(int width, int duration) {
        recordDuration.setText(String.format("%s%s", duration + "", "\""));
        ViewGroup.LayoutParams layoutParams = recordParent.getLayoutParams();
        int minWidth = screenWidth / 5;
        if (duration <= 3) {
            layoutParams.width = screenWidth / 5;
        } else if (duration < 120) {
            layoutParams.width = minWidth + (screenWidth * 4 / 5 - width) * duration / 120;
        } else {
            layoutParams.width = screenWidth - DisplayUtils.dp2px(50);
        }
        layoutParams.height = DisplayUtils.dp2px(40);
        recordParent.setLayoutParams(layoutParams);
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

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    public void showRecordLength(int duration, int width) {
        updateRecordView(DisplayUtils.dp2px(width), duration);
    }

    @Override
    public void hideAllWidget() {
        // Re-shows the bottom bar and start button after the base hides every control.
        super.hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Checked because release may already have unregistered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view reused after being detached registers again so it keeps learning played urls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java 7.x/8.x, not served): plain stand-in with no playback.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.lang.reflect.Constructor;

/**
 * Fullscreen and small-window handling: startWindowFullscreen builds a copy of this player (its
 * (Context, Boolean) constructor), gives it the full id and the manager, and puts it over the
 * activity content; onBackFullscreen takes it down and hands the state back.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    protected int mSystemUiVisibility;

    protected boolean mActionBar = false;

    protected boolean mStatusBar = false;

    /**
     * In this stub mShowFullAnimation is only stored and read back, and fullscreen entry and exit
     * never animate; in the library a true value animates the switch.
     */
    protected boolean mShowFullAnimation = true;

    /**
     * Like mShowFullAnimation, mRotateViewAuto and mLockLand are only stored here and nothing in
     * this stub rotates the screen; the library's fullscreen drives screen orientation through its
     * orientation helper.
     */
    protected boolean mRotateViewAuto = true;

    protected boolean mLockLand = false;

    protected boolean mAutoFullWithSize = false;

    protected View.OnClickListener mBackFromFullScreenListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getFullId();

    public abstract int getSmallId();

    protected ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    private void removeVideo(ViewGroup vp, int id) {
        View old = vp.findViewById(id);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) old.getParent();
            if (parent == vp) {
                vp.removeView(old);
            } else {
                vp.removeView(parent);
            }
        }
    }

    /** Makes a copy of this player (its (Context, Boolean) constructor), or null. */
    protected GSYBaseVideoPlayer newPlayerCopy(Context context, boolean fullFlag) {
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getConstructor(Context.class, Boolean.class);
            return constructor.newInstance(context, fullFlag);
        } catch (Exception e) {
            Debuger.printfError("player has no (Context, Boolean) constructor", e);
            return null;
        }
    }

    /**
     * Shows this video in a fullscreen copy of the player on top of the activity content and
     * returns the copy; the copy becomes the manager's listener and this view its last listener.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(final Context context, final boolean actionBar,
                                                    final boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity != null) {
            mSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        }
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        if (mHideKey) {
            CommonUtil.hideNavKey(context);
        }
        this.mActionBar = actionBar;
        this.mStatusBar = statusBar;
        final ViewGroup vp = getViewGroup();
        if (vp == null) {
            return null;
        }
        removeVideo(vp, getFullId());
        final GSYBaseVideoPlayer gsyVideoPlayer = newPlayerCopy(activity != null ? activity : context, true);
        if (gsyVideoPlayer == null) {
            return null;
        }
        gsyVideoPlayer.setId(getFullId());
        gsyVideoPlayer.setIfCurrentIsFullscreen(true);
        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
        getGSYVideoManager().setLastState(mCurrentState);
        cloneParams(this, gsyVideoPlayer);
        if (gsyVideoPlayer.getFullscreenButton() != null) {
            if (getShrinkImageRes() != 0) {
                gsyVideoPlayer.getFullscreenButton().setImageResource(getShrinkImageRes());
            }
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBackFromFullScreenListener == null) {
                        clearFullscreenLayout();
                    } else {
                        mBackFromFullScreenListener.onClick(v);
                    }
                }
            });
        }
        if (gsyVideoPlayer.getBackButton() != null) {
            gsyVideoPlayer.getBackButton().setVisibility(VISIBLE);
            gsyVideoPlayer.getBackButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBackFromFullScreenListener == null) {
                        clearFullscreenLayout();
                    } else {
                        mBackFromFullScreenListener.onClick(v);
                    }
                }
            });
        }
        final FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(gsyVideoPlayer, lp);
        vp.addView(frameLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Unlike the library, this starts no screen rotation and no entry animation; the copy is
        // simply laid over the content at full size.
        resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
        gsyVideoPlayer.addTextureView();
        gsyVideoPlayer.startProgressTimer();
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(gsyVideoPlayer);
        return gsyVideoPlayer;
    }

    /** Lays the fullscreen copy out over the whole content and tells the callback. */
    public void resolveFullVideoShow(Context context, final GSYBaseVideoPlayer gsyVideoPlayer,
                                     final FrameLayout frameLayout) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        gsyVideoPlayer.setLayoutParams(lp);
        gsyVideoPlayer.setIfCurrentIsFullscreen(true);
        gsyVideoPlayer.setVisibility(VISIBLE);
        frameLayout.setVisibility(VISIBLE);
        if (mVideoAllCallBack != null) {
            Debuger.printfError("onEnterFullscreen");
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, gsyVideoPlayer);
        }
        mIfCurrentIsFullscreen = true;
    }

    /** Back from fullscreen to this (inline) player. */
    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return;
        }
        View oldF = vp.findViewById(getFullId());
        if (oldF instanceof GSYVideoView) {
            ((GSYVideoView) oldF).mIfCurrentIsFullscreen = false;
        }
        // The stub swaps back to the inline player at once; the library first undoes the rotation
        // it made on entry and can post the swap back after a delay.
        backToNormal();
    }

    protected void backToNormal() {
        ViewGroup vp = getViewGroup();
        View oldF = vp.findViewById(getFullId());
        if (oldF instanceof GSYVideoPlayer) {
            resolveNormalVideoShow(oldF, vp, (GSYVideoPlayer) oldF);
        } else {
            resolveNormalVideoShow(null, vp, null);
        }
    }

    /**
     * Removes the fullscreen copy, takes its state back into this player, gives the manager back to
     * this player and tells the callback.
     */
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) oldF.getParent();
            if (viewGroup == vp) {
                vp.removeView(oldF);
            } else {
                vp.removeView(viewGroup);
            }
        }
        mCurrentState = gsyVideoPlayer != null ? gsyVideoPlayer.mCurrentState : getGSYVideoManager().getLastState();
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            Debuger.printfError("onQuitFullscreen");
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
        mIfCurrentIsFullscreen = false;
        if (mHideKey) {
            CommonUtil.showNavKey(mContext, mSystemUiVisibility);
        }
        CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);
        if (getFullscreenButton() != null && getEnlargeImageRes() != 0) {
            getFullscreenButton().setImageResource(getEnlargeImageRes());
        }
    }

    /** Copies the playback settings and state of one player into another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mBackUpPlayingBufferState = from.mBackUpPlayingBufferState;
        to.mBackFromFullScreenListener = from.mBackFromFullScreenListener;
        to.mHadPrepared = from.mHadPrepared;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mActionBar = from.mActionBar;
        to.mStatusBar = from.mStatusBar;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mOverrideExtension = from.mOverrideExtension;
        to.mCurrentPosition = from.mCurrentPosition;
        if (from.mSetUpLazy) {
            to.setUpLazy(from.mOriginUrl, from.mCache, from.mCachePath, from.mMapHeadData, from.mTitle);
            to.mUrl = from.mUrl;
        } else {
            to.setUp(from.mOriginUrl, from.mCache, from.mCachePath, from.mMapHeadData, from.mTitle);
        }
        to.setLooping(from.isLooping());
        to.setIsTouchWigetFull(from.mIsTouchWigetFull);
        to.mSpeed = from.mSpeed;
        to.mSoundTouch = from.mSoundTouch;
        to.setStateAndUi(from.mCurrentState);
    }

    /** Shows this video in a small copy of the player at the bottom end of the activity content. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, final boolean actionBar, final boolean statusBar) {
        final ViewGroup vp = getViewGroup();
        if (vp == null) {
            return null;
        }
        removeVideo(vp, getSmallId());
        GSYBaseVideoPlayer gsyVideoPlayer = newPlayerCopy(getContext(), false);
        if (gsyVideoPlayer == null) {
            return null;
        }
        gsyVideoPlayer.setId(getSmallId());
        // The small copy sits at a fixed bottom-end corner with no touch handler, whereas the
        // library attaches one so the small window can be dragged.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y);
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        vp.addView(gsyVideoPlayer, lp);
        cloneParams(this, gsyVideoPlayer);
        gsyVideoPlayer.setIsTouchWiget(false);
        gsyVideoPlayer.addTextureView();
        gsyVideoPlayer.onClickUiToggle(null);
        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(gsyVideoPlayer);
        if (mVideoAllCallBack != null) {
            Debuger.printfError("onEnterSmallWidget");
            mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, gsyVideoPlayer);
        }
        return gsyVideoPlayer;
    }

    /** Takes the small copy down and gives the manager back to this player. */
    public void hideSmallVideo() {
        final ViewGroup vp = getViewGroup();
        if (vp == null) {
            return;
        }
        GSYVideoPlayer smallPlayer = vp.findViewById(getSmallId()) instanceof GSYVideoPlayer
                ? (GSYVideoPlayer) vp.findViewById(getSmallId()) : null;
        removeVideo(vp, getSmallId());
        mCurrentState = getGSYVideoManager().getLastState();
        if (smallPlayer != null) {
            cloneParams(smallPlayer, this);
        }
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onQuitSmallWidget");
            mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
        }
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public GSYVideoPlayer getSmallWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View small = vp == null ? null : vp.findViewById(getSmallId());
        return small instanceof GSYVideoPlayer ? (GSYVideoPlayer) small : null;
    }

    /** The fullscreen copy, else the small copy, else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        if (getFullWindowPlayer() != null) {
            return getFullWindowPlayer();
        }
        if (getSmallWindowPlayer() != null) {
            return getSmallWindowPlayer();
        }
        return (GSYVideoPlayer) this;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.mShowFullAnimation = showFullAnimation;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.mRotateViewAuto = rotateViewAuto;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        this.mLockLand = lockLand;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.mAutoFullWithSize = autoFullWithSize;
    }

    public void setBackFromFullScreenListener(View.OnClickListener backFromFullScreenListener) {
        this.mBackFromFullScreenListener = backFromFullScreenListener;
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java 7.x/8.x, not served): plain stand-in with no playback.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Base manager: holds the player view that currently plays (listener), the one to return to after
 * fullscreen (lastListener), the play tag and list position. There is no decoder here: prepare()
 * reports the media prepared at once, start()/pause() only flip the playing flag and seekTo() sets
 * the position that getCurrentPosition() reports.
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {

    public static String TAG = "GSYVideoBaseManager";

    protected static final int BUFFER_TIME_OUT_ERROR = -192;

    protected Context context;

    protected WeakReference<GSYMediaPlayerListener> listener;

    protected WeakReference<GSYMediaPlayerListener> lastListener;

    protected List<VideoOptionModel> optionModelList;

    protected String playTag = "";

    protected int currentVideoWidth = 0;

    protected int currentVideoHeight = 0;

    protected int lastState;

    protected int playPosition = -22;

    protected int bufferPoint;

    protected int timeOut = 8 * 1000;

    protected boolean needMute = false;

    protected boolean needTimeOutOther;

    /** Url handed to the last prepare(); null once released. */
    protected String currentUrl;

    protected boolean prepared;

    protected boolean playing;

    protected long position;

    protected float speed = 1f;

    protected boolean looping;

    protected void init() {
        currentUrl = null;
        prepared = false;
        playing = false;
        position = 0;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        currentUrl = url;
        looping = loop;
        this.speed = speed;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        bufferPoint = 0;
        position = 0;
        playing = false;
        prepared = true;
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onPrepared();
        }
    }

    @Override
    public void releaseMediaPlayer() {
        prepared = false;
        playing = false;
        position = 0;
        currentUrl = null;
        bufferPoint = 0;
        setNeedMute(false);
        playTag = "";
        playPosition = -22;
    }

    /**
     * The surface is ignored, so no frames are drawn; the library hands it to its player.
     */
    @Override
    public void setDisplay(Surface holder) {
    }

    @Override
    public void releaseSurface(Surface surface) {
    }

    /**
     * soundTouch is ignored here; the library passes it on to its player.
     */
    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        this.speed = speed;
    }

    @Override
    public int getLastState() {
        return lastState;
    }

    @Override
    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    /**
     * Always false, unlike the library, which asks its cache manager whether the url is cached.
     */
    @Override
    public boolean isCacheFile() {
        return false;
    }

    /**
     * Deletes nothing, unlike the library, which removes the cached files.
     */
    @Override
    public void clearCache(Context context, File cacheDir, String url) {
    }

    @Override
    public int getBufferedPercentage() {
        return bufferPoint;
    }

    /**
     * Fixed at 0, since no stream is read.
     */
    @Override
    public long getNetSpeed() {
        return 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    @Override
    public void setCurrentVideoWidth(int currentVideoWidth) {
        this.currentVideoWidth = currentVideoWidth;
    }

    @Override
    public void setCurrentVideoHeight(int currentVideoHeight) {
        this.currentVideoHeight = currentVideoHeight;
    }

    @Override
    public void start() {
        if (prepared) {
            playing = true;
        }
    }

    @Override
    public void stop() {
        playing = false;
        prepared = false;
        position = 0;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void seekTo(long time) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, time);
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onSeekComplete();
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? position : 0;
    }

    /** No media is decoded, so the length is unknown. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isNeedTimeOutOther() {
        return needTimeOutOther;
    }

    public void setTimeOut(int timeOut, boolean needTimeOutOther) {
        this.timeOut = timeOut;
        this.needTimeOutOther = needTimeOutOther;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java 7.x/8.x, not served): plain stand-in with no playback.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

/** What a player view needs from its manager. */
public interface GSYVideoViewBridge {
    /**
     * This declares fewer methods than the library interface, which also has methods such as
     * getRotateInfoFlag and getVideoSarNum.
     */
    GSYMediaPlayerListener listener();

    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener lastListener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                 File cachePath, String overrideExtension);

    void releaseMediaPlayer();

    void setDisplay(Surface holder);

    void releaseSurface(Surface surface);

    void setSpeed(float speed, boolean soundTouch);

    int getLastState();

    void setLastState(int lastState);

    boolean isCacheFile();

    void clearCache(Context context, File cacheDir, String url);

    int getBufferedPercentage();

    long getNetSpeed();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    void setCurrentVideoWidth(int currentVideoWidth);

    void setCurrentVideoHeight(int currentVideoHeight);

    void start();

    void stop();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();
}

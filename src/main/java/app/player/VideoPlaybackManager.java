/*
 * Extends GSYVideoBaseManager as a lazily created singleton that also holds the list audio player,
 * the record player and a float-window flag. The static helpers act on the singleton's current
 * listener. Pause, resume and release skip tags starting with "audio" or "voice", the MediaType2
 * names, so video page events leave audio and voice playback running. playAudio and playVoice stop
 * AudioControl, then reuse or create a ListAudioPlayer; only a newly created one shows the float
 * window. start() drops the list audio player before starting any other media. cloneWithListener
 * copies the playback fields into a new manager.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import deeplink.WebCacheManager;

import audio.AudioControl;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * 类名称：VideoPlaybackManager<br>
 * 类描述：视频播放管理类<br>
 */
public class VideoPlaybackManager extends GSYVideoBaseManager {
    public static String TAG = "XYVideoManager";
    @SuppressLint("StaticFieldLeak")
    public static VideoPlaybackManager instance;
    public List<NewsItemBean> playList = new ArrayList<>();
    /**
     * These view ids locate the small-window and fullscreen players inside the activity's content
     * view.
     */
    public static final int smallWindowId = R.id.small_id;
    public static final int fullWindowId = R.id.full_id;
    public ListAudioPlayer audioPlayer;
    public XYRecordPlayer recordPlayer;
    public boolean showFloatFlag = false; // 页面是否显示浮窗


    /**
     * Every new manager runs init() first, clones included; cloneWithListener assigns its copied
     * fields after this.
     */
    public VideoPlaybackManager() {
        init();
    }

    /**
     * Returns true only when a fullscreen view is in the activity's content. It then hides the
     * navigation keys and, if there is a last listener, calls onBackFullscreen.
     */
    public static boolean exitFullscreenIfShown(Context context) {
        final ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(context)
                .findViewById(android.R.id.content);
        final View oldF = vp.findViewById(fullWindowId);
        if (oldF != null) {
            //继续显示全屏
            CommonUtil.hideNavKey(context);
            if (VideoPlaybackManager.getInstance().lastListener() != null) {
                VideoPlaybackManager.getInstance().lastListener().onBackFullscreen();
            }
            return true;
        }
        return false;
    }

    public static synchronized void setInstance(VideoPlaybackManager instance) {
        VideoPlaybackManager.instance = instance;
    }

    public static synchronized VideoPlaybackManager getInstance() {
        if (instance == null) {
            instance = new VideoPlaybackManager();
        }
        return instance;
    }

    /**
     * 是否在全屏状态下展示全屏
     */
    public static boolean isFullscreenShown(Activity activity) {
        // True exactly when a view with fullWindowId exists. That view has to be a GSYVideoPlayer,
        // or the cast throws.
        ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(activity)
                .findViewById(android.R.id.content);
        final View full = vp.findViewById(fullWindowId);
        GSYVideoPlayer gsyVideoPlayer = null;
        if (full != null) {
            gsyVideoPlayer = (GSYVideoPlayer) full;
        }
        return gsyVideoPlayer != null;
    }

    /**
     * 暂停视频播放（音频与语音播报除外）
     */
    public static void pauseMedia() {
        String playTag = getInstance().getPlayTag();
        // Example: a tag of null, empty or starting with "video" pauses the listener; a tag
        // starting with "audio" or "voice" does not. Tags starting with rftMedia or record are
        // paused as well.
        if (TextUtils.isEmpty(playTag) || (!playTag.startsWith(MediaType2.audio.name()) && !playTag.startsWith(MediaType2.voice.name()))) {
            if (getInstance().listener() != null) {
                getInstance().listener().onVideoPause();
            }
        }
    }


    /**
     * 恢复视频播放（音频与语音播报除外）
     */
    public static void resumeMedia() {
        String playTag = getInstance().getPlayTag();
        if (TextUtils.isEmpty(playTag) || (!playTag.startsWith(MediaType2.audio.name()) && !playTag.startsWith(MediaType2.voice.name()))) {
            if (getInstance().listener() != null) {
                getInstance().listener().onVideoResume();
            }
        }
    }

    /**
     * 通知当前监听恢复播放
     */
    public static void resumeMediaWithSeek(boolean seek) {
        // Has no tag filter, unlike resumeMedia, so audio and voice listeners are resumed too.
        if (getInstance().listener() != null) {
            getInstance().listener().onVideoResume(seek);
        }
    }

    /**
     * 释放音频播放
     */
    public static void releaseAudio() {
        // Tells the listener it has completed first, then releases the media player and drops the
        // audio player reference.
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        getInstance().releaseMediaPlayer();
        getInstance().setAudioPlayer(null);
    }

    /**
     * 释放录制播放
     */
    public static void releaseRecord() {
        // Only notifies completion and drops the reference; the media player itself is not
        // released here.
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        getInstance().setRecordPlayer(null);
    }

    /**
     * 释放视频播放
     */
    public static void releaseVideoPlayback() {
        String playTag = getInstance().getPlayTag();
        // The exact tag "Js-Video" sends the release to WebCacheManager; any other tag goes
        // through the same audio and voice filter as pauseMedia.
        if (TextUtils.equals(playTag, "Js-Video")) {
            WebCacheManager.getInstance().releaseVideo();
        } else {
            if (TextUtils.isEmpty(playTag) || (!playTag.startsWith(MediaType2.audio.name()) && !playTag.startsWith(MediaType2.voice.name()))) {
                if (getInstance().listener() != null) {
                    getInstance().listener().onCompletion();
                }
                getInstance().releaseMediaPlayer();
            }
        }
    }

    /**
     * 克隆自己
     */
    public static synchronized VideoPlaybackManager cloneWithListener(GSYMediaPlayerListener listener) {
        // Requires instance to be set already, or reading current throws. The clone is not
        // installed as the singleton, and its fields are assigned by reference, so the option list
        // is shared with the current instance.
        VideoPlaybackManager videoPlaybackManager = new VideoPlaybackManager();
        VideoPlaybackManager current = instance;
        videoPlaybackManager.bufferPoint = current.bufferPoint;
        videoPlaybackManager.optionModelList = current.optionModelList;
        videoPlaybackManager.playTag = current.playTag;
        videoPlaybackManager.currentVideoWidth = current.currentVideoWidth;
        videoPlaybackManager.currentVideoHeight = current.currentVideoHeight;
        videoPlaybackManager.context = current.context;
        videoPlaybackManager.lastState = current.lastState;
        videoPlaybackManager.playPosition = current.playPosition;
        videoPlaybackManager.timeOut = current.timeOut;
        videoPlaybackManager.needMute = current.needMute;
        videoPlaybackManager.needTimeOutOther = current.needTimeOutOther;
        videoPlaybackManager.setListener(listener);
        return videoPlaybackManager;
    }

    /**
     * 音频播放实例
     */
    public ListAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }


    public XYRecordPlayer getRecordPlayer() {
        return recordPlayer;
    }

    public boolean isShowFloatFlag() {
        return showFloatFlag;
    }

    public void playAudio(
            BaseActivity activity,
            String pageTag,
            int pageHashCode,
            List<NewsItemBean> datas,
            int playPositon) {
        // Stops AudioControl playback so two audio sources never play at once.
        if (AudioControl.isPlaying()) {
            AudioControl.stop();
        }

        // When a player already exists it is reconfigured in place, and the float window is not
        // shown again.
        if (getAudioPlayer() != null) {
            ListAudioPlayer videoPlayer = getAudioPlayer();
            videoPlayer.setPageIdentityHashCode(pageHashCode);
            // playPositon must be a valid index into datas, or get throws.
            videoPlayer.setMediaType(MediaType2.audio, datas.get(playPositon).getId());
            videoPlayer.setPlayList(datas, playPositon);
            videoPlayer.playAt(playPositon);
        } else {
            ListAudioPlayer videoPlayer = new ListAudioPlayer(activity);
            videoPlayer.setPageIdentityHashCode(pageHashCode);
            videoPlayer.setMediaType(MediaType2.audio, datas.get(playPositon).getId());
            videoPlayer.setPlayList(datas, playPositon);
            videoPlayer.playAt(playPositon);
            setAudioPlayer(videoPlayer);
            activity.showFloatWindowDelay();
        }
    }

    public void playVoice(BaseActivity activity,
                          int pageHashCode,
                          List<NewsItemBean> datas,
                          int playPositon) {
        if (AudioControl.isPlaying()) {
            AudioControl.stop();
        }

        if (getAudioPlayer() != null) {
            ListAudioPlayer videoPlayer = getAudioPlayer();
            videoPlayer.setPageIdentityHashCode(pageHashCode);
            videoPlayer.setMediaType(MediaType2.voice, datas.get(playPositon).getId());
            // Voice uses play(datas, position) where audio uses setPlayList followed by playAt.
            videoPlayer.play(datas, playPositon);
        } else {
            ListAudioPlayer videoPlayer = new ListAudioPlayer(activity);
            videoPlayer.setPageIdentityHashCode(pageHashCode);
            videoPlayer.setMediaType(MediaType2.voice, datas.get(playPositon).getId());
            videoPlayer.play(datas, playPositon);
            setAudioPlayer(videoPlayer);
            activity.showFloatWindowDelay();
        }
    }

    public void setAudioPlayer(ListAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public void setShowFloatFlag(boolean showFloatFlag) {
        this.showFloatFlag = showFloatFlag;
    }

    public void setRecordPlayer(XYRecordPlayer recordPlayer) {
        this.recordPlayer = recordPlayer;
    }

    @Override
    public void start() {
        try {
            // When playTag is empty or starts with neither audio nor voice, any list audio player is
            // released and cleared before starting. Exceptions from start are caught and only
            // printed, so callers never see a failed start.
            if (TextUtils.isEmpty(playTag) || (!playTag.startsWith(MediaType2.audio.name()) && !playTag.startsWith(MediaType2.voice.name()))) {
                // Reads and clears the singleton's audio player through getInstance(), even when
                // this manager is a clone that is not the singleton.
                if (getInstance().getAudioPlayer() != null) {
                    getInstance().getAudioPlayer().releaseVideos();
                    getInstance().setAudioPlayer(null);
                }
            }
            super.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

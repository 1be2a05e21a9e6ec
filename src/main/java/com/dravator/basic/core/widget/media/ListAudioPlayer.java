package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.player.MediaType2;
import audio.AudioControl;

/**
 * Audio / read-aloud playlist player (the floating audio bar): plays the news items of a list one
 * after the other (audio channels, radio channels, voice broadcast of articles). The page that
 * started it is remembered by its identity hash code, so that page can refresh the play list.
 * The play tag is the media type's name followed by the item id ("audio123", "voice456"), which
 * VideoPlaybackManager uses to leave audio playing when videos pause.
 */
public class ListAudioPlayer extends StandardGSYVideoPlayer {

    /** Events of the playlist, for the page that shows the item being read. */
    public interface AudioPlayerListener {
        void onBegin();

        void onStart();

        void onPause();

        void onComplete();

        void onClose();
    }

    /** Clicks on the floating player: its body, its close button, and play / pause. */
    public interface PlayerCallback {
        void onPlay();

        void onPause();

        void onPlayerClick();

        void onClose();
    }

    public List<NewsItemBean> playList = new ArrayList<>();
    public int playPosition;
    public String currentPositionId;
    public int pageIdentityHashCode;
    public MediaType2 mediaType = MediaType2.audio;
    public boolean fullMode = true;
    public boolean cacheWithPlay;
    public HashMap<String, RTFLiveBean> liveChannelHashMap;
    public AudioPlayerListener listener;
    public PlayerCallback playerClickListener;
    public View closeView;

    public ListAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ListAudioPlayer(Context context) {
        super(context);
    }

    public ListAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_audio_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        closeView = findViewById(R.id.iv_audio_close);
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                if (playerClickListener != null) {
                    playerClickListener.onClose();
                }
                if (listener != null) {
                    listener.onClose();
                }
                releaseVideos();
            });
        }
        View body = findViewById(R.id.ll_audio_info);
        if (body != null) {
            body.setOnClickListener(v -> {
                if (playerClickListener != null) {
                    playerClickListener.onPlayerClick();
                }
            });
        }
    }

    /** Type and id of the item playing; the play tag becomes type name + id. */
    public void setMediaType(MediaType2 type, String id) {
        this.mediaType = type;
        this.currentPositionId = id;
        setPlayTag(type.name() + id);
    }

    /** Replaces the play list and the position to play from. */
    public void setPlayList(List<NewsItemBean> list, int position) {
        this.playList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        this.playPosition = Math.max(0, position);
    }

    /** Plays the item at position of the play list. */
    public void playAt(int position) {
        if (position < 0 || position >= playList.size()) {
            return;
        }
        playPosition = position;
        NewsItemBean item = playList.get(position);
        if (item == null) {
            return;
        }
        setMediaType(mediaType, item.getId());
        setUp(item.getPlayUrl(), cacheWithPlay, item.getTitle());
        if (listener != null) {
            listener.onBegin();
        }
        startPlayLogic();
    }

    /** Replaces the play list and plays from position. */
    public void play(List<NewsItemBean> list, int position) {
        setPlayList(list, position);
        playAt(playPosition);
    }

    /** Plays the item with this id from the play list, tagged with type. */
    public void startPlay(MediaType2 type, String id) {
        this.mediaType = type;
        int position = findPlayPosition(playList, id);
        playAt(position < 0 ? 0 : position);
    }

    /** Sets the play list and prepares the item at position without starting it. */
    public void setUp(List<NewsItemBean> list, boolean cacheWithPlay, int position) {
        this.cacheWithPlay = cacheWithPlay;
        setPlayList(list, position);
        if (playPosition < playList.size() && playList.get(playPosition) != null) {
            NewsItemBean item = playList.get(playPosition);
            currentPositionId = item.getId();
            setUp(item.getPlayUrl(), cacheWithPlay, item.getTitle());
        }
    }

    /** New page data for the list being played: the current item keeps playing at position. */
    public void updatePlayList(List<NewsItemBean> list, int position) {
        this.playList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (position >= 0) {
            this.playPosition = position;
        }
    }

    /** New page data for the voice broadcast: the item being read keeps its place if still listed. */
    public void setVoicePlayList(List<NewsItemBean> list) {
        updatePlayList(list, findPlayPosition(list, currentPositionId));
    }

    /** Index of the item with this id in list, or -1. */
    public int findPlayPosition(List<NewsItemBean> list, String id) {
        if (list == null || id == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            NewsItemBean item = list.get(i);
            if (item != null && TextUtils.equals(id, item.getId())) {
                return i;
            }
        }
        return -1;
    }

    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getCurrentPositionId() {
        return currentPositionId;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public void setLiveChannelHashMap(HashMap<String, RTFLiveBean> liveChannelHashMap) {
        this.liveChannelHashMap = liveChannelHashMap;
    }

    public HashMap<String, RTFLiveBean> getLiveChannelHashMap() {
        return liveChannelHashMap;
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public void setPlayerClickListener(PlayerCallback playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    /** Full mode shows the progress row; the floating bar (false) shows only title and buttons. */
    public void setFullMode(boolean fullMode) {
        this.fullMode = fullMode;
        setViewShowState(mBottomContainer, fullMode ? VISIBLE : GONE);
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (state == CURRENT_STATE_PLAYING) {
            AudioControl.setActive(true);
            AudioControl.setPlaying(true, this::releaseVideos);
            if (listener != null) {
                listener.onStart();
            }
            if (playerClickListener != null) {
                playerClickListener.onPlay();
            }
        } else if (state == CURRENT_STATE_PAUSE) {
            AudioControl.setPlaying(false, null);
            if (listener != null) {
                listener.onPause();
            }
            if (playerClickListener != null) {
                playerClickListener.onPause();
            }
        } else if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            AudioControl.setPlaying(false, null);
        }
    }

    /** One item finished: tell the page, then go on with the next item of the list. */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (listener != null) {
            listener.onComplete();
        }
        if (playPosition + 1 < playList.size()) {
            playAt(playPosition + 1);
        } else {
            AudioControl.setPlaying(false, null);
        }
    }
}

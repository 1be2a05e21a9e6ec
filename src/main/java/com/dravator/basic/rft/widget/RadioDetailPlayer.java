package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio player of a radio programme's on-demand episodes. It keeps the episode list and the index
 * being played; when an episode ends it plays the next one and tells its PlayListListener. Its play
 * tag is "RadioDetailPlayer", by which the detail screen pauses and resumes it.
 */
public class RadioDetailPlayer extends XYVideoPlayer {

    public static final String PLAY_TAG = "RadioDetailPlayer";

    /** The episode being played changed (the player moved on by itself). */
    public interface PlayListListener {
        void onProgramChanged(VodProgramBean programBean);
    }

    private final List<VodProgramBean> programBeanList = new ArrayList<>();
    private int playIdx;
    private PlayListListener playListener;

    public RadioDetailPlayer(Context context) {
        super(context);
        setup();
    }

    public RadioDetailPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        setAudio(true);
        setPlayTag(PLAY_TAG);
    }

    public void setPlayListener1(PlayListListener listener) {
        this.playListener = listener;
    }

    public void setProgramBeanList(List<VodProgramBean> list) {
        programBeanList.clear();
        if (list != null) {
            programBeanList.addAll(list);
        }
    }

    public int getPlayIdx() {
        return playIdx;
    }

    public void setPlayIdx(int playIdx) {
        this.playIdx = playIdx;
    }

    /** Id of the episode being played, or null without a list. */
    public String getPlayId() {
        if (playIdx >= 0 && playIdx < programBeanList.size()) {
            return programBeanList.get(playIdx).getId();
        }
        return null;
    }

    /** Restarts the progress updates (after the screen comes back while playing). */
    public void restartTimerTask() {
        cancelProgressTimer();
        startProgressTimer();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        int next = playIdx + 1;
        if (next < programBeanList.size()) {
            playIdx = next;
            VodProgramBean bean = programBeanList.get(next);
            if (playListener != null) {
                playListener.onProgramChanged(bean);
            }
            setUp(bean.getPlayUrl(), true, "");
            startPlayLogic();
        }
    }
}

package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Common GSY player base of XYVideoPlayer, XYTVPlayer and XYReporterLiveVideoPlayer: keeps the
 * cover duration text, the visibility of the "no network" background (rl_net_error), whether the
 * player sits on a detail page, and the programme beans that travel with the player when it goes
 * fullscreen.
 */
public class BaseVideoPlayer extends StandardGSYVideoPlayer {

    /** Beans of the programme being played; copied to the fullscreen copy and back. */
    public Object sceneBean;
    public Object seriesBean;
    public VodProgramBean programBean;

    protected String coverDurationTxt;
    protected int networkBgStatus = View.GONE;
    protected boolean detailed;

    public BaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BaseVideoPlayer(Context context) {
        super(context);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Duration shown on the cover before playback ("" when unknown). */
    public void setCoverDurationTxt(String videoDuration) {
        this.coverDurationTxt = videoDuration;
    }

    public String getCoverDurationTxt() {
        return coverDurationTxt;
    }

    /** Shows (VISIBLE) or hides (GONE) the network-error background of the layout, if it has one. */
    public void setNetworkBgStatus(int visibility) {
        this.networkBgStatus = visibility;
        View bg = findViewById(R.id.rl_net_error);
        if (bg != null) {
            bg.setVisibility(visibility);
        }
    }

    public int getNetworkBgStatus() {
        return networkBgStatus;
    }

    /** True when the player is shown on a detail page rather than in a list. */
    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public boolean isDetailed() {
        return detailed;
    }
}

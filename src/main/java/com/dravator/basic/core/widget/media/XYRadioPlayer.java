package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radio player: the video player in audio mode (cover instead of picture), for a live channel
 * stream or a programme's recording. Live streams hide the progress widgets.
 */
public class XYRadioPlayer extends XYVideoPlayer {

    public XYRadioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYRadioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYRadioPlayer(Context context) {
        super(context);
    }

    /** Stops what is playing and returns the player to its first state, before a new source. */
    public void resetPlayer() {
        if (getCurrentState() != CURRENT_STATE_NORMAL) {
            release();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Shows the controls that fit the source: no progress for a live stream. */
    public void initControlViews() {
        if (isLive) {
            hideProgressWidgets();
        } else {
            showProgressWidgets();
        }
        if (getTitleTextView() != null) {
            getTitleTextView().setVisibility(View.VISIBLE);
        }
    }

    /** Brings the start button in line with the playing state. */
    public void updateControlViews() {
        updateStartImage();
    }

    /** Stops playback and frees the player's pay dialog. */
    public void releaseResources() {
        release();
        releasePayDialog();
    }
}

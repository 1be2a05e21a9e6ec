package com.dravator.basic.core.widget.floatView;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.basic.core.widget.media.ListAudioPlayer;

/**
 * Container of the floating audio player: sits at the bottom of the activity's content view
 * (FloatWindowManager adds it there) and holds the shared ListAudioPlayer.
 */
public class FloatView extends FrameLayout {

    public ListAudioPlayer player;

    public FloatView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Moves the player into this view (out of the page that held it before). */
    public void addPlayer(ListAudioPlayer player) {
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        this.player = player;
        addView(player);
    }

    public ListAudioPlayer getPlayer() {
        return player;
    }
}

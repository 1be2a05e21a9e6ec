package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Player of advert videos in news feeds. It is the feed video player: the feed holder sets it to
 * loop, hides title, back and fullscreen buttons, and the list starts it with startPlayLogic()
 * when it is fully in view.
 */
public class AdvertVideoPlayer extends XYVideoPlayer {

    public AdvertVideoPlayer(Context context) {
        super(context);
    }

    public AdvertVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

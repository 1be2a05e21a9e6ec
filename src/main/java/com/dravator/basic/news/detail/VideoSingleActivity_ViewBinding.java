/*
 * Binds the single video player view of VideoSingleActivity and sets it back to null on unbind.
 */
package com.dravator.basic.news.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

/**
 * Binds videoPlayer on VideoSingleActivity and clears it again on unbind.
 */
public class VideoSingleActivity_ViewBinding implements Unbinder {
    public VideoSingleActivity target;

    @UiThread
    public VideoSingleActivity_ViewBinding(VideoSingleActivity target) {
        // The decor view search finds the player only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoSingleActivity_ViewBinding(VideoSingleActivity target, View source) {
        this.target = target;

        // The player's id is video_view; a missing view, or one that is not an XYVideoPlayer,
        // makes binding throw.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSingleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes later unbinds fail at the check above.
        this.target = null;

        target.videoPlayer = null;
    }
}

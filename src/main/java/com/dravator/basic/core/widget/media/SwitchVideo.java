package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player of a list row that hands its playback over to a detail / fullscreen page without
 * restarting: copyState() saves url, title, cache flag and state into a detached copy,
 * restoreState() puts them back into the player of the next page.
 */
public class SwitchVideo extends StandardGSYVideoPlayer {

    public ImageView ivPlayThumb;
    public ImageView coverImage;

    public SwitchVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SwitchVideo(Context context) {
        super(context);
    }

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_switch_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.iv_switch_cover);
        ivPlayThumb = findViewById(R.id.iv_play_thumb);
    }

    /** Loads the cover (or the first frame of a video url) into the thumb, placeholder while loading. */
    public void loadCoverImage(String url, int placeholder) {
        if (coverImage == null) {
            return;
        }
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .frame(0L)
                .into(coverImage);
    }

    public void setSwitchUrl(String url) {
        mUrl = url;
        mOriginUrl = url;
    }

    public void setSwitchCache(boolean cache) {
        mCache = cache;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    /** A detached copy holding this player's url, title, cache flag, state and play tag. */
    public SwitchVideo copyState() {
        SwitchVideo copy = new SwitchVideo(getContext());
        cloneParams(this, copy);
        return copy;
    }

    /** Shows the playback handed back from a detail page on this player's surface again. */
    public void resumeOnSurface() {
        addTextureView();
        getGSYVideoManager().setListener(this);
    }

    /** Takes over what copyState() saved; nothing happens when nothing was saved. */
    public void restoreState(SwitchVideo saved) {
        if (saved != null) {
            cloneParams(saved, this);
        }
    }
}

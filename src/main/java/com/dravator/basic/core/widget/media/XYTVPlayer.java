/*
 * TV station player that uses its own layout on top of XYVideoPlayer. Its voice icon flips a mute
 * flag held by the VideoPlaybackManager singleton, so the setting is shared beyond this view.
 * getPlayUrl reports mOriginUrl, and the fullscreen button is hidden outright.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.core.R;

import app.player.VideoPlaybackManager;

/**
 * 电视台视频播放器
 */
public class XYTVPlayer extends XYVideoPlayer {

    public XYTVPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);

    }
    public XYTVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYTVPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tv_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        final XYTVPlayer player = this;
        // The listener passes getVoiceIcon's view, so the icon that is updated is the same one
        // that was clicked.
        getVoiceIcon().setOnClickListener(v -> {
            player.onVoiceIconClick(v);
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    public String getPlayUrl() {
        return mOriginUrl;
    }

    private void onVoiceIconClick(View v) {
        toggleVoice(getVoiceIcon());
    }

    @Override
    public void toggleVoice(ImageView iv) {
        // Reads the shared flag, writes its opposite and shows the icon for the new state: the
        // white voice icon when unmuted, the mute icon when muted.
        if (VideoPlaybackManager.getInstance().isNeedMute()) {
            iv.setImageResource(R.mipmap.ic_voice_white);
            VideoPlaybackManager.getInstance().setNeedMute(false);
        } else {
            iv.setImageResource(R.mipmap.ic_mute_white);
            VideoPlaybackManager.getInstance().setNeedMute(true);
        }
    }

    @Override
    public void hideFullscreenButton() {
        mFullscreenButton.setVisibility(View.GONE);
    }
}

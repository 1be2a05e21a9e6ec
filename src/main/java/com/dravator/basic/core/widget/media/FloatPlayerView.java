package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;

import floatwindow.AudioControl;

/**
 * Mini player shown in the floating window: it carries on a video or live stream from the page
 * that opened it (url, content id, type, title, position), and its close button removes the
 * window. The content id is remembered so lists can mark the row that plays in the window.
 */
public class FloatPlayerView extends FrameLayout {
    public final XYVideoPlayer player;
    public String contentId;
    public int contentType;
    public boolean live;

    public FloatPlayerView(Context context) {
        super(context);
        player = new XYVideoPlayer(context);
        addView(player, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.ic_news_close_point);
        close.setContentDescription("关闭");
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        addView(close, new LayoutParams(size, size, Gravity.END | Gravity.TOP));
        close.setOnClickListener(v -> {
            player.release();
            CoreApplication.instance().setCurrentLiveId(null);
            AudioControl.release();
        });
    }

    /** Plays url from position (ms; a live stream ignores it). */
    public void play(String url, String id, int contentType, String title, long position) {
        setPlayInfo(url, id, contentType, title, position, false);
    }

    public void setPlayInfo(String url, String id, int contentType, String title, long position, boolean live) {
        this.contentId = id;
        this.contentType = contentType;
        this.live = live;
        CoreApplication.instance().setCurrentLiveId(id);
        player.setUp(url, !live, title);
        if (!live && position > 0) {
            player.setSeekOnStart(position);
        }
        player.startPlayLogic();
    }

    public void setPlayData(String url, String id, int contentType, String title, long position, boolean live) {
        setPlayInfo(url, id, contentType, title, position, live);
    }

    public void setVideoInfo(String url, String id, int contentType, String title, long position) {
        play(url, id, contentType, title, position);
    }

    public void setVideoData(String url, String id, int contentType, String title, long position) {
        play(url, id, contentType, title, position);
    }
}

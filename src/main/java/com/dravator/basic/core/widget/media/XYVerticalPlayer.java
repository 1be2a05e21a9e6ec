package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Full-height player of the short (vertical) video list: cover, play button and progress; the
 * list starts the page in view with startPlayLogic() and reads its item from getTag().
 */
public class XYVerticalPlayer extends StandardGSYVideoPlayer {

    /** The player's own views, handed to VerticalPlayerHooks on clicks. */
    public static class ViewHolder {
        public final XYVerticalPlayer player;
        public final ImageView coverImage;
        public final View startButton;

        public ViewHolder(XYVerticalPlayer player) {
            this.player = player;
            this.coverImage = player.findViewById(R.id.thumbImage);
            this.startButton = player.getStartButton();
        }
    }

    public ViewHolder viewHolder;

    public XYVerticalPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYVerticalPlayer(Context context) {
        super(context);
    }

    public XYVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vertical_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        viewHolder = new ViewHolder(this);
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public ImageView getCoverImage() {
        return viewHolder == null ? null : viewHolder.coverImage;
    }
}

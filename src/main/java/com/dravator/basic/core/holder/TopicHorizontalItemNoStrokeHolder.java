/*
 * Draws the same horizontal topic card as its parent and differs only in background: getItemBgRes
 * returns the no-stroke drawables, still chosen by the application's round-image setting.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;

import app.adapter.NewsMultiTypeAdapter;

public class TopicHorizontalItemNoStrokeHolder extends TopicHorizontalItemHolder {


    public TopicHorizontalItemNoStrokeHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getItemBgRes() {
        int radius = BaseApplication.instance().isRoundImg() ? R.drawable.shape_horizontal_video_bg_no_stroke : R.drawable.shape_horizontal_video_bg_no_stroke_corners_0;
        return radius;
    }
}

/*
 * Horizontal video row style that reuses NewsVideoHolder binding. On top of that, it paints the
 * cover background black, limits the play button to positions 1 and 2, and makes the cover title
 * open the item. Read items are not styled differently, and the cover is not rounded.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.NewsListAdapter2;

import java.util.Arrays;

import app.ui.AppRouter;

public class NewsHorVideoStyle1Holder extends NewsVideoHolder {

    public NewsHorVideoStyle1Holder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);
        // 播放按钮支持的位置
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));
        //点击标题跳转
        videoPlayer.getCoverTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same item the row was bound with, which this listener captures.
                AppRouter.openNewsItem(holder.getContext(), bean);
            }
        });
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }
}

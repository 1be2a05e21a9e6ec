/*
 * Horizontal video row with a hidden cover title, a square cover and no read styling. The play
 * button is allowed at positions 1 to 4, and a bottom bar carries praise, comment and share
 * buttons.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.NewsListAdapter2;

import java.util.Arrays;

public class NewsHorVideoStyle2Holder extends NewsVideoHolder {

    public NewsHorVideoStyle2Holder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        // 播放按钮支持的位置
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1,
                2,
                3,
                4
        ));
        //分享点赞评论
        TextView tvPraise = holder.getView(R.id.tv_praise);
        TextView tvComment = holder.getView(R.id.tv_comment);
        // Praise and comment taps go to the item-view listener with the row position, while share
        // is handled in this holder. handleBottomOprBtnVisible then decides, per item, which of
        // the two buttons stay visible.
        setOnItemViewClickListener(tvPraise, position);
        setOnItemViewClickListener(tvComment, position);

        holder.getView(R.id.tv_share).setOnClickListener(l -> {
            share(bean, holder);
        });
        handleBottomOprBtnVisible(bean, tvPraise, tvComment);
    }

}

/*
 * Horizontal video row like the second style, with a collect button added to the bottom bar. Its
 * share count is taken from the adapter's per-content properties. setNewsProperties runs the base
 * property binding first and then overwrites the share label. bindData wires the praise, comment,
 * collect and share buttons.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import app.adapter.NewsListAdapter2;

import java.util.Arrays;

import app.download.CountFormatUtils;

public class NewsHorVideoStyle3Holder extends NewsVideoHolder {

    public NewsHorVideoStyle3Holder(NewsListAdapter2 adapter) {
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
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.setNewsProperties(holder, bean, position);
        convertProperties(holder, bean);
    }

    private void convertProperties(XYBaseViewHolder holder, NewsItemBean data) {
        // Properties are looked up by content id in the adapter, so the count reflects what the
        // adapter last stored for this item.
        NewsPropertiesBean bean = getAdapter().getNewsProperties(data.getContentId());
        TextView tvShare = holder.getViewOrNull(R.id.tv_share);
        // Layouts without a share text view skip the count.
        if (tvShare != null) {
            int shareCount = bean.getShareCount();
            // A zero count clears the label so no "0" is shown; any other count is formatted by
            // CountFormatUtils.
            if (shareCount == 0) {
                tvShare.setText("");
            } else {
                tvShare.setText(CountFormatUtils.format(shareCount));
            }
        }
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
        TextView tvCollect = holder.getView(R.id.tv_collect);
        setOnItemViewClickListener(tvPraise, position);
        setOnItemViewClickListener(tvComment, position);
        // Collect, like praise and comment, goes to the item-view listener with this position.
        // Only praise and comment are passed to the visibility check below, so collect's
        // visibility is not changed here.
        setOnItemViewClickListener(tvCollect, position);
        holder.getView(R.id.tv_share).setOnClickListener(l -> {
            share(bean, holder);
        });
        handleBottomOprBtnVisible(bean, tvPraise, tvComment);
    }

}

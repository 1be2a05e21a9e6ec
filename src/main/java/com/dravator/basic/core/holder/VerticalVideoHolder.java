/*
 * Binds a vertical video card. After super.bindData it fills the subscription header, title, play
 * button position and bottom info. When an article is present, it hides news_layout, loads a
 * portrait cover and shows the formatted praise count. The share, comment and praise row is set
 * last in every case. bindTagView spreads the comma-separated tally over up to three tag views,
 * and the item click is forwarded to the adapter's item view listener.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;

import app.download.CountFormatUtils;

public class VerticalVideoHolder extends NewsCardViewHolder {

    public VerticalVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean data) {
        TextView newsSpecial_1 = holder.getView(R.id.tv_news_special1);
        TextView newsSpecial_2 = holder.getView(R.id.tv_news_special2);
        TextView newsSpecial_3 = holder.getView(R.id.tv_news_special3);

        String tally = data.getTally();
        // A null or empty tally hides all three tag views.
        if (TextUtils.isEmpty(tally)) {
            newsSpecial_1.setVisibility(View.GONE);
            newsSpecial_2.setVisibility(View.GONE);
            newsSpecial_3.setVisibility(View.GONE);
        } else {
            // For example, "a,b" gives length 2: the third view hides and the first two show "a"
            // and "b"; tags after the third are dropped. split drops trailing empty strings, so
            // ",," gives an empty array and all three views hide, while "a,,b" shows an empty
            // second tag.
            String[] tags = tally.split(",");
            if (tags.length > 2) {
                newsSpecial_3.setVisibility(View.VISIBLE);
                newsSpecial_3.setText(tags[2]);
            } else {
                newsSpecial_3.setVisibility(View.GONE);
            }

            if (tags.length > 1) {
                newsSpecial_2.setVisibility(View.VISIBLE);
                newsSpecial_2.setText(tags[1]);
            } else {
                newsSpecial_2.setVisibility(View.GONE);
            }

            if (tags.length > 0) {
                newsSpecial_1.setVisibility(View.VISIBLE);
                newsSpecial_1.setText(tags[0]);
            } else {
                newsSpecial_1.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void setOnItemViewClickListener(View itemView, int position) {
        // A null item view leaves no listener set.
        if (itemView == null) {
            return;
        }
        // The adapter's listener is read at click time, so a listener set after binding still gets
        // the click; the position is the one captured at bind.
        itemView.setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseTypedAdapter) getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        setSubscribeHeader(holder, data, position);

        /* 设置标题*/
        setTitle(holder, data, position);

        /* 设置视频播放按钮位置*/
        setVideoPlayBtnPosition(holder);

        /* 设置底部信息*/
        setBottomInfo(holder, data, position);

        NewsArticleBean articleBean = data.getArticleBean();
        if (articleBean != null) {
            holder.setViewVisibility(R.id.news_layout, View.GONE);
            // The small cover is preferred and the full cover is the fallback, with the 9:16
            // placeholder used for both error and loading.
            String img = TextUtils.isEmpty(articleBean.getCoverImg_s()) ? articleBean.getCoverImg() : articleBean.getCoverImg_s();
            holder.loadImageRounded(R.id.iv_pic, img, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            /*点赞数*/
            holder.setTextOrHide(R.id.tv_praise_count, CountFormatUtils.formatCount(data.getPraiseCount()));
        }

        // This runs whether or not an article is present.
        setBottomShareCommentPraise(holder, data, position);

    }
}

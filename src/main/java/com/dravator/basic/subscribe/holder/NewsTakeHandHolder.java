/*
 * Binds a media card in NewsListAdapter2: cover image, visit and praise counts with icons, the
 * title, and a calendar icon that is always hidden. Counts are read from the NewsItemBean, while
 * the cover, praise state and titles come from its MediaBean.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import app.adapter.NewsListAdapter2;

import app.holder.BaseItemHolder;

import app.download.ImageLoader;
import app.download.CountFormatUtils;

public class NewsTakeHandHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public NewsTakeHandHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        MediaBean mediaBean = data.getMediaBean();
        // Without a media bean the method returns before any view is touched.
        if (mediaBean == null) {
            return;
        }
        final ImageView ivCover = holder.getImageView(R.id.iv_cover);
        ImageLoader.loadImage(2, holder.getContext(), ivCover, mediaBean.getCoverImg(), R.drawable.vc_default_image_9_16);

        final TextView tvPaiVisitCount = holder.getTextView(R.id.tv_pai_visit_count);
        // Both count views are made visible on every bind, so a reused card shows them whatever
        // state it was left in.
        tvPaiVisitCount.setVisibility(View.VISIBLE);
        tvPaiVisitCount.setText(CountFormatUtils.formatCount(data.getMediaNewsVisitCount()));
        Drawable visitDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
        // setCompoundDrawables draws with the bounds the drawable already has, so they are sized
        // to its minimum width and height first; without bounds the icon would not appear.
        visitDrawable.setBounds(0, 0, visitDrawable.getMinimumWidth(), visitDrawable.getMinimumHeight());
        tvPaiVisitCount.setCompoundDrawables(visitDrawable, null, null, null);

        final TextView tvPaiPraiseCount = holder.getTextView(R.id.tv_pai_praise_count);
        tvPaiPraiseCount.setVisibility(View.VISIBLE);
        tvPaiPraiseCount.setText(CountFormatUtils.formatCount(data.getMediaDetailPraiseCount()));
        Drawable praiseDrawable;
        // Only an isPraise of 1 selects the filled praise icon; any other value falls back to the
        // white one.
        if (mediaBean.getIsPraise() == 1) {
            praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
        } else {
            praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_white_praise);
        }
        praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
        tvPaiPraiseCount.setCompoundDrawables(praiseDrawable, null, null, null);

        // The short title wins when it is non-empty; otherwise the full title is used, so a short
        // title of "" with a title of "Rain" shows "Rain".
        holder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
        final ImageView imageCanlander = holder.getImageView(R.id.iv_calendar);
        imageCanlander.setVisibility(View.GONE);
    }
}

package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.NewsMultiTypeAdapter;
import app.holder.BaseItemHolder;

/**
 * Portrait video cell of NewsMultiTypeAdapter: the 9:16 cover and the title; a tap on the cell
 * goes to the adapter's item view click listener.
 */
public class NewsVerticalVideoHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsVerticalVideoHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.loadPortraitImage(R.id.iv_news_pic, data.getMCoverImg_s());
        holder.setTextOrHide(R.id.tv_news_title, data.getTitle());
        holder.getRootView().setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }
}

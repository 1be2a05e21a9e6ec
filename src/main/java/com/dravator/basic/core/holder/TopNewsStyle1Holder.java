/*
 * Binds the style-1 top-news header: its item data, taken as a list of news items, is shown in a
 * TopNewsAdapter with the style-1 row layout, and tapping a row opens that news item.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.TopNewsAdapter;

import java.util.List;

import app.holder.BaseItemHolder;

import app.ui.AppRouter;

/**
 * top_news_style_1
 */

public class TopNewsStyle1Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle1Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData needData, int position) {
        List<NewsItemBean> data = (List<NewsItemBean>) needData.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_top_news);
        // A new adapter replaces the old one on each bind; the listener indexes the same list the
        // adapter holds, so positions line up.
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_top_news_style_1, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean newsItemBean = data.get(position1);
            AppRouter.openNewsItem(holder.getContext(),newsItemBean);
        });
    }
}

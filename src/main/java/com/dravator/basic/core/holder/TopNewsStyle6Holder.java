/*
 * Binds the style-6 top-news header as a TopNewsAdapter list with the style-6 row layout; tapping
 * a row opens the news item, then reports the click with its id, title, channel id and channel
 * name.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.TopNewsAdapter;

import java.util.List;

import analytics.AnalyticsTracker;

import app.holder.BaseItemHolder;

import app.ui.AppRouter;

/**
 * top_news_style_6
 */

public class TopNewsStyle6Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle6Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData needData, int position) {
        List<NewsItemBean> data = (List<NewsItemBean>) needData.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_top_news);
        // Rebuilt each bind; the click handler looks items up in the same list, so the tracked
        // values belong to the tapped row.
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_top_news_style_6, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean newsItemBean = data.get(position1);
            AppRouter.openNewsItem(holder.getContext(),newsItemBean);
            AnalyticsTracker.getInstance().trackNewsClick(
                    newsItemBean.getId(),
                    newsItemBean.getTitle(),
                    newsItemBean.getChannelId(),
                    newsItemBean.getChannelName()
            );
        });
    }
}

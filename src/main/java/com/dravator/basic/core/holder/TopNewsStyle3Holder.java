/*
 * Binds the style-3 top-news header as a TopNewsAdapter list with the style-3 row layout, rows
 * separated by transparent 12 dp dividers; tapping a row opens the news item.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.TopNewsAdapter;

import java.util.List;

import app.holder.BaseItemHolder;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.ui.AppRouter;

/**
 * top_news_style_3
 */

public class TopNewsStyle3Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle3Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData needData, int position) {
        List<NewsItemBean> data = (List<NewsItemBean>) needData.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_top_news);
        // The transparent divider only adds a gap; the count check keeps a recycled holder from
        // adding a second one, which would double the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(holder.getContext()).color(Color.TRANSPARENT).size(SizeUtils.dp2px(12)).build());
        }
        // A new adapter is built each bind, and the listener reads from the same list, so the
        // tapped position maps to the right item.
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_top_news_style_3, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean newsItemBean = data.get(position1);
            AppRouter.openNewsItem(holder.getContext(),newsItemBean);
        });
    }
}

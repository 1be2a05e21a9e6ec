/*
 * Binds a card as a horizontally scrolling list of the card's content items with the header row
 * hidden. Each bind creates a new horizontal LinearLayoutManager and NewsMultiTypeAdapter, then
 * fills the adapter with the card's content list as item type 1. Item clicks open the tapped news
 * item and record a click event. The RecyclerView is kept in a public field so that outside code
 * can scroll it sideways through setScrollHor.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.adapter.NewsMultiTypeAdapter;
import analytics.AnalyticsTracker;
import app.download.AppContext;
import app.ui.AppRouter;
import decoration.SpaceItemDecoration2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class NewsRecommendHorizontalVideoCQLJHolder extends NewsCardViewHolder {
    public RecyclerView recyclerView;

    public NewsRecommendHorizontalVideoCQLJHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int offset) {
        if (recyclerView != null) {
            recyclerView.scrollBy(offset, 0);
        }
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        holder.getView(R.id.ll_header).setVisibility(View.GONE);
        recyclerView = holder.getView(R.id.recyclerView);
        // Built from the application context rather than the holder's context.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppContext.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        final NewsMultiTypeAdapter adapter = new NewsMultiTypeAdapter(holder.getContext());
        recyclerView.setAdapter(adapter);
        List<NewsItemBean> contentList = newsItemBean.getStyleCardBean().getContentList();
        // Item decorations accumulate on a RecyclerView, so without this check every rebind of a
        // recycled holder would add one more spacing decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        adapter.setItemType(1);
        adapter.setItems(true, contentList);
        adapter.setItemClickListener(new BaseTypedAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object data, View view) {
                NewsItemBean itemBean = (NewsItemBean) data;
                AppRouter.openNewsItem(holder.getContext(), itemBean);
                AnalyticsTracker.getInstance().trackNewsClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName());
            }
        });
    }

}

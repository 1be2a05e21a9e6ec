/*
 * Turns the untyped item data of a header entry into a list of news items and shows them in a
 * nested vertical RecyclerView. Each bind gives the RecyclerView a fresh HotNewsAdapter. Taps are
 * routed through AppRouter using the nested adapter's own items.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.HotNewsAdapter;
import app.holder.BaseItemHolder;
import app.ui.AppRouter;

/**
 * "今日要闻" block of the home header: the day's headlines as a list of rows; a tap opens the
 * news.
 */
public class NewsTodayHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public NewsTodayHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<NewsItemBean> news = new ArrayList<>();
        // A null entry or data that is not a List gives an empty list, and elements that are not
        // NewsItemBean are dropped without notice.
        if (item != null && item.getItemData() instanceof List) {
            for (Object o : (List<?>) item.getItemData()) {
                if (o instanceof NewsItemBean) {
                    news.add((NewsItemBean) o);
                }
            }
        }
        RecyclerView recyclerView = holder.findView(R.id.rv_today_news);
        // The layout manager is created only once per view, so rebinding a recycled row keeps the
        // existing one.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        }
        // A new adapter is created on every bind, so the click listener below always reads the
        // list of this bind.
        HotNewsAdapter newsAdapter = new HotNewsAdapter();
        newsAdapter.setList(news);
        newsAdapter.setOnItemClickListener((adapter, view, index) ->
            AppRouter.openNewsItem(holder.getContext(), newsAdapter.getItem(index)));
        recyclerView.setAdapter(newsAdapter);
    }
}

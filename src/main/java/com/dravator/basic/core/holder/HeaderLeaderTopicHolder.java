/*
 * Collects the topic news items of a header entry and shows them in a horizontal RecyclerView,
 * opening the tapped topic. Each bind builds a new adapter over the current list.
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
import app.adapter.LeaderTopicAdapter;
import app.holder.BaseItemHolder;
import app.ui.AppRouter;

/**
 * Leader / special-topic strip of the home header: topic covers side by side; a tap opens the
 * topic.
 */
public class HeaderLeaderTopicHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public HeaderLeaderTopicHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<NewsItemBean> topics = new ArrayList<>();
        // Null items, non-list data and elements that are not NewsItemBean are dropped, so an
        // unexpected payload gives an empty strip.
        if (item != null && item.getItemData() instanceof List) {
            for (Object o : (List<?>) item.getItemData()) {
                if (o instanceof NewsItemBean) {
                    topics.add((NewsItemBean) o);
                }
            }
        }
        RecyclerView recyclerView = holder.findView(R.id.rv_leader_topic);
        // The layout manager is created only on the first bind; a recycled view keeps the one it
        // already has.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false));
        }
        LeaderTopicAdapter topicAdapter = new LeaderTopicAdapter(topics);
        topicAdapter.setOnItemClickListener((adapter, view, index) ->
            AppRouter.openNewsItem(holder.getContext(), topicAdapter.getItem(index)));
        recyclerView.setAdapter(topicAdapter);
    }
}

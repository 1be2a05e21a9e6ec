/*
 * Binds a topic card: its title, a channel row hidden when the topic asks for it, and a two-column
 * grid of the topic's content items. Tapping a grid item opens a short-video list with all the
 * grid's items, the tapped position, and the outer news item's id and title.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.adapter.NewsListAdapter2;
import app.adapter.ShortVideoImgAdapter;

import java.util.ArrayList;

import app.holder.BaseItemHolder;

import app.ui.AppRouter;

/**
 * 专题模块类型
 */

public class TopicChannelHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public TopicChannelHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {

        NewsTopicBean topicBean = data.getTopicBean();
        holder.setTextOrHide(R.id.tv_name, topicBean.getTitle());
        holder.setVisible(R.id.ll_topic_channel, !topicBean.isHideChannel());
        if (topicBean.getContentList() != null && !topicBean.getContentList().isEmpty()) {
            holder.setVisible(R.id.recycler_view, true);
            RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recycler_view);
            // The layout manager and adapter are replaced on every bind, so nothing from a
            // previous item carries over; items are added after the adapter is attached.
            recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 2));
            ShortVideoImgAdapter adapter = new ShortVideoImgAdapter(holder.getContext());
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener((position1, data1, view) -> {
                AppRouter.openShortVideoList((ArrayList<NewsItemBean>) adapter.getItems(), position1, data.getId(), data.getTitle());
            });
            adapter.addAllItems(topicBean.getContentList());
        } else {
            holder.setVisible(R.id.recycler_view, false);
        }
    }
}

/*
 * Binds the style-7 top-news header as a scrolling marquee list in a TopNewsAdapter2, drawn over
 * the outer header view's background. A counter rises on every finished or restarted scroll; once
 * it has counted one scroll per news item, the same list is set again and the count starts over.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.TopNewsAdapter2;

import java.util.List;

import app.holder.BaseItemHolder;

/**
 * top_news_style_7
 */

public class TopNewsStyle7Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle7Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData needData, int position) {
        List<NewsItemBean> newsList = (List<NewsItemBean>) needData.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_top_news);
        TopNewsAdapter2 adapter = new TopNewsAdapter2(R.layout.news_item_top_news_style_7, getAdapter().getHeaderView().getBackground(), newsList);
        // Kept in a one-element array so the anonymous listener can change it; a new adapter and
        // listener on each bind start it again at 0. Example: with 3 items, the third callback
        // brings it to 3, resets it to 0 and re-sets the list.
        final int[] index = {0};
        adapter.setMarqueeListener(new MarqueeTextView.MarqueeTextViewListener() {
            @Override
            public void onScrollFinished() {
                index[0]++;
                if (index[0] == newsList.size()) {
                    index[0] = 0;
                    adapter.setList(newsList);
                }
            }

            // Counted the same way as a finished scroll.
            @Override
            public void onScrollRestart() {
                index[0]++;
                if (index[0] == newsList.size()) {
                    index[0] = 0;
                    adapter.setList(newsList);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }
}

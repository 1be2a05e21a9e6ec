/*
 * Binds a header that rolls through the news of several channels in a marquee. bindData keeps only
 * channels with at least one news item and first shows the first item of each. The listener counts
 * scroll callbacks and, after one per channel, asks getNextPageNewsList for the next item of every
 * channel. Each channel's position is stored in its SyChannelBean through currentShowIdx, so the
 * rotation state lives in the data objects, not the holder.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.TopNewsAdapter2;

import java.util.ArrayList;
import java.util.List;

import app.holder.BaseItemHolder;

import decoration.ItemOffsetDecoration;

public class TopNewsStyleCommonHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyleCommonHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<TopNewsInfo.SyChannelBean> syChannelBeans = (List<TopNewsInfo.SyChannelBean>) data.getItemData();
        List<TopNewsInfo.SyChannelBean> channelList = new ArrayList<>();
        List<NewsItemBean> firstNewsList = new ArrayList<>();

        // channelList and firstNewsList are filled in step, so position n in the shown list
        // belongs to channel n.
        if (syChannelBeans != null) {
            for (TopNewsInfo.SyChannelBean syChannelBean : syChannelBeans) {
                List<NewsItemBean> newsItemBeans = syChannelBean.getNewsItemBeans();
                if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                    channelList.add(syChannelBean);
                    firstNewsList.add(newsItemBeans.get(0));
                }
            }
        }

        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_top_news);
        if (!channelList.isEmpty()) {
            // The decoration gives a 6-unit gap left of the first item and right of the last. Its
            // last-item test uses the item count of the adapter currently attached to the list.
            // With one item, only the left gap applies.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new ItemOffsetDecoration() {
                    @Override
                    public ItemOffsets getItemOffsets(int itemPosition, RecyclerView recyclerView) {
                        final ItemOffsets result = new MutableItemOffsets();
                        if (itemPosition == 0) {
                            result.left = SizeUtils.dp2px(6);
                            result.right = 0;
                        } else if (itemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                            result.left = 0;
                            result.right = SizeUtils.dp2px(6);
                        } else {
                            result.left = 0;
                            result.right = 0;
                        }
                        return result;
                    }
                });
            }
        } else {
            // With no channel to show, the offset decoration is removed so an empty strip keeps no
            // leading gap; a later bind with channels adds it again.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
        }
        // A new adapter and counter are made on each bind, so counting restarts from zero.
        TopNewsAdapter2 adapter = new TopNewsAdapter2(R.layout.news_item_top_news_common, getAdapter().getHeaderView().getBackground(), firstNewsList);
        final int[] index = {0};
        adapter.setMarqueeListener(new MarqueeTextView.MarqueeTextViewListener() {
            @Override
            public void onScrollFinished() {
                // Example: with 3 channels the third callback reaches 3, resets the count and
                // loads the next item of every channel.
                index[0]++;
                if (index[0] == channelList.size()) {
                    index[0] = 0;
                    adapter.setList(getNextPageNewsList(channelList));
                }
            }

            @Override
            public void onScrollRestart() {
                index[0]++;
                if (index[0] == channelList.size()) {
                    index[0] = 0;
                    adapter.setList(getNextPageNewsList(channelList));
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Advances each channel's currentShowIdx by one and wraps past the end: a channel with 3 items
     * at index 2 gets 3, which is not below 3, so it goes back to item 0. Each channel needs a
     * non-empty list, which bindData's filter ensures for the list it passes.
     */
    private List<NewsItemBean> getNextPageNewsList(List<TopNewsInfo.SyChannelBean> channelList) {
        List<NewsItemBean> result = new ArrayList<>();

        if (channelList != null) {
            for (TopNewsInfo.SyChannelBean syChannelBean : channelList) {
                int idx = syChannelBean.getCurrentShowIdx() + 1;
                List<NewsItemBean> newsItemBeans = syChannelBean.getNewsItemBeans();
                if (idx >= newsItemBeans.size()) {
                    syChannelBean.setCurrentShowIdx(0);
                    result.add(newsItemBeans.get(0));
                } else {
                    syChannelBean.setCurrentShowIdx(idx);
                    result.add(newsItemBeans.get(idx));
                }
            }
        }
        return result;
    }
}

/*
 * Follows the same flow as LiveFragmentRecycleViewHeader, but for NewsLiveMergeData2 and
 * LiveNewBean items. Each call rebuilds the on-air, preview and recommended sections in that order
 * and hides the header when all three are empty. A tapped card goes to AppRouter.openLiveNews,
 * with the channel's id and name written into the item first.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;

import java.util.List;

import app.ui.AppRouter;

/**
 * Header of the live channel grid (new data model): on-air, preview and recommended lives of the
 * channel above the replay grid.
 */
public class LiveNewFragmentRecycleViewHeader extends LiveSectionHeader<LiveNewBean> {

    /**
     * May be null; open then routes the item unchanged.
     */
    private final ChannelBean channel;

    public LiveNewFragmentRecycleViewHeader(Context context, ChannelBean channel) {
        super(context);
        this.channel = channel;
    }

    public void setNewsLiveMergeData(NewsLiveMergeData2 data) {
        clearSections();
        if (data != null) {
            addSection("正在直播", listOf(data.getLiveOnListResult()));
            addSection("直播预告", listOf(data.getLivePreviewListResult()));
            // A third section, the recommended lives, shown after the other two.
            addSection("精彩推荐", listOf(data.getLiveRecommendResult()));
        }
        updateVisibility();
    }

    private static List<LiveNewBean> listOf(NewsContentResult2 result) {
        // A null result gives a null list, and addSection then skips that section.
        return result == null ? null : result.getList();
    }

    @Override
    String titleOf(LiveNewBean item) {
        return item.getTitle();
    }

    @Override
    String subtitleOf(LiveNewBean item) {
        // The publish time alone is shown; a null publish time leaves the second line empty.
        return item.getPublishTime();
    }

    @Override
    void open(LiveNewBean item) {
        if (channel != null) {
            // Both id and name are copied onto the item bean before routing.
            item.setChannelId(channel.getId());
            item.setChannelName(channel.getName());
        }
        AppRouter.openLiveNews(getContext(), item);
    }
}

/*
 * Feeds LiveSectionHeader from a NewsLiveMergeData. Each call clears the header, adds the on-air
 * section and then the preview section, and hides the header when neither section has items.
 * titleOf and subtitleOf fill each card. open sends a tapped item to AppRouter.openNewsItem,
 * tagged with the channel's id when a channel was given.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;

import java.util.List;

import adapters.LiveAppointAdapter;
import app.ui.AppRouter;

/**
 * Header of the live channel grid: on-air and preview lives of the channel above the replay grid.
 */
public class LiveFragmentRecycleViewHeader extends LiveSectionHeader<NewsItemBean> {

    /**
     * Null when built through the one-argument constructor; open then leaves the item's channel id
     * unchanged.
     */
    private final ChannelBean channel;

    public LiveFragmentRecycleViewHeader(Context context, ChannelBean channel) {
        super(context);
        this.channel = channel;
    }

    public LiveFragmentRecycleViewHeader(Context context) {
        this(context, null);
    }

    public void setNewsLiveMergeData(NewsLiveMergeData data) {
        clearSections();
        if (data != null) {
            // Sections appear in call order; addSection skips any section whose result or list is
            // null.
            addSection("正在直播", listOf(data.getLiveOnListResult()));
            addSection("直播预告", listOf(data.getLivePreviewListResult()));
        }
        updateVisibility();
    }

    static List<NewsItemBean> listOf(NewsContentResult result) {
        // A null result yields null, which addSection treats like an empty list.
        return result == null ? null : result.getList();
    }

    @Override
    String titleOf(NewsItemBean item) {
        return item.getTitle();
    }

    @Override
    String subtitleOf(NewsItemBean item) {
        NewsLiveBean live = item.getLiveBean();
        // The state text, a space, then the publish time. With no publish time the text ends in
        // that space; items without a live bean get an empty subtitle.
        return live == null ? "" : LiveAppointAdapter.stateText(live.getState()) + " " + (live.getPublishTime() == null ? "" : live.getPublishTime());
    }

    @Override
    void open(NewsItemBean item) {
        if (channel != null) {
            // The item bean itself is changed before it is routed.
            item.setChannelId(channel.getId());
        }
        AppRouter.openNewsItem(getContext(), item);
    }
}

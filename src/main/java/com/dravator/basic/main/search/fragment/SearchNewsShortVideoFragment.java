/*
 * Builds the search tab for one short-video channel. newInstance packs a channel record and the
 * keyword into the fragment arguments. The overrides make the inherited channel search list show
 * its results as a two-column grid with no dividers.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.adapter.ShortVideoImgAdapter;
import app.search2.ChannelSearchNewsFragment;

/**
 * Search tab of a short-video channel: the channel's matches for the keyword as a two-column grid
 * of video covers.
 */
public class SearchNewsShortVideoFragment extends ChannelSearchNewsFragment {

    public static SearchNewsShortVideoFragment newInstance(String channelId, String channelName, String keyword) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        channelBean.setName(channelName);
        // The channel type is fixed here; only the id and name come from the caller.
        channelBean.setChannelType(3);
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(channelBeanKey, channelBean);
        // The keyword is stored under a literal key, next to the channel record that sits under
        // the inherited channelBeanKey.
        bundle.putString("search_key", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ShortVideoImgAdapter(context);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Null means no divider decoration is supplied for the grid.
        return null;
    }
}

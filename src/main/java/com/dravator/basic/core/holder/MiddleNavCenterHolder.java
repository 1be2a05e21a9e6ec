/*
 * Lays out a header entry's named channels in a grid whose column count follows the number of
 * channels, and opens the tapped channel. The grid and its adapter are rebuilt on every bind.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseTypedAdapter;
import app.adapter.ChannelHeaderAdapter;
import app.adapter.MiddleNavChannelAdapter;
import app.holder.BaseItemHolder;
import app.ui.AppRouter;

/**
 * Channel icons in one centred row (at most five; more wrap to further rows); a tap opens the
 * channel.
 */
public class MiddleNavCenterHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavCenterHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<ChannelBean> channels = new ArrayList<>();
        if (item != null && item.getItemData() instanceof List) {
            for (Object o : (List<?>) item.getItemData()) {
                // Same filter as the three-column block: only ChannelBean entries with a name are
                // kept.
                if (o instanceof ChannelBean && ((ChannelBean) o).getName() != null) {
                    channels.add((ChannelBean) o);
                }
            }
        }
        RecyclerView recyclerView = holder.findView(R.id.rv_middle_nav);
        // Columns are the channel count clamped to 1..5: 3 channels give 3 columns in one row, 7
        // give 5 columns with 2 on a second row, and 0 gives 1, since the span count must be at
        // least 1.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), Math.max(1, Math.min(5, channels.size()))));
        MiddleNavChannelAdapter navAdapter = new MiddleNavChannelAdapter(holder.getContext(), channels);
        navAdapter.setItemClickListener((BaseTypedAdapter.OnItemClickListener2<ChannelBean>) (index, channel, view) ->
            AppRouter.openChannel(holder.getContext(), channel));
        recyclerView.setAdapter(navAdapter);
    }
}

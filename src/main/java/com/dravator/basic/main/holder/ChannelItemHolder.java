/*
 * Binds a ChannelBean to a list row for ChannelAdapter by writing the channel's name into tv_name;
 * nothing else on the row is touched and no click handling is set here.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.main.adapter.ChannelAdapter;

import app.holder.BaseItemHolder;

public class ChannelItemHolder extends BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelBean> {
    public ChannelItemHolder(ChannelAdapter itemAdapter) {
        super(itemAdapter);

    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final ChannelBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
    }
}

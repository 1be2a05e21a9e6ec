/*
 * Shows ChannelBean items in one row layout: type 0 maps to news_item_channel with
 * ChannelItemHolder, and getItemType returns that type for every item.
 */
package app.main.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ChannelItemHolder;

import app.adapter.MultiItemAdapter;

public class ChannelAdapter extends MultiItemAdapter<ChannelBean, XYBaseViewHolder> {
    public static final int TYPE_CHANNEL = 0;

    public ChannelAdapter(Context mContext) {
        super(mContext);
        registerHolder(TYPE_CHANNEL, R.layout.news_item_channel, ChannelItemHolder.class);
    }

    @Override
    public int getItemType(ChannelBean item) {
        return TYPE_CHANNEL;
    }

    @Override
    public String getItemKey(ChannelBean item) {
        // Returns null for every item, whatever the item holds.
        return null;
    }
}

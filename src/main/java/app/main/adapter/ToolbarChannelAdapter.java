/*
 * Binds toolbar channel entries, each showing the channel name and a logo loaded from the channel
 * thumb through ImageLoader, with a square default image as placeholder.
 */
package app.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.download.ImageLoader;

public class ToolbarChannelAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public ToolbarChannelAdapter() {
        super(R.layout.list_item_nth_toolbar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageLoader.with(getContext())
                .load(item.getThumb())
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(helper.getView(R.id.ic_logo));
    }
}

package app.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import image.ImageLoader;

/**
 * Toolbar channel entries: a name plus a thumbnail, with a square placeholder while the thumbnail
 * loads.
 */
public class ToolbarChannelAdapter extends g2.r<ChannelBean, BaseViewHolder> {
    public ToolbarChannelAdapter() {
        super(R.layout.list_item_nth_toolbar);
    }

    @Override
    public void E(@NonNull BaseViewHolder helper, ChannelBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageLoader.with(N())
                .load(item.getThumb())
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(helper.getView(R.id.ic_logo));
    }
}

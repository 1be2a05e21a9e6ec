/*
 * Binds recommended substation channels as a thumbnail plus title. The channel thumb loads through
 * ImageLoader with a square default image as placeholder, and the channel name fills the title
 * text.
 */
package app.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.download.ImageLoader;

public class RecommendSubstationAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public RecommendSubstationAdapter() {
        super(R.layout.list_item_recommend_substation);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        ImageView imageView = helper.getView(R.id.ivItemIcon);
        ImageLoader.with(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(imageView);
        helper.setText(R.id.tvItemTitle, item.getName());
    }
}

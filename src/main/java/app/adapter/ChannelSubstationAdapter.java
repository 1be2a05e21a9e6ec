/*
 * Shows each ChannelBean as one list row, with its name in the title and its thumbnail loaded into
 * the image view through ImageLoader, using a square default image as the placeholder.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.download.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChannelSubstationAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public ChannelSubstationAdapter() {
        super(R.layout.list_item_channel_substation);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivImg = helper.getView(R.id.iv_img);
        tvTitle.setText(item.getName());
        ImageLoader.with(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getThumb()).into(ivImg);
    }
}

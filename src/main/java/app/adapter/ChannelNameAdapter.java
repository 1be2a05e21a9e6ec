/*
 * Binds a channel's logo and name into a list cell whose layout id the caller supplies.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.download.ImageLoader;

public class ChannelNameAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ChannelBean item) {
        // Both views are fetched with getViewOrNull and checked, so a layout may leave out either
        // one. The logo is loaded from the thumb, with the same default drawable passed for both
        // fallback arguments.
        TextView tvChannelName = holder.getViewOrNull(R.id.tv_channel_name);
        ImageView ivChannelLogo = holder.getViewOrNull(R.id.iv_channel_logo);
        if (ivChannelLogo != null) {
            ImageLoader.loadImage(1, holder.getContext(), ivChannelLogo, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }
        if (tvChannelName != null) {
            tvChannelName.setText(item.getName());
        }
    }
}

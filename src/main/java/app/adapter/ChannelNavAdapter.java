/*
 * Shows channel shortcuts, binding each ChannelBean to its icon and name. A tap takes the item at
 * the tapped position, records a service visit with that channel's id through IntegralHelper, and
 * then opens the channel through AppRouter.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.advert.IntegralHelper;
import app.download.ColorParser;
import app.download.ImageLoader;
import app.ui.AppRouter;

/**
 * Channel shortcuts under a page header: icon and name per channel; a tap records the visit and
 * opens the channel.
 */
public class ChannelNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public ChannelNavAdapter() {
        super(R.layout.item_middle_navigation_1);
        setOnItemClickListener((adapter, view, position) -> {
            ChannelBean channel = getItem(position);
            IntegralHelper.recordServiceVisit(1, channel.getId());
            AppRouter.openChannel(view.getContext(), channel);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
        ImageView logo = holder.getView(R.id.iv_channel_logo);
        // The thumb is first offered to ColorParser; only when that gives no drawable is it loaded
        // as an image through ImageLoader, with the 1:1 default image given for both placeholder
        // arguments.
        Drawable drawable = ColorParser.parseDrawable(getContext(), item.getThumb());
        if (drawable != null) {
            logo.setImageDrawable(drawable);
        } else {
            ImageLoader.loadImage(1, getContext(), logo, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }
        holder.setText(R.id.tv_channel_name, item.getName());
    }
}

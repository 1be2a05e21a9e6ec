/*
 * Shows each channel as one list row with its thumbnail and name. Every position reports item type
 * 0 and uses a single layout. The thumbnail goes through ImageLoader with the same square default
 * drawable for both fallback slots. A null item sets nothing, so a recycled row keeps its previous
 * image and text.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.download.ImageLoader;

import java.util.List;

public class ChannelCenterAdapter extends BaseTypedAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelCenterAdapter(Context context, List<ChannelBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_child_channel_center;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        if (item != null) {
            ImageView imageCover = holder.getView(R.id.iv_channel_logo);
            ImageLoader.loadImage(1, holder.getContext(), imageCover, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_channel_name, item.getName());
        }
    }
}

/*
 * Shows channels as card rows with a logo and a name, using a single item type and layout. The
 * logo comes from one of two sources. An id starting with "icon_" is handed to ThemedIconLoader as
 * an icon resource name. Any other id makes ImageLoader fetch the thumbnail URL, with a square
 * default drawable. A null item leaves the recycled card untouched.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import app.download.ImageLoader;

public class ChannelCenterCardAdapter extends BaseTypedAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelCenterCardAdapter(Context context, List<ChannelBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_child_channel_center_card;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        if (item != null) {
            ImageView imageCover = holder.getView(R.id.iv_channel_logo);
            
            // 检查是否是图标资源名称
            if (item.getId().startsWith("icon_")) {
                // The whole id, prefix included, is passed as the resource name. The thumbnail URL
                // is not used on this branch.
                app.advert.ThemedIconLoader.setIconResourceName(imageCover, item.getId());
            } else {
                // 使用普通图片加载器
                ImageLoader.loadImage(1, holder.getContext(), imageCover, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            
            holder.setTextOrHide(R.id.tv_channel_name, item.getName());
        }
    }
}

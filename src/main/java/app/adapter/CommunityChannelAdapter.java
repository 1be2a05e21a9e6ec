/*
 * Shows community channels in the same cell layout as the child channel list. Each cell gets a
 * logo loaded from the item's path and the item's name.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import java.util.List;

import app.advert.AppFlags;
import app.download.ImageLoader;

public class CommunityChannelAdapter extends BaseTypedAdapter<CommunityChannelBean, XYBaseViewHolder> {

    public CommunityChannelAdapter(Context context, List<CommunityChannelBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_child_channel;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, CommunityChannelBean item) {
        // A null item is skipped, leaving the recycled views unchanged.
        if (item != null) {
            ImageView ivChannelLogo = holder.getView(R.id.iv_channel_logo);
            ViewGroup.LayoutParams layoutParams = ivChannelLogo.getLayoutParams();
            // Sized to 41 or 36 dp square by AppFlags.isChannelTOrU() on each bind, so recycled
            // cells follow the flag.
            layoutParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(AppFlags.isChannelTOrU() ? 41 : 36);
            layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(AppFlags.isChannelTOrU() ? 41 : 36);
            ivChannelLogo.setLayoutParams(layoutParams);
            ImageLoader.loadImage(1, holder.getContext(), ivChannelLogo, item.getPath(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            TextView tvChannelName = holder.getTextView(R.id.tv_channel_name);
            // setMaxEms(5) caps the name's width. Unlike the child channel list, the name is
            // always set rather than hidden when empty, and the path is never parsed as a drawable
            // first.
            tvChannelName.setMaxEms(5);
            tvChannelName.setText(item.getName());
        }
    }
}

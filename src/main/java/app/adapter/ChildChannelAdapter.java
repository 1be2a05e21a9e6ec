/*
 * Shows child channels in one cell layout, each with a logo and a name that is hidden when empty.
 * The logo is first tried as a drawable that ColorParser builds from the thumb string. It is
 * loaded as a remote image only when that gives null.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import app.advert.AppFlags;
import app.download.ColorParser;
import app.download.ImageLoader;

public class ChildChannelAdapter extends BaseTypedAdapter<ChannelBean, XYBaseViewHolder> {
    public ChildChannelAdapter(Context context, List<ChannelBean> dataList) {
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
    public void convertItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        // A null item leaves the recycled cell as an earlier bind left it.
        if (item != null) {
            ImageView ivChannelLogo = holder.getView(R.id.iv_channel_logo);
            ViewGroup.LayoutParams layloutParams = ivChannelLogo.getLayoutParams();
            // The logo is resized on every bind to 41 or 36 dp square, chosen by
            // AppFlags.isChannelTOrU(), so recycled cells match the current flag.
            layloutParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(AppFlags.isChannelTOrU() ? 41 : 36);
            layloutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(AppFlags.isChannelTOrU() ? 41 : 36);
            ivChannelLogo.setLayoutParams(layloutParams);
            Drawable drawable = ColorParser.parseDrawable(getContext(), item.getThumb());
            if (drawable != null) {
                ivChannelLogo.setImageDrawable(drawable);
            } else {
                ImageLoader.loadImage(1, holder.getContext(), ivChannelLogo, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            holder.setTextOrHide(R.id.tv_channel_name, item.getName());
        }
    }
}

/*
 * Binds substation channels into list cells, setting the channel name on the text view and loading
 * the channel thumb through ImageLoader with a square default image as placeholder.
 */
package app.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.download.ImageLoader;

public class SubstationAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter<ChannelBean, BaseViewHolder> {


    public SubstationAdapter2() {
        super(R.layout.list_item_substation);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoader.with(getContext()).
                placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(imageView);
    }
}

/*
 * Binds each service into a grid cell: the service name goes into the text view, and its icon
 * loads through ImageLoader with a square default image shown first. GovernmentServiceGroupAdapter
 * uses it as the inner list of each group.
 */
package app.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import app.download.ImageLoader;

public class GovernmentServiceAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    public GovernmentServiceAdapter() {
        super(R.layout.list_item_government_service);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceBean item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getServicename());
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoader.with(getContext()).
                placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getIcon())
                .into(imageView);
    }
}

/*
 * Binds a child group cell, loading the cover image with a placeholder and setting the name; each
 * is set only when non-null.
 */
package app.main.adapter;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceThemeFourAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {


    public ServiceThemeFourAdapter() {
        super(R.layout.item_service_theme_four);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean serviceBean) {
        if (serviceBean.getCoverImg() != null) {
            // The first loadImage argument is passed as given; its meaning belongs to
            // XYBaseViewHolder.
            holder.loadImage(3, R.id.iv_img, serviceBean.getCoverImg(), R.drawable.vc_default_image_1_1);
        }
        if (serviceBean.getGroupname() != null) {
            holder.setText(R.id.tv_title, serviceBean.getGroupname());
        }
    }


}

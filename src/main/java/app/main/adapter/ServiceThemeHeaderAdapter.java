/*
 * Binds each service to an icon-only cell, loading the icon with a placeholder only when the
 * service has an icon.
 */
package app.main.adapter;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeHeaderAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {


    public ServiceThemeHeaderAdapter() {
        super(R.layout.item_service_theme_header);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean serviceBean) {
        if (serviceBean.getIcon() != null) {
            holder.loadImage(5, R.id.iv_img, serviceBean.getIcon(), R.drawable.vc_default_image_1_1);
        }
    }


}

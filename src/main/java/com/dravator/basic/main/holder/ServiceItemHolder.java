/*
 * Binds a ServiceBean into a grid cell for ServiceItemAdapter. The icon loads into iv_livehood_pic
 * through loadImageScaled, with vc_default_image_1_1 as its default drawable, and the service name
 * goes to tv_livehood.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import app.main.adapter.ServiceItemAdapter;

import app.holder.BaseItemHolder;

public class ServiceItemHolder extends BaseItemHolder<ServiceItemAdapter, XYBaseViewHolder, ServiceBean> {

    public ServiceItemHolder(ServiceItemAdapter itemAdapter) {
        super(itemAdapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final ServiceBean item, int position) {
        holder.loadImageScaled(2, R.id.iv_livehood_pic, item.getIcon(), R.drawable.vc_default_image_1_1);
        holder.setTextOrHide(R.id.tv_livehood, item.getServicename());
    }

}

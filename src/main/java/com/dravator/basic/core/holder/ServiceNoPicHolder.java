/*
 * Binds a service item without a cover. After the base card binding, it loads the logo through
 * loadImageWithType with type 0 and fills in the title and description. An empty description falls
 * back to the service string. Items without a service bean get only the base binding.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.adapter.NewsListAdapter2;

public class ServiceNoPicHolder extends NewsCardViewHolder {

    public ServiceNoPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();

            holder.loadImageWithType(0, R.id.iv_service_logo, serviceBean.getIcon());
            holder.setTextOrHide(R.id.tv_service_title, serviceBean.getServicename());
            holder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ?
                    holder.getContext().getResources().getString(R.string.service) : serviceBean.getDescription());
        }
    }
}

/*
 * Binds one service entry inside the list built by NewsMultiTypeAdapter: an icon with a square
 * placeholder, a title and a description. Items without a service bean are not touched.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.adapter.NewsMultiTypeAdapter;

import app.holder.BaseItemHolder;

public class ServiceStyleItemHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    public ServiceStyleItemHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();

            holder.loadImage(R.id.iv_service_item_icon, serviceBean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_service_item_title, serviceBean.getServicename());
            // An empty description falls back to a literal "服务" string here, while the other
            // service holders use the string resource.
            holder.setTextOrHide(R.id.tv_service_item_description, TextUtils.isEmpty(serviceBean.getDescription()) ? "服务" :
                    serviceBean.getDescription());
        }
    }
}

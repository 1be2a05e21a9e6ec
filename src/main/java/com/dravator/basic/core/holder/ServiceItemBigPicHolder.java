/*
 * Binds a news item that carries a service into a big-picture card. After the NewsCardViewHolder
 * base binding, it loads the service cover and logo with 16:9 and 1:1 placeholders and fills in
 * the title and description. Items without a service bean get only the base binding.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.adapter.NewsListAdapter2;

/**
 * 大图
 */
public class ServiceItemBigPicHolder extends NewsCardViewHolder {

    public ServiceItemBigPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();

            holder.setRoundRadius(3);
            holder.loadImage(R.id.iv_service_cover, serviceBean.getmCoverImg_s(), R.drawable.vc_default_image_16_9);
            holder.loadImage(R.id.iv_service_logo, serviceBean.getIcon(), R.drawable.vc_default_image_1_1);

            holder.setTextOrHide(R.id.tv_service_title, serviceBean.getServicename());
            // A null or empty description falls back to the service string resource.
            holder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ?
                    holder.getContext().getString(R.string.service) : serviceBean.getDescription());
        }
    }
}

/*
 * Binds a service item as a cover picture with a title, a description and an inline icon. The
 * title is set as plain text at once and set again with the icon once the icon bitmap arrives. The
 * view tag holds the bound service bean, so a late bitmap from an earlier bind is ignored. Items
 * without a service bean get only the base card binding.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.advert.ReadStateColor;

import app.adapter.NewsListAdapter2;

import app.download.ImageLoader;

/**
 * 图文
 */
public class ServicePictureHolder extends NewsCardViewHolder {

    public ServicePictureHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();

            // The title view and the service id go to ReadStateColor before any text is set.
            ReadStateColor.setReadColor((TextView) holder.getView(R.id.tv_service_title), serviceBean.getId());

            holder.loadDefaultImage(R.id.iv_service_cover, serviceBean.getmCoverImg_s());

            SpannableTextView titleView = (SpannableTextView) holder.getTextView(R.id.tv_service_title);

            holder.limitTwoLines(titleView);
            titleView.setText(serviceBean.getServicename());
            // The tag records which bean this view now shows, so the asynchronous callback below
            // can check it.
            titleView.setTag(R.id.tv_service_title, serviceBean);
            // The icon loads asynchronously as a bitmap, and the title is set again with the icon in
            // the callback. The icon is drawn at text height with its aspect ratio kept. For example,
            // a 60×30 bitmap with 42px text becomes an 84×42 icon.
            ImageLoader.loadBitmap(Bitmap.class, 1, holder.getContext(), serviceBean.getIcon(),
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The tag is compared by reference. If the recycled view has since
                            // been bound to another bean, the bitmap is dropped, so it cannot
                            // overwrite the newer title.
                            if (titleView.getTag(R.id.tv_service_title) != serviceBean) {
                                return;
                            }
                            float textSize = titleView.getTextSize();
                            float ratio = resource.getWidth() * 1.0f / resource.getHeight();
                            BitmapDrawable drawable = new BitmapDrawable(holder.getContext().getResources(), resource);
                            titleView.setTextAndIcon(serviceBean.getServicename(), drawable, (int) (textSize * ratio), (int) textSize);
                        }
                    });


            // A null or empty description falls back to the service string resource.
            holder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ?
                    holder.getContext().getString(R.string.service) : serviceBean.getDescription());
        }
    }
}

/*
 * Binds a followed-media row: a logo, the name, and a verification badge that is shown only when
 * isVipAuthentication is 1.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import subscribe.adapter.MediaFollowAdapter;

import app.holder.BaseItemHolder;

import app.download.ImageLoader;

public class MediaFollowItemHolder extends BaseItemHolder<MediaFollowAdapter, XYBaseViewHolder, SubscribeBean> {
    public MediaFollowItemHolder(MediaFollowAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, SubscribeBean data, int position) {
        ImageView imageView = (ImageView) holder.getImageView(R.id.iv_logo);
        // A null or empty logo URL sets the placeholder directly instead of calling the image
        // loader, so no load is started for it.
        if(TextUtils.isEmpty(data.getLogo())){
            imageView.setImageResource(R.drawable.ic_circle_replace);
        }else {
            ImageLoader.loadImage(3, holder.getContext(), imageView, data.getLogo(), R.drawable.ic_circle_replace);
        }

        holder.setTextOrHide(R.id.tv_name, data.getName());
        holder.setViewVisibility(R.id.iv_v, data.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
    }
}

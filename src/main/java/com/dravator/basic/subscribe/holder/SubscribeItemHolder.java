/*
 * Binds one NewsItemBean to a grid cell with a cover image and a title, taking each value from the
 * item's media bean when it has a non-empty one and from the item itself otherwise.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import subscribe.adapter.SubscribeMoreAdapter;

import app.holder.BaseItemHolder;

/**
 * One cell of the subscribe-more grid: cover and title of the item (the media bean's when it has one).
 */
public class SubscribeItemHolder extends BaseItemHolder<SubscribeMoreAdapter, XYBaseViewHolder, NewsItemBean> {
    public SubscribeItemHolder(SubscribeMoreAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The media bean is optional, and cover and title fall back on their own. For example, a
        // media bean with a cover but an empty title shows its own cover with the item's title.
        MediaBean mediaBean = data.getMediaBean();
        String cover = mediaBean != null && !TextUtils.isEmpty(mediaBean.getCoverImg()) ? mediaBean.getCoverImg() : data.getMCoverImg_s();
        holder.loadImage(R.id.iv_cover, cover, R.drawable.ic_circle_replace);
        holder.setTextOrHide(R.id.tv_title, mediaBean != null && !TextUtils.isEmpty(mediaBean.getTitle()) ? mediaBean.getTitle() : data.getTitle());
    }
}

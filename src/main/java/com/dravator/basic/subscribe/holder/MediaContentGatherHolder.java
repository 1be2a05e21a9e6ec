/*
 * Binds one row of a media content gather list by putting the creation time from the item's media
 * bean into the time view; no other view is touched.
 */
package com.dravator.basic.subscribe.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;

import subscribe.adapter.MediaContentGatherAdapter;

import app.holder.BaseItemHolder;

public class MediaContentGatherHolder extends BaseItemHolder<MediaContentGatherAdapter, XYBaseViewHolder, NewsItemBean> {
    public MediaContentGatherHolder(MediaContentGatherAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        holder.setTextOrHide(R.id.tv_time,newsItemBean.getMediaBean().getCreatetime());
    }
}

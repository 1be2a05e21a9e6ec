/*
 * Binds a row that shows only a media name; the holder is raw-typed, so bindData casts each item
 * to MediaIdListBean and any other item type throws ClassCastException.
 */
package com.dravator.basic.subscribe.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

import app.holder.BaseItemHolder;

public class MediaNameHolder extends BaseItemHolder {
    public MediaNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object data, int position) {
        MediaIdListBean mediaIdListBean = (MediaIdListBean) data;
        holder.setTextOrHide(R.id.tv_media_name, mediaIdListBean.getName());
    }
}

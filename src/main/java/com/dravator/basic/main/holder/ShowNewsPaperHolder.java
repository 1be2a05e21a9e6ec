/*
 * Binds a LastPeriodBean into a row for NewsPaperAdapter. It first passes the context and
 * iv_read_pic to the app.ui ImageLoader singleton's apply. It then loads getPeriodImg into the
 * same view through the static load of app.download.ImageLoader and writes the name into tv_name.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;

import app.main.adapter.NewsPaperAdapter;

import app.holder.BaseItemHolder;

import app.ui.ImageLoader;


public class ShowNewsPaperHolder extends BaseItemHolder<NewsPaperAdapter, XYBaseViewHolder, LastPeriodBean> {

    public ShowNewsPaperHolder(NewsPaperAdapter itemAdapter) {
        super(itemAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LastPeriodBean lastPeriodBean, final int position) {
        ImageLoader.getInstance().apply(holder.getContext(), holder.getImageView(R.id.iv_read_pic));

        // Fully qualified because the simple name ImageLoader already refers to the imported
        // app.ui class.
        app.download.ImageLoader.load(5, holder.getContext(), holder.getImageView(R.id
                .iv_read_pic), lastPeriodBean.getPeriodImg());
        holder.setTextOrHide(R.id.tv_name, lastPeriodBean.getName());

    }

}

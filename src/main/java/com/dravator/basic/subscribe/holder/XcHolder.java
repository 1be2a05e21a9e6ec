package com.dravator.basic.subscribe.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;

import subscribe.adapter.XcLiveAdapter;

import app.holder.BaseItemHolder;

/**
 * Row of XcLiveAdapter. XcLiveBean carries no fields, so there is nothing to bind beyond the layout.
 */
public class XcHolder extends BaseItemHolder<XcLiveAdapter, XYBaseViewHolder, XcLiveBean> {
    public XcHolder(XcLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, XcLiveBean item, int position) {
    }
}

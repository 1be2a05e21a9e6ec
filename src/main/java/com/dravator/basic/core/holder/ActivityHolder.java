/*
 * Binds one live activity row: shows its title and makes the whole row open the activity's URL.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

import app.adapter.ActivityPopAdapter;
import app.holder.BaseItemHolder;
import navigation.AppNavigator;

/**
 * One activity of a live room's activity pop-up: its title; a tap opens its page.
 */
public class ActivityHolder<T> extends BaseItemHolder<ActivityPopAdapter, XYBaseViewHolder, T> {

    public ActivityHolder(ActivityPopAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T object, int position) {
        // The adapter's items must be LiveActivityListResult; any other type throws
        // ClassCastException here.
        LiveActivityListResult item = (LiveActivityListResult) object;
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        // The lambda captures this item, so each rebind replaces the listener with one for the new
        // item.
        holder.rootView.setOnClickListener(v -> AppNavigator.openUrl(v.getContext(), item.getUrl()));
    }
}

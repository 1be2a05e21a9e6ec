/*
 * Binds one radio-and-TV activity row: shows its title and makes the whole row open that
 * activity's URL.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

import app.adapter.ActivityPopAdapter;
import app.holder.BaseItemHolder;
import navigation.AppNavigator;

/**
 * One activity of a radio-and-TV activity pop-up: its title; a tap opens its page.
 */
public class ActivityRftHolder<T> extends BaseItemHolder<ActivityPopAdapter, XYBaseViewHolder, T> {

    public ActivityRftHolder(ActivityPopAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T object, int position) {
        // Items must be RftActivityListResult; this cast throws for any other type the adapter
        // hands in.
        RftActivityListResult item = (RftActivityListResult) object;
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        // The listener is replaced on every bind, so a recycled row opens the URL of the item it
        // currently shows.
        holder.rootView.setOnClickListener(v -> AppNavigator.openUrl(v.getContext(), item.getUrl()));
    }
}

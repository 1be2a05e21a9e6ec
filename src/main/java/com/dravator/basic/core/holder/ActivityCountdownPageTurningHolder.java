/*
 * Turns a header item's data into a list of activity countdown beans and shows them as the pages
 * of a ViewPager, creating a new countdown adapter on every bind.
 */
package com.dravator.basic.core.holder;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.CountdownAdapter;
import app.holder.BaseItemHolder;

/**
 * Activity countdowns of the home header ("还有 N 天"), one page per activity, turned by swiping.
 */
public class ActivityCountdownPageTurningHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public ActivityCountdownPageTurningHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<ActivityCountdownResult.ActivityBean> activities = new ArrayList<>();
        // A null item or data that is not a List leaves the list empty, and entries of any other
        // type are skipped, so the pager gets an adapter with zero pages instead of failing.
        if (item != null && item.getItemData() instanceof List) {
            for (Object o : (List<?>) item.getItemData()) {
                if (o instanceof ActivityCountdownResult.ActivityBean) {
                    activities.add((ActivityCountdownResult.ActivityBean) o);
                }
            }
        }
        ViewPager viewPager = holder.findView(R.id.vp_countdown);
        // A fresh adapter on each bind replaces the earlier pages when the view is recycled for
        // another item.
        viewPager.setAdapter(new CountdownAdapter(activities));
    }
}

/*
 * Binds a ServiceGroupBean as one section: an optional header with the group name above a nested
 * four-column grid of that group's services, whose cells ServiceItemAdapter fills. Each bind
 * builds a new ServiceItemAdapter, wraps it in an LRecyclerViewAdapter and stores it and the grid
 * in public fields. A tapped cell is checked by ClickUtils.isFastClick and then opened with
 * AppRouter.openService. When the theme defines a list-left-line color, it paints view_line.
 */
package com.dravator.basic.main.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ServeFont;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.main.adapter.ServiceItemAdapter;
import app.main.adapter.ServiceListAdapter;

import app.holder.BaseItemHolder;

import app.ui.AppRouter;

import app.download.ClickUtils;
import app.download.ColorParser;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ServiceListHolder extends BaseItemHolder<ServiceListAdapter, XYBaseViewHolder, ServiceGroupBean> {

    /**
     * Reassigned on every bindData, so this and recyclerView refer to whatever row was bound last.
     */
    public ServiceItemAdapter adapter;
    public LRecyclerView recyclerView;
    /**
     * Cleared after the first bind so the spacing decoration is added only once per holder object;
     * RecyclerView keeps every decoration added, so adding it on each bind would stack the
     * spacing.
     */
    public boolean isFirst = true;

    public ServiceListHolder(ServiceListAdapter itemAdapter) {
        super(itemAdapter);
    }

    /**
     * When serve is null or its color string is empty, view_line keeps the background it already
     * has.
     */
    private void setThemeColor(XYBaseViewHolder holder) {
        ServeFont serve = AppThemeInstance.getInstance().getAppTheme().getStyle().getServe();
        if (serve != null && !TextUtils.isEmpty(serve.getListLeftLine())) {
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setShape(GradientDrawable.RECTANGLE);
            bgDrawable.setColor(ColorParser.parseColor(serve.getListLeftLine()));
            View view = holder.getView(R.id.view_line);
            view.setBackground(bgDrawable);
        }
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final ServiceGroupBean item, final int position) {

        recyclerView = (LRecyclerView) holder.getView(R.id.recyclerview_comment);
        setThemeColor(holder);

        LinearLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 4);
        ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        if (isFirst) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
            isFirst = false;
        }

        adapter = new ServiceItemAdapter(holder.getContext());
        LRecyclerViewAdapter headerWrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerWrapperAdapter);

        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);

        // Taps that ClickUtils.isFastClick reports as too fast are dropped. Others are cast to
        // ServiceBean and opened from the holder's activity.
        adapter.setItemClickListener((itemPosition, itemData, itemView) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            ServiceBean bean = (ServiceBean) itemData;
            AppRouter.openService(holder.getActivity(), bean);
        });

        // An empty group hides the grid and gives the new adapter no items; otherwise the grid is
        // shown and filled.
        if (item.getServiceList().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(true, item.getServiceList());
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView
                .getLayoutParams();
        // With no group name, the header is hidden and the grid gets a 10dp top margin instead.
        // The else branch restores the grid's original top margin.
        if (TextUtils.isEmpty(item.getGroupname())) {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.GONE);
            // The tag keyed by the grid's id keeps the layout's original top margin, saved only
            // the first time. Repeated bindings without a group name therefore cannot overwrite it
            // with the 10dp value. If the layout gave 16 px, the tag keeps 16 while the margin
            // becomes 10dp.
            if (recyclerView.getTag(R.id.recyclerview_comment) == null) {
                recyclerView.setTag(R.id.recyclerview_comment, layoutParams.topMargin);
            }
            layoutParams.topMargin = ScreenUtils.dip2px(holder.getContext(), 10);
            recyclerView.setLayoutParams(layoutParams);
        } else {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.id.tv_item_name, item.getGroupname());
            // A missing tag means the margin was never replaced, so there is nothing to restore.
            // Otherwise the saved value, such as 16 px, goes back in place of 10dp.
            Object defaultTopMargin = recyclerView.getTag(R.id.recyclerview_comment);
            if (defaultTopMargin != null) {
                layoutParams.topMargin = (Integer) defaultTopMargin;
                recyclerView.setLayoutParams(layoutParams);
            }
        }
    }
}

/*
 * Shows the list of daily integral tasks, fetched in one request with no paging. loadData and
 * onRefresh both go through requestTask, which creates the presenter on first use and asks it for
 * the tasks. The presenter answers through handleIntegralDaysTaskResponse, which replaces every
 * row. Load-more is switched off, and onLoadMore does nothing.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import adapters.IntegralAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.user.IntegralDaysTaskPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;

import app.adapter.BaseTypedAdapter;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends BaseLRecyclerViewFragment implements IntegralDaysTaskWrapper.View {
    public IntegralDaysTaskWrapper.Presenter presenter;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Load-more is off to match the single response that replaces all rows.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.removeItemDecoration(itemDecoration);
        // Swaps the base divider for one padded with the me module's dimen20; height and colour
        // come from the core R imported here.
        DividerDecoration divider = new DividerDecoration
                .Builder(context).setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(com.dravator.basic.me.R.dimen.dimen20).setColorResource(R.color.common_line).build();
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        return new IntegralAdapter<>(getActivity());
    }


    @Override
    public void loadData() {
        requestTask();
    }

    @Override
    public void onRefresh() {
        requestTask();
    }

    public final void requestTask() {
        if (presenter == null) {
            presenter = new IntegralDaysTaskPresenter(getContext(), this);
        }
        presenter.requestIntegralDaysTask();
    }

    @Override
    public void itemClick(int position, Object item, View v) {

    }

    @Override
    public void setPresenter(IntegralDaysTaskWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void handleError(boolean authTokenInvalid, String requestTag, int code, String message) {
        super.handleError(code, message);
    }

    @Override
    public void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response) {
        // refreshComplete is given pageSize, not the number of rows received.
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(4);
        // Always replaces the rows; an empty list then moves the layout from type 4 to type 9.
        adapter.setItems(true, response.getList());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }
}

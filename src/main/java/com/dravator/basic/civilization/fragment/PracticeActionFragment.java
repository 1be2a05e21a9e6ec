/*
 * A list fragment reachable through its router path that supplies no adapter and does nothing on
 * load, refresh, load-more or item click.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;

import app.adapter.BaseTypedAdapter;

@Route(path = "/civilization/PracticeActionFragment")
public class PracticeActionFragment extends BaseLRecyclerViewFragment {
    @Override
    public BaseTypedAdapter createAdapter() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void itemClick(int i, Object obj, View view) {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}

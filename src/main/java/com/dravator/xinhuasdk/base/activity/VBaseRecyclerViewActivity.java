/*
 * List-screen base that finds a RecyclerView and RefreshLayout, fills the list with an adapter
 * from the subclass and tracks paging state. onRefresh resets pageNum to 1 and onLoadMore
 * increments it. Both clear the no-more-data flag and record in isRefreshing which gesture is
 * running. After loading, a subclass calls noMoreData and hideLoading, and finishLoading then ends
 * the matching refresh or load-more animation. The BaseView methods forward to ViewHelper.
 */
package com.dravator.xinhuasdk.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;

import mvp.BasePresenter3;
import mvp.BaseView;
import mvp.ViewHelper;

import refresh.RefreshMode;

import org.jetbrains.annotations.NotNull;

/**
 * This base class is for recyclerview
 */

public abstract class VBaseRecyclerViewActivity<VB extends ViewBinding,P extends BasePresenter3>
        extends  VBaseTitleActivity<VB,P> implements OnRefreshLoadMoreListener, OnItemClickListener,BaseView{
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;

    /**
     * A 1-based page index: after one refresh and two load-mores it is 3.
     */
    public int pageNum = 1;
    /**
     * True when the last gesture was pull-to-refresh and false for load-more; it decides which
     * finish call finishLoading makes.
     */
    public boolean isRefreshing = true;
    public RefreshMode refreshMode = RefreshMode.BOTH;
    /**
     * Cleared at the start of every refresh or load-more, set by noMoreData and read by
     * finishLoading.
     */
    public boolean hasNoMoreData = false;

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Only updates paging state; no data request is made here.
        noMoreData(false);
        isRefreshing = true;
        pageNum = 1;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefreshing = false;
        pageNum++;
    }

    @Override
    public void onRetry() {
        // A retry behaves like a pull refresh and restarts from page 1. It replaces
        // VBaseTitleActivity's empty onRetry.
        onRefresh(refreshLayout);
    }

    public abstract BaseQuickAdapter createAdapter();

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // titleBar and dividerView are assigned in super.initWidget, so they can only be hidden
        // after that call.
        titleBar.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        // When the subclass uses the shared list layout, its generated binding is used. Otherwise
        // the views are looked up by id in the subclass root.
        if (binding instanceof ActivityBaseRecyclerViewBinding) {
            ActivityBaseRecyclerViewBinding layoutBinding = (ActivityBaseRecyclerViewBinding) binding;
            recyclerView = layoutBinding.recyclerView;
            refreshLayout = layoutBinding.refreshLayout;
        } else {
            View rootView = binding.getRoot();
            recyclerView = rootView.findViewById(R.id.recyclerView);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
        }

        // createAdapter must return an adapter, because a listener is set on it right away.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        // An override of createItemDecoration that returns null adds no decoration.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);

        // setRefreshMode dereferences refreshLayout, so it is applied only when the layout was
        // found.
        if (refreshLayout != null) {
            // With auto load-more off, the next page loads only when the user pulls up.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            setRefreshMode(refreshMode);
        }
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void showToast(String msg){
        ViewHelper.showToast(this,msg);
    }

    @Override
    public void showLoading(){
        ViewHelper.showLoading(this);
    }

    @Override
    public void showContentView(){
        ViewHelper.showContentView(this);
    }

    @Override
    public void startIntent(Intent intent){
        ViewHelper.startIntent(this,intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    public void setRefreshMode(RefreshMode refreshMode) {
        this.refreshMode = refreshMode;
        // BOTH enables refresh and load-more, TOP only refresh, BOTTOM only load-more. Any other
        // mode disables both.
        if (refreshMode == RefreshMode.BOTH) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else if (refreshMode == RefreshMode.TOP) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        } else if (refreshMode == RefreshMode.BOTTOM) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    /**
     * Picks one of four finish calls. Example: isRefreshing false and hasNoMoreData true gives
     * finishLoadMoreWithNoMoreData; isRefreshing true and hasNoMoreData false gives finishRefresh.
     */
    public void finishLoading(){
        if (isRefreshing) {
            if (hasNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (hasNoMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
  }


    @Override
    public void noMoreData(boolean isNoMoreData) {
        // Must be called before hideLoading for the flag to affect which finish call is made.
        hasNoMoreData =isNoMoreData;
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull  View view, int position) {

    }
}

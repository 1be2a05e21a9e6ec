/*
 * Sets up a RecyclerView list page with pull-to-refresh and paging on top of BaseFragment3.
 * initWidget finds the list and refresh views in the binding, attaches the subclass adapter,
 * layout manager and optional divider, and registers this fragment for refresh, load-more and item
 * clicks. Paging state lives in page, refreshing and hasNoMoreData: a pull-down resets page to 1,
 * a pull-up increments it, and hideLoading then reads that state to choose how the refresh layout
 * finishes. Other BaseView calls go to ViewHelper.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import mvp.BasePresenter3;
import mvp.BaseView;
import mvp.ViewHelper;

import refresh.RefreshMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 有RefreshLayout的页面基类
 */
public abstract class BaseRecyclerFragment2<VB extends ViewBinding, P extends BasePresenter3> extends BaseFragment3<VB, P>
        implements OnRefreshLoadMoreListener, OnItemClickListener, BaseView {
    public RecyclerView recyclerView;
    public BaseQuickAdapter recyclerAdapter;
    public RefreshLayout refreshLayout;
    /**
     * One-based page index: onRefresh sets it to 1 and onLoadMore adds 1.
     */
    public int page = 1;
    /**
     * True after a pull-down and false after a load-more; finishRefresh uses it to decide which
     * gesture to end.
     */
    public boolean refreshing = true;
    public RefreshMode refreshMode = RefreshMode.BOTH;
    /**
     * Set through noMoreData and cleared at the start of each refresh or load-more, so a
     * no-more-data flag never outlives one request.
     */
    public boolean hasNoMoreData = false;

    /**
     * Defaults to a vertical linear list; override for grids or other layouts.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * Called once in initWidget; the returned adapter is stored and receives this fragment as its
     * click listener.
     */
    public abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * Returning null from an override skips adding any decoration.
     */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(context, RecyclerView.VERTICAL);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Uses the typed binding when the layout is the shared recycler layout; any other binding must
     * contain views with the ids recyclerView and refreshLayout.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        if (binding instanceof FragmentBaseRecyclerViewBinding) {
            FragmentBaseRecyclerViewBinding vb = (FragmentBaseRecyclerViewBinding) binding;
            recyclerView = vb.recyclerView;
            refreshLayout = vb.refreshLayout;
        } else {
            View root = binding.getRoot();
            recyclerView = root.findViewById(R.id.recyclerView);
            refreshLayout = (RefreshLayout) root.findViewById(R.id.refreshLayout);
        }

        recyclerAdapter = getRecyclerAdapter();
        recyclerAdapter.setOnItemClickListener(this);

        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(recyclerAdapter);

        // The refresh layout is optional; without it no refresh, load-more or mode setup happens
        // here.
        if (refreshLayout != null) {
            // Load-more is not started automatically when the list reaches its end, only by the
            // user's pull-up.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            setRefreshMode(refreshMode);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        refreshing = true;
        page = 1;

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        refreshing = false;
        page++;

    }

    /**
     * Tapping the empty layout behaves like a pull-down, so it also resets page to 1.
     */
    @Override
    public void onClickEmptyLayout() {
        onRefresh(refreshLayout);
    }

    /**
     * Picks one of four finish calls. For example, after a pull-up to page 3 followed by
     * noMoreData(true), refreshing is false and hasNoMoreData is true, so
     * finishLoadMoreWithNoMoreData is called.
     */
    public void finishRefresh() {
        if (refreshing) {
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

    /**
     * BOTH enables both gestures, TOP only pull-down, BOTTOM only pull-up, and any other mode
     * disables both.
     */
    public void setRefreshMode(RefreshMode refreshMode) {
        this.refreshMode = refreshMode;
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
    public void noMoreData(boolean hasNoMoreData) {
        this.hasNoMoreData = hasNoMoreData;
    }


    /**
     * Ending the loading state finishes the current refresh or load-more animation.
     */
    @Override
    public void hideLoading() {
        finishRefresh();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    @Override
    public void close() {
        ViewHelper.close(this);
    }

    @Override
    public void showMessage(String msg) {
        ViewHelper.showMessage(this, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        ViewHelper.launchActivity(this, intent);
    }

    @Override
    public void showLoading() {
        ViewHelper.showLoading(this);
    }
}

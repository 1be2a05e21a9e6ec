/*
 * Base fragment for a paged, pull-to-refresh list. initWidget hides the title bar, finds the
 * recycler view and refresh layout, and installs the adapter, decoration and layout manager. It
 * then registers this fragment for refresh, load-more and item clicks. onRefresh and loadMoreData
 * only move the paging state (pageIndex, isRefresh, hasNoMoreData), and subclasses extend them to
 * fetch data. When loading ends, hideLoading calls finishRefreshOrLoad, which reads that state to
 * close the matching gesture, so noMoreData(true) must be called before hideLoading for the
 * no-more footer to appear.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.xinhuasdk.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import mvp.BasePresenter3;
import mvp.BaseView;
import mvp.ViewHelper;

import refresh.RefreshMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseRecyclerFragment<P extends BasePresenter3> extends BaseTitleFragment<P> implements OnRefreshLoadMoreListener, com.chad.library.adapter.base.listener.OnItemClickListener, BaseView {

    public RecyclerView recyclerView;

    public boolean isAutoLoadEnabled() {
        return false;
    }

    /**
     * One-based page number. onRefresh resets it to 1 and each loadMoreData adds one, so after a
     * refresh and two load-mores it is 3.
     */
    public int pageIndex = 1;
    /**
     * Tells finishRefreshOrLoad whether the gesture now finishing was a refresh (true) or a
     * load-more (false).
     */
    public boolean isRefresh = true;
    public BaseQuickAdapter adapter;
    public com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    public RefreshMode refreshMode = RefreshMode.BOTH;

    public abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * Returning null from an override skips adding any decoration (see initWidget).
     */
    public RecyclerView.ItemDecoration getDividerItemDecoration(){
        return new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(context);
    }

    /**
     * Set through noMoreData and cleared at the start of every refresh or load-more. It decides
     * whether the finishing call also marks the list as having no more data.
     */
    public boolean hasNoMoreData = false;

    @Override
    public void initData(Bundle extras) {
        super.initData(extras);
    }

    @Override
    public void initWidget(Bundle root) {
        super.initWidget(root);
        this.titleBar.setVisibility(View.GONE);
        this.titleDivider.setVisibility(View.GONE);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.refreshLayout = (com.scwang.smart.refresh.layout.api.RefreshLayout) findViewById(R.id.refreshLayout);

        // getRecyclerAdapter must return a non-null adapter, since the click listener is set on it
        // straight away.
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);

        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if(decoration != null){
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);

        // With auto load-more off, the library does not start a load-more on its own when the list
        // scrolls to the end. setRefreshMode then applies the field's current mode, BOTH unless a
        // subclass changed it first.
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            setRefreshMode(refreshMode);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void noMoreData(boolean yes) {
        hasNoMoreData = yes;
    }

    @Override
    public void showLoading() {
        ViewHelper.showLoading(this);

    }

    @Override
    public void closeView() {
        ViewHelper.closeView(this);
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
    public void hideLoading() {
        // Loading here is the refresh or load-more animation, so hiding it ends whichever gesture
        // isRefresh records.
        finishRefreshOrLoad();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * A tap on the empty layout runs the same path as a pull-down refresh.
     */
    @Override
    public void onClickEmptyLayout() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadMoreData(refreshLayout);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = true;
        pageIndex = 1;
    }

    /**
     * A finished refresh with data left calls resetNoMoreData, which clears a no-more state left
     * by an earlier load-more so the footer can load again. A finished load-more never resets it.
     */
    public void finishRefreshOrLoad() {
        if (isRefresh) {
            if (hasNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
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
     * 加载更多数据
     */
    @Deprecated
    public void loadMoreData(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = false;
        pageIndex++;
    }

    /**
     * Maps the mode onto the layout's two switches: BOTH enables refresh and load-more, TOP only
     * refresh, BOTTOM only load-more, and any other value disables both.
     */
    public void setRefreshMode(RefreshMode refreshMode) {
        this.refreshMode = refreshMode;
        if (refreshMode == RefreshMode.BOTH) {
            this.refreshLayout.setEnableRefresh(true);
            this.refreshLayout.setEnableLoadMore(true);
        } else if (refreshMode == RefreshMode.TOP) {
            this.refreshLayout.setEnableRefresh(true);
            this.refreshLayout.setEnableLoadMore(false);
        } else if (refreshMode == RefreshMode.BOTTOM) {
            this.refreshLayout.setEnableRefresh(false);
            this.refreshLayout.setEnableLoadMore(true);
        } else {
            this.refreshLayout.setEnableRefresh(false);
            this.refreshLayout.setEnableLoadMore(false);
        }
    }
}

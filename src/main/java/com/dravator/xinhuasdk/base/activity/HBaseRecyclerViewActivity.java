/*
 * Builds a list screen in onCreate by stacking the subclass layout and a covering EmptyLayout in a
 * FrameLayout. initWidget then wires the RecyclerView and the optional refresh layout before
 * initData runs. Pull gestures and taps on the overlay go through onRefresh or onLoadMore, which
 * only update pageNum and isRefresh. hideLoading later reads isRefresh to stop the matching
 * animation, so overriding callbacks need to keep those updates, for example by calling super
 * first.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.App;
import butterknife.ButterKnife;
import delegate.ActivityContract;
import di.AppComponent;
import mvp.BaseView;
import refresh.RefreshMode;

/**
 * SDK list screen: the layout getContentLayoutId() (with views of ids recyclerView and
 * refreshLayout) under a full-size EmptyLayout (mEmptyLayout, loading at first), the adapter from
 * createListAdapter(). onRefresh and onLoadMore keep the page number and isRefresh; subclasses
 * request the page and call hideLoading() when it arrives.
 */
public abstract class HBaseRecyclerViewActivity extends RxAppCompatActivity
        implements ActivityContract, OnRefreshLoadMoreListener, OnItemClickListener, BaseView {

    public AppComponent appComponent;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public EmptyLayout mEmptyLayout;
    /**
     * Page 1 is the first page. onRefresh resets to it and each onLoadMore adds one, so the
     * sequence goes 1, 2, 3.
     */
    public int pageNum = 1;
    public boolean isRefresh = true;
    /**
     * Can be set before initWidget runs; setRefreshMode there applies the stored value once
     * refreshLayout is known.
     */
    public RefreshMode refreshMode = RefreshMode.BOTH;

    public abstract int getContentLayoutId();

    public abstract BaseQuickAdapter createListAdapter();

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Component setup runs before super.onCreate, and only when the Application is an App;
        // otherwise appComponent stays null.
        if (getApplication() instanceof App) {
            appComponent = ((App) getApplication()).getAppComponent();
            setupActivityComponent(appComponent);
        }
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // Inflating with root as parent but without attaching gives the content FrameLayout layout
        // params from its XML.
        View content = LayoutInflater.from(this).inflate(getContentLayoutId(), root, false);
        root.addView(content);
        mEmptyLayout = new EmptyLayout(this);
        // Added after the content, so the full-size overlay is drawn on top of the content until
        // it is hidden.
        root.addView(mEmptyLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the overlay shows loading again and starts over from page one via onRefresh.
        // refreshLayout may be null here, which the base onRefresh never touches.
        mEmptyLayout.setOnLayoutClickListener(v -> {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh(refreshLayout);
        });
        setContentView(root);
        // Runs after setContentView so ButterKnife binds against the view tree that was just
        // installed.
        ButterKnife.bind(this);

        // Looked up in the content only. initWidget uses recyclerView without a check, so it is
        // required; refreshLayout may be absent, and every use of it is null-checked.
        recyclerView = content.findViewById(R.id.recyclerView);
        refreshLayout = content.findViewById(R.id.refreshLayout);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public void initWidget(Bundle savedInstanceState) {
        adapter = createListAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (refreshLayout != null) {
            // With auto load-more off, the next page loads only when the user pulls up, not on
            // simply reaching the end of the list.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            setRefreshMode(refreshMode);
        }
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * A subclass can return null here to get no divider, as the check in initWidget skips it.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    public void setRefreshMode(RefreshMode mode) {
        refreshMode = mode;
        if (refreshLayout == null) {
            return;
        }
        // BOTH enables refresh and load-more, TOP enables only refresh, and BOTTOM only load-more;
        // any other mode turns both off.
        refreshLayout.setEnableRefresh(mode == RefreshMode.BOTH || mode == RefreshMode.TOP);
        refreshLayout.setEnableLoadMore(mode == RefreshMode.BOTH || mode == RefreshMode.BOTTOM);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
    }

    /** Ends the running refresh or load-more and takes the loading overlay away. */
    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // Only the loading state is cleared, so an error or empty state that a subclass has set
        // stays visible.
        if (mEmptyLayout.getErrorType() == EmptyLayout.NETWORK_LOADING) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}

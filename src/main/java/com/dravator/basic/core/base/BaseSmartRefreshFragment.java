package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A pull-to-refresh list fragment keeping the page number: pulling down sets page 1 and calls
 * onRefresh(), pulling up advances the page and calls onLoadMore(); the subclass requests the page
 * and finishes the refresh layout. An EmptyLayout over the list shows loading or "no content".
 *
 * @param <P> the presenter type (mPresenter and presenter)
 */
public abstract class BaseSmartRefreshFragment<P> extends BaseFragment
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    public P mPresenter;
    public P presenter;
    public ViewGroup rootLayout;
    public ViewGroup contentLayout;
    public RefreshLayout refreshLayout;
    public RefreshLayout mRefreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter mAdapter;
    public EmptyLayout emptyLayout;
    public int page = 1;
    public boolean isRefresh = true;

    private boolean firstVisibleDone;

    public abstract BaseQuickAdapter createAdapter();

    @Override
    public int getContentView() {
        return R.layout.fragment_base_smart_refresh;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootLayout = rootView.findViewById(R.id.root_layout);
        contentLayout = rootView.findViewById(R.id.content_layout);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        refreshLayout = mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        mAdapter = createAdapter();
        mAdapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (mPresenter == null && presenter == null) {
            // The presenter P names, when it has a (Context, view) constructor this page fits.
            P created = PresenterCreator.create(this, getContext(), BaseSmartRefreshFragment.class);
            if (created != null) {
                mPresenter = created;
                if (presenter == null) {
                    presenter = created;
                }
            }
        }
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
        }
    }

    /** Runs once, the first time the fragment is shown. */
    public void onFirstVisible() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        onLoadMore();
    }

    /** Request page 1 (page is already set). */
    public void onRefresh() {
    }

    /** Request the next page (page is already advanced). */
    public void onLoadMore() {
    }

    public void showLoading() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    public void showNoContent() {
        emptyLayout.setErrorType(EmptyLayout.NODATA_MESSAGE);
    }

    public void hideEmptyLayout() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}

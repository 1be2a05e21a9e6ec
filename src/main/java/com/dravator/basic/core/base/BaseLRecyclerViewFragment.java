package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.adapter.BaseTypedAdapter;

/**
 * A paged LRecyclerView list with an EmptyLayout: pull-to-refresh calls onRefresh(), reaching the
 * end calls onLoadMore() (== loadMore() == loadNextPage()), a tapped row calls itemClick. The names
 * the screens use for one object are all fields here (same object): recyclerView == mRecyclerView
 * == refreshLayout, adapter == mAdapter == listAdapter == baseAdapter, emptyLayout == mEmptyLayout
 * == emptyView == stateView, pageNum == mPageNum == pageNumber == currentPage (kept equal by the
 * subclasses that change them), pageSize == mPageSize, activity == mActivity == hostActivity.
 */
public abstract class BaseLRecyclerViewFragment extends BaseFragment
        implements BaseTypedAdapter.OnItemClickListener2<Object> {

    public LRecyclerView recyclerView;
    public LRecyclerView mRecyclerView;
    public LRecyclerView refreshLayout;
    public BaseTypedAdapter adapter;
    public BaseTypedAdapter mAdapter;
    public BaseTypedAdapter listAdapter;
    public BaseTypedAdapter baseAdapter;
    public LRecyclerViewAdapter wrapperAdapter;
    public EmptyLayout emptyLayout;
    public EmptyLayout mEmptyLayout;
    public EmptyLayout emptyView;
    public EmptyLayout stateView;
    public RecyclerView.ItemDecoration itemDecoration;
    public int pageNum = 1;
    public int mPageNum = 1;
    public int currentPage = 1;
    public int mPageSize = 10;
    public boolean viewsInitialized;
    public Activity hostActivity;

    /** The list adapter (CommunityItemFragment names this hook createPresenter). */
    public BaseTypedAdapter createAdapter() {
        return createPresenter();
    }

    public BaseTypedAdapter createPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_base_lrecycler_view;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public boolean isEventBus() {
        return isRegisterEventBus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView = mRecyclerView = refreshLayout = rootView.findViewById(R.id.recycler_view);
        emptyLayout = mEmptyLayout = emptyView = stateView = rootView.findViewById(R.id.empty_layout);
        adapter = mAdapter = listAdapter = baseAdapter = createAdapter();
        adapter.setItemClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        if (emptyLayout != null) {
            emptyLayout.setOnLayoutClickListener(v -> {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                onRefresh();
            });
        }
        initPresenter();
        initView();
        initViews();
        initWidget();
        viewsInitialized = true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadData();
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initWidget() {
    }

    /** First load of the list. */
    public void loadData() {
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
        loadMore();
    }

    public void loadMore() {
        loadNextPage();
    }

    public void loadNextPage() {
    }

    @Override
    public void itemClick(int position, Object item, View itemView) {
    }

    /** A failed page: ends the refresh / load-more, shows the error state over an empty list and the message. */
    public void handleError(int code, String message) {
        if (recyclerView != null) {
            recyclerView.refreshComplete(mPageSize);
        }
        if (emptyLayout != null && (adapter == null || adapter.getItemCount() == 0)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        if (!android.text.TextUtils.isEmpty(message)) {
            app.download.ToastUtils2.show(message);
        }
    }
}

/*
 * Puts a subclass binding inside a shared content layout. In initWidget it finds the list and
 * refresh views by id, connects the adapter from createAdapter, registers this activity as the
 * item-click and refresh/load-more listener, and builds state views over the list area. Paging
 * lives in pageNum, currentPage and isRefresh. The two refresh callbacks only update these fields,
 * a subclass reads them to request data, and finishRefreshing uses isRefresh to close whichever
 * gesture is running.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.LayoutBaseContentBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import emptyload.EmptyLoadView;

/**
 * A title screen holding a pull-to-refresh list: the binding must contain views with the ids
 * recyclerView and refreshLayout (activity_base_recycler_view does). onRefresh and onLoadMore keep
 * the page number (pageNum == currentPage) and isRefresh; the subclasses request the page and call
 * finishRefreshing. The first load runs from initialize() (default: requestData()).
 */
public abstract class BaseRecyclerViewActivity<VB extends ViewBinding> extends BaseTitleActivity<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    public LayoutBaseContentBinding contentBinding;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public BaseQuickAdapter recyclerAdapter;

    public int pageNum = 1;
    public int currentPage = 1;
    public int pageLimit = 10;
    public boolean isRefresh = true;

    private EmptyLoadView emptyLoadView;

    public abstract BaseQuickAdapter createAdapter();

    @Override
    public View onCreateContentView(VB binding) {
        // The subclass layout goes into layContent so the state views built later cover only that
        // area; the returned wrapper becomes the screen content.
        contentBinding = LayoutBaseContentBinding.inflate(getLayoutInflater());
        contentBinding.layContent.addView(binding.getRoot());
        return contentBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (hideTitleBar()) {
            titleBarLayout.setVisibility(View.GONE);
        }
        // The ids come from the subclass layout, so they are looked up from the binding root.
        // recyclerView must exist, while refreshLayout may be absent because every later use
        // checks it for null.
        View root = binding.getRoot();
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);

        // Both adapter fields hold the same object, so subclasses may use either name.
        adapter = recyclerAdapter = createAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);

        if (refreshLayout != null) {
            // Load-more starts only from an explicit pull-up, and only when isLoadMoreEnabled()
            // returns true.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
        // This is built after the adapter and list setup, so emptyLoadView() and reload() see null
        // if used before initWidget has run.
        emptyLoadView = createEmptyLoadView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initialize();
    }

    /** First load of the list. */
    public void initialize() {
        requestData();
    }

    /** Requests the page in currentPage; subclasses that load from initialize or onRefresh leave it empty. */
    public void requestData() {
    }

    /** Retry: shows the spinner and loads the first page again. */
    public void reload() {
        // Shows the spinner first, then resets paging through onRefresh; the request itself comes
        // from a subclass that overrides onRefresh.
        emptyLoadView().showLoading();
        onRefresh(refreshLayout);
    }

    public boolean hideTitleBar() {
        return false;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // Overriding either this or getItemDecoration changes the divider; returning null here
        // adds none.
        return getItemDecoration();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /** State views over the list area; retry calls reload(). */
    public EmptyLoadView createEmptyLoadView() {
        return EmptyLoadView.startBuilder().target(contentBinding.layContent)
                .setOnRetryListener(v -> reload()).build();
    }

    public EmptyLoadView emptyLoadView() {
        return emptyLoadView;
    }

    public EmptyLoadView statusLayout() {
        return emptyLoadView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Both counters go back to 1 and the no-more-data flag is cleared, so a list that had
        // reached its end can load more again after a pull-down.
        pageNum = currentPage = 1;
        if (this.refreshLayout != null) {
            this.refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The pre-increment keeps both fields equal: from page 1, currentPage becomes 2 and
        // pageNum becomes 2.
        pageNum = ++currentPage;
    }

    /** Ends the running refresh or load-more. */
    public void finishRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        // The last callback set isRefresh, so after a load-more this finishes the footer and after
        // a refresh it finishes the header.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}

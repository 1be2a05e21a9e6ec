/*
 * Base list fragment that binds a RecyclerView and a refresh layout, builds the adapter from the
 * abstract getRecyclerAdapter(), and tracks paging. onRefresh resets pageNum to 1 and sets
 * isRefresh, while onLoadMore increments pageNum and clears isRefresh. Loading code reads these
 * fields, and finishRefreshLayout() uses isRefresh and noMoreData to stop the matching indicator.
 * A RefreshEvent scrolls a visible page to the top and starts an automatic refresh.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRecyclerFragment<VB extends ViewBinding> extends BaseTitleFragment<VB> implements OnRefreshLoadMoreListener, OnItemClickListener {
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public View emptyView;

    //页码
    public int pageNum = 1;
    //每一页数量
    public int pageSize = 10;
    //是否刷新
    public boolean isRefresh = true;
    //是否无更多数据
    public boolean noMoreData = false;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        //初始化可以刷新列表的控件
        setRefreshListWidget();
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        adapter = getRecyclerAdapter();
        // The adapter must exist before the item decoration, layout manager and setAdapter calls
        // that follow.
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);

        if (refreshLayout != null) {
            // Auto load more is off, so a next page is requested only when the user pulls up.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }


    public abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * 加载更多，页码加一
     */
    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // Each new pull clears the no-more-data flag, and loading code sets it again when the
        // server has no further pages.
        noMoreData(false);
        isRefresh = false;
        pageNum++;
    }


    /**
     * 列表刷新
     */
    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
    }

    /**
     * 接收刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent message) {
        //停留当前页面
        if (!isResumeLoaded() || !isResumed() || !isVisible() || !getUserVisibleHint()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment.getUserVisibleHint()) {

            recyclerView.smoothScrollToPosition(0);
            // The 200 ms delay gives the smooth scroll time to start before the refresh header is
            // pulled.
            recyclerView.postDelayed(() -> refreshLayout.autoRefresh(), 200);

        } else if (parentFragment == null) {
            recyclerView.smoothScrollToPosition(0);
            recyclerView.postDelayed(() -> refreshLayout.autoRefresh(), 200);
        }
    }

    /**
     * 设置列表控件的组件
     */
    public void setRefreshListWidget() {
        if (viewBinding instanceof FragmentBaseRecyclerViewBinding) {
            FragmentBaseRecyclerViewBinding fragmentBaseRecyclerViewBinding = (FragmentBaseRecyclerViewBinding) viewBinding;
            recyclerView = fragmentBaseRecyclerViewBinding.recyclerView;
            refreshLayout = fragmentBaseRecyclerViewBinding.refreshLayout;
        } else {
            View layoutView = viewBinding.getRoot();
            // Other bindings must contain views with the ids recyclerView and refreshLayout.
            // Otherwise the fields are set to null.
            recyclerView = layoutView.findViewById(R.id.recyclerView);
            refreshLayout = layoutView.findViewById(R.id.refreshLayout);
        }
    }


    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Resets the paging state to page 1, the same as a pull to refresh.
        onRefresh(refreshLayout);
    }

    /**
     * 空布局显示没有更多数据
     */
    public void showEmptyRecyclerNoData(String noDataHint) {
        // The empty view is inflated once and reused. Its hint is set on every call.
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            View layoutNoData = getLayoutInflater().inflate(R.layout.layout_empty_global_no_data, null, false);
            TextView tvEmptyNoData = layoutNoData.findViewById(R.id.tvEmptyNoData);
            tvEmptyNoData.setText(noDataHint);
            layoutNoData.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutNoData.setOnClickListener(v -> onRefresh(refreshLayout));
            emptyView = layoutNoData;
        }
        ((TextView) emptyView.findViewById(R.id.tvEmptyNoData)).setText(noDataHint);
        // setList with an empty list comes first, so the adapter has no rows and shows this empty
        // view.
        adapter.setEmptyView(emptyView);
    }

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void finishRefreshLayout() {
        // There are four outcomes: refresh or load more, each finished either normally or with no
        // more data.
        if (isRefresh) {
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

    }
}

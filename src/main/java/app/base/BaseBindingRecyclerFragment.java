package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

/**
 * Paged list whose whole layout is the subclass's own binding (no shared title bar). The binding
 * must hold a RecyclerView with id recyclerView; a refreshLayout is optional. onRefresh and
 * onLoadMore only update paging state; subclasses make the request.
 */
public abstract class BaseBindingRecyclerFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;

    //页码
    public int pageNum = 1;
    //每一页数量
    public int pageSize = 10;
    //是否刷新
    public boolean isRefresh = true;
    //是否无更多数据
    public boolean noMoreData = false;

    public abstract BaseQuickAdapter getRecyclerAdapter();

    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        View layoutView = viewBinding.getRoot();
        recyclerView = layoutView.findViewById(R.id.recyclerView);
        refreshLayout = layoutView.findViewById(R.id.refreshLayout);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);

        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * 加载更多，页码加一
     */
    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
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

    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        if (refreshLayout != null) {
            onRefresh(refreshLayout);
        }
    }

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Ends the running refresh or load-more, by isRefresh and noMoreData.
     */
    public void finishRefreshLayout() {
        if (refreshLayout == null) {
            return;
        }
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

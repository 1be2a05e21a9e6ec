// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x, JitPack): a RecyclerView with a pull-to-refresh
// header and a load-more footer, fed through LRecyclerViewAdapter. Pulling down at the top past the header height
// calls OnRefreshListener; settling scrolled to the last row calls OnLoadMoreListener.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.ArrowRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;

@SuppressWarnings("rawtypes")
public class LRecyclerView extends RecyclerView {
    private static final float DRAG_RATE = 2.0f;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private boolean isShowFooterWhenNoMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LRecyclerViewAdapter mWrapAdapter;
    private IRefreshHeader mRefreshHeader;
    private final LoadingFooter mFootView;
    private int mPageSize = 10;
    private float mLastY = -1;
    private float mSumOffSet;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateFooterForContent();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateFooterForContent();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateFooterForContent();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(getContext());
        mFootView = new LoadingFooter(getContext());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            try {
                mWrapAdapter.getInnerAdapter().unregisterAdapterDataObserver(mDataObserver);
            } catch (IllegalStateException ignored) {
                // not registered
            }
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter
                ? (LRecyclerViewAdapter) adapter : new LRecyclerViewAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        mWrapAdapter.getInnerAdapter().registerAdapterDataObserver(mDataObserver);
        mWrapAdapter.setRefreshHeader(mRefreshHeader);
        if (mLoadMoreEnabled && mWrapAdapter.getFooterViewsCount() == 0) {
            mWrapAdapter.addFooterView(mFootView);
        }
        updateFooterForContent();
    }

    private void updateFooterForContent() {
        if (mWrapAdapter == null) return;
        if (mFootView.getState() == LoadingFooter.State.Normal) mFootView.setState(LoadingFooter.State.Normal);
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        if (mWrapAdapter != null) mWrapAdapter.setRefreshHeader(refreshHeader);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter == null) return;
        if (!enabled) {
            mWrapAdapter.removeFooterView();
        } else if (mWrapAdapter.getFooterViewsCount() == 0) {
            mWrapAdapter.addFooterView(mFootView);
        }
    }

    public void setRefreshProgressStyle(int style) {
        if (mRefreshHeader instanceof ArrowRefreshHeader) ((ArrowRefreshHeader) mRefreshHeader).setProgressStyle(style);
    }

    public void setArrowImageView(int resId) {
        if (mRefreshHeader instanceof ArrowRefreshHeader) ((ArrowRefreshHeader) mRefreshHeader).setArrowImageView(resId);
    }

    /**
     * LRecyclerView itself passes this style on to its loading footer. This stub ignores the
     * argument.
     */
    public void setLoadingMoreProgressStyle(int style) {
        // The footer shows a platform ProgressBar whatever the indicator style.
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mFootView.setLoadingHint(loading);
        mFootView.setNoMoreHint(noMore);
        mFootView.setNoNetWorkHint(noNetWork);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Shows the footer's network-error hint; tapping it goes back to loading and calls reload(). */
    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        isLoadingData = false;
        mFootView.setState(LoadingFooter.State.NetWorkError);
        mFootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFootView.setState(LoadingFooter.State.Loading);
                isLoadingData = true;
                listener.reload();
            }
        });
    }

    /** Ends a refresh or a load-more page; pageSize is the page length the list asks for. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            isNoMore = false;
            mRefreshing = false;
            mRefreshHeader.refreshComplete();
            int count = mWrapAdapter == null ? 0 : mWrapAdapter.getInnerAdapter().getItemCount();
            mFootView.setState(count < pageSize && count > 0 && isShowFooterWhenNoMore
                    ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
            if (count < pageSize) isNoMore = true;
        } else if (isLoadingData) {
            isLoadingData = false;
            mFootView.setState(isNoMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
        }
    }

    /** As refreshComplete(pageSize); the list has no more once it holds total items. */
    public void refreshComplete(int pageSize, int total) {
        refreshComplete(pageSize);
        if (mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() >= total) {
            setNoMore(true);
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore && isShowFooterWhenNoMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
    }

    public void setNoMore(boolean noMore, boolean isShowFooterWhenNoMore) {
        this.isShowFooterWhenNoMore = isShowFooterWhenNoMore;
        setNoMore(noMore);
    }

    /** Starts a refresh from code, as if the user had pulled. */
    public void refresh() {
        if (mRefreshing || mRefreshListener == null || !mPullRefreshEnabled) return;
        scrollToPosition(0);
        mRefreshing = true;
        mRefreshHeader.onRefreshing();
        mRefreshListener.onRefresh();
    }

    private boolean isOnTop() {
        return mPullRefreshEnabled && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) mLastY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mSumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                mSumOffSet += deltaY;
                if (isOnTop() && mRefreshListener != null && !mRefreshing && mWrapAdapter != null) {
                    if (deltaY > 0 || mRefreshHeader.getVisibleHeight() > 0) {
                        mRefreshHeader.onMove(deltaY, mSumOffSet);
                        if (mRefreshHeader.getVisibleHeight() > 0) return false;
                    }
                }
                break;
            }
            default:
                mLastY = -1;
                if (isOnTop() && mRefreshListener != null && !mRefreshing && mRefreshHeader.getVisibleHeight() > 0) {
                    if (mRefreshHeader.onRelease()) {
                        mRefreshing = true;
                        mFootView.setState(LoadingFooter.State.Normal);
                        mRefreshListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled
                || isLoadingData || isNoMore || mRefreshing || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) return;
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = into[0];
            for (int v : into) lastVisible = Math.max(lastVisible, v);
        } else {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        if (layoutManager.getChildCount() > 0 && lastVisible >= itemCount - 1
                && itemCount > layoutManager.getChildCount() - 1 && mWrapAdapter.getInnerAdapter().getItemCount() > 0) {
            isLoadingData = true;
            mFootView.setState(LoadingFooter.State.Loading);
            mLoadMoreListener.onLoadMore();
        }
    }
}

/*
 * Shows a channel's live content in a two-column grid under a single full-width header, using the
 * newer data types that carry four sections including recommendations. The base class's
 * lazy-resume, refresh and load-more callbacks all go through loadLiveList, which chooses the
 * presenter request by isRefresh. Merged results put playback items in the grid and pass all four
 * sections to the header. Plain list results append a page. Before routing, clicked items get the
 * channel id and name written onto them, so the detail screen receives channel info inside the
 * item itself.
 */
package app.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.LiveNewFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.ArrayList;

import analytics.AnalyticsTracker;

import adapters.LiveNewAppointAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import decoration.GridSpacingItemDecoration;

import app.advert.AppFlags;
import app.base.BaseRecyclerFragment;
import app.ui.AppRouter;
import app.widget.DisplayUtils;
import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import helper.LiveAdvanceHelper;

/**
 * ARouter route path under which this fragment is looked up by other modules.
 */
@Route(path = "/news/fragment/liveNewFragment")
public class LiveNewAppointFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> implements LiveNewAppointWrapper.View {

    /**
     * Read from the "channel" argument and may be null. When it is null, clicked items are not
     * tagged and page tracking is skipped.
     */
    public ChannelBean channel;

    /**
     * Set in initData and destroyed and nulled in onDestroy. loadLiveList uses it without a null
     * check.
     */
    public LiveNewAppointWrapper.Presenter presenter;

    /**
     * Built once, on the first merged result that has any non-empty section, and then reused.
     */
    public LiveNewFragmentRecycleViewHeader header;

    @Override
    public void initBundle(Bundle args) {
        super.initBundle(args);
        // args is dereferenced without a check, so it must be non-null.
        channel = args.getParcelable("channel");
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The pixel spacing is truncated to int; at density 3.0, 12 dp becomes 36 px. Header count
        // 1 matches the single header view added in handleLiveMergeResult.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(
                (int) DisplayUtils.dpToPx(context, 12.0F), true);
        decoration.setHeaderCount(1);
        decoration.setFooterCount(0);
        return decoration;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns. The span lookup widens position 0 to both columns once a header exists.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns only while getHeaderLayoutCount() is non-zero.
                if (position == 0 && adapter.getHeaderLayoutCount() != 0) {
                    return 2;
                }
                return 1;
            }
        });

        return gridLayoutManager;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewAppointAdapter();
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);

        // Must be created before the first loadLiveList call, which dereferences it directly.
        presenter = new LiveNewAppointmentPresenter(context, this, this);

    }


    /**
     * The refresh branch sends only the inherited pageNum. Load more also sends pageSize and two
     * fixed values.
     */
    public final void loadLiveList() {
        if (isRefresh)
            presenter.requestLiveListByState(pageNum);//下拉刷新
        else
            presenter.requestLiveList(pageNum, pageSize, 3, 2);//加载更多
    }


    /**
     * The presenter comes from initData, so the instance passed here is not kept.
     */
    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {

    }

    @Override
    public void handleDoAdvance(int promoteId, int type) {
        // Unlike the older grid, appointments here carry a type, which is passed on unchanged to
        // LiveAdvanceHelper.
        LiveAdvanceHelper.handleDoAdvance(this, promoteId, type);
    }

    @Override
    public void handleError(boolean listEmpty, String cacheHint, int errCode, String errMsg) {
    }


    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 newsLiveMergeData) {
        // Finished first, so the refresh indicator stops on every path below, including null data.
        refreshLayout.finishRefresh();//刷新结束
        if(newsLiveMergeData == null){
            emptyLoad.showEmpty(R.drawable.ic_no_data, "\u6682\u65e0\u5185\u5bb9~");
            return;
        }
        NewsContentResult2 livePlaybackResult = newsLiveMergeData.getLivePlaybackResult();
        NewsContentResult2 liveOnListResult = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult2 livePreviewListResult = newsLiveMergeData.getLivePreviewListResult();
        // This fourth section, recommendations, also counts toward deciding whether anything is
        // shown.
        NewsContentResult2 liveRecommendResult = newsLiveMergeData.getLiveRecommendResult();
        boolean isEmpty1;
        boolean isEmpty2;
        boolean isEmpty3;
        boolean isEmpty4;
        if (livePlaybackResult == null || livePlaybackResult.getList() == null || livePlaybackResult.getList().isEmpty()) {
            isEmpty1 = true;
        } else {
            isEmpty1 = false;
        }
        if (liveOnListResult == null || liveOnListResult.getList() == null || liveOnListResult.getList().isEmpty()) {
            isEmpty2 = true;
        } else {
            isEmpty2 = false;
        }
        if (livePreviewListResult == null || livePreviewListResult.getList() == null || livePreviewListResult.getList().isEmpty()) {
            isEmpty3 = true;
        } else {
            isEmpty3 = false;
        }
        // Same emptiness rule as the other three: a null result, a null list or an empty list.
        if (liveRecommendResult == null || liveRecommendResult.getList() == null || liveRecommendResult.getList().isEmpty()) {
            isEmpty4 = true;
        } else {
            isEmpty4 = false;
        }

        // The empty view appears only when all four sections are empty. A result with only
        // recommendations still shows content through the header.
        if (isEmpty1 && isEmpty2 && isEmpty3 && isEmpty4) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "\u6682\u65e0\u5185\u5bb9~");
        } else {
            emptyLoad.showContent();
            // The grid shows playback items only. With none, it is cleared and the footer state is
            // left unchanged.
            if(isEmpty1) {
                adapter.setList(new ArrayList<>());
            } else {
                if (livePlaybackResult.noMoreData()) {
                    noMoreData(true);
                } else {
                    noMoreData(false);
                }
                adapter.setList(livePlaybackResult.getList());
                // Only primary or tertiary channels outside festive and white themes get the
                // themed pull-down header. A fresh header view is created on each such result.
                if (AppFlags.isChannelPrimaryOrTertiary() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteTheme()) {
                    int  color = AppThemeInstance.getInstance().getThemeBaseColor();
                    SmartRefreshHeaderView mRefreshHeader = new SmartRefreshHeaderView(context);
                    mRefreshHeader.setPrimaryColors(color);
                    mRefreshHeader.setStatusTextColor(Color.WHITE);
                    mRefreshHeader.setProgressColor(Color.WHITE);

                    refreshLayout.setRefreshHeader(mRefreshHeader);
                }
            }

            // An existing header only gets the new data
            if (adapter.getHeaderLayout() != null) {
                // When getHeaderLayout() is non-null and a header exists, only its data is updated,
                // and the method returns before addHeaderView().
                if (header != null) {
                    header.setNewsLiveMergeData(newsLiveMergeData);
                    return;
                }
            }

            // The header is created once and kept in the field. channel may be null when it is
            // constructed.
            if (header == null) {
                header = new LiveNewFragmentRecycleViewHeader(context, channel);
                header.setNewsLiveMergeData(newsLiveMergeData);
            }

            // Reached whenever that early return is skipped, so addHeaderView() also runs with a header
            // built earlier if getHeaderLayout() was null.
            adapter.addHeaderView(header);
        }
    }


    @Override
    public void handleLiveResult(NewsContentResult2 data) {
        // The page is appended to the existing items. A null result only ends paging.
        finishRefreshLayout();
        if (data != null) {
            noMoreData(data.noMoreData());
            adapter.addData(data.getList());
        } else {
            noMoreData(true);
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // The super call runs first, so inherited paging state is updated before loadLiveList
        // reads it.
        super.onRefresh(refreshLayout);

        loadLiveList();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadLiveList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // The cast assumes every adapter item is a LiveNewBean.
        LiveNewBean newsItem = (LiveNewBean) baseQuickAdapter.getItem(position);
        if(channel != null ){
            // These setters change the adapter's own item object, so the channel info stays on it
            // after the click.
            newsItem.setChannelId(channel.getId());
            newsItem.setChannelName(channel.getName());
        }
        AppRouter.openLiveNews(context, newsItem);
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        reportLiveResume();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportLiveResume();
        // Shows loading before the request. handleLiveMergeResult later switches to content or the
        // empty view.
        emptyLoad.showLoading();
        loadLiveList();


    }


    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        reportLivePause();
    }

    /**
     * Each resume and pause is reported against the same channel name, with true or false marking
     * which one it is.
     */
    public final void reportLiveResume() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(true, channel.getName());
        }
    }

    public final void reportLivePause() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(false, channel.getName());
        }
    }

}

/*
 * Shows a channel's live content in a two-column grid, with a full-width header above it. Loading
 * is driven by base-class callbacks: onLazyLoadResume shows the loading state and calls
 * loadLiveList, and onRefresh and onLoadMore call it too. loadLiveList picks the presenter request
 * from the inherited isRefresh flag. Merged results fill the grid with playback items and give the
 * whole merged data to a header view, while plain list results append a page. The channel read
 * from the arguments is shared by header construction, click routing and page analytics.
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.LJLiveFragmentRecycleViewHeader;
import com.dravator.basic.news.widget.header.LiveFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import helper.AdvanceHelper;

import java.util.ArrayList;

import analytics.AnalyticsTracker;

import adapters.LiveAppointAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import decoration.GridSpacingItemDecoration;

import app.advert.AppFlags;
import app.base.BaseRecyclerFragment;
import app.ui.AppRouter;
import app.widget.DisplayUtils;
import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Registered with ARouter under this path, so other modules can obtain the fragment by route
 * string instead of by class.
 */
@Route(path = "/news/fragment/liveFragment")
public class LiveAppointFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> implements LiveAppointWrapper.View {

    /**
     * Read from the "channel" argument in initBundle and may be null. When it is null, page
     * tracking is skipped and clicks open items without channel id and name.
     */
    public ChannelBean channel;

    /**
     * Assigned in initData and destroyed and nulled in onDestroy. loadLiveList calls it without a
     * null check, so loading must not be triggered outside that window.
     */
    public LiveAppointWrapper.Presenter presenter;

    /**
     * The first non-empty merge result creates one of these two headers, chosen by
     * AppFlags.isNewsChannelGroupE(). Once the adapter has a header layout, later results update
     * whichever one is set.
     */
    public LiveFragmentRecycleViewHeader header;
    public LJLiveFragmentRecycleViewHeader liveHeader;

    @Override
    public void initBundle(Bundle args) {
        super.initBundle(args);
        // args must be non-null here, because it is dereferenced without a check. A missing key
        // leaves channel null.
        channel = args.getParcelable("channel");
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The cast truncates the pixel value: 12 dp at density 2.75 gives 33.0, and at density 3.0
        // gives 36. Header count 1 and footer count 0 match this adapter's single header and no
        // footer.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(
                (int) DisplayUtils.dpToPx(context, 12.0F), true);
        decoration.setHeaderCount(1);
        decoration.setFooterCount(0);
        return decoration;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns. The lookup below lets the header row take both of them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns only while getHeaderLayoutCount() is non-zero. Otherwise the first
                // item takes one column like all the others.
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
        return new LiveAppointAdapter();
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);

        // loadLiveList relies on this field, so the presenter must exist before the first load is
        // requested.
        presenter = new LiveAppointmentPresenter(context, this, this);

    }



    @Override
    public void initWidget(Bundle view) {
        super.initWidget(view);
        // For channels with content type 1 only pull-to-refresh is turned off. Load-more is left
        // as the base class set it.
        if (channel != null  && channel.getContentType() == 1) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * isRefresh, pageNum and pageSize are inherited state. The refresh branch passes only pageNum.
     * The load-more branch also passes pageSize and two fixed values.
     */
    public final void loadLiveList() {
        if (isRefresh)
            presenter.requestLiveListByState(pageNum);//下拉刷新
        else
            presenter.requestLiveList(pageNum, pageSize, 3, 2);//加载更多
    }


    /**
     * Left empty because the presenter is assigned directly in initData, so the instance passed
     * here is not stored.
     */
    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }


    @Override
    public void handleDoAdvance(int promoteId) {
        AdvanceHelper.handleDoAdvance(this, promoteId);

    }

    @Override
    public void handleCancelAdvance(int contentId) {
        AdvanceHelper.handleCancelAdvance(this, contentId);
    }


    @Override
    public void handleError(boolean listEmpty, String cacheHint, int errCode, String errMsg) {
    }


    @Override
    public void handleLiveMergeResult(NewsLiveMergeData newsLiveMergeData) {
        // The refresh indicator is finished before any checks, so it also stops on the null and
        // all-empty paths.
        refreshLayout.finishRefresh();//刷新结束
        if(newsLiveMergeData == null){
            emptyLoad.showEmpty(R.drawable.ic_no_data, "\u6682\u65e0\u5185\u5bb9~");
            return;
        }
        NewsContentResult livePlaybackResult = newsLiveMergeData.getLivePlaybackResult();
        NewsContentResult liveOnListResult = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult livePreviewListResult = newsLiveMergeData.getLivePreviewListResult();
        boolean isEmpty1;
        boolean isEmpty2;
        boolean isEmpty3;
        // A section counts as empty when its result is null, its list is null, or its list has no
        // items. For example, a result holding an empty list gives true.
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

        // The empty view appears only when all three sections are empty. If, say, only the on-air
        // list has items, content is shown and the header still gets the full merged data.
        if (isEmpty1 && isEmpty2 && isEmpty3) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "\u6682\u65e0\u5185\u5bb9~");
        } else {
            emptyLoad.showContent();
            // The grid holds only playback items. With none, it is cleared, while the header below
            // can still show the other sections.
            if(isEmpty1) {
                adapter.setList(new ArrayList<>());
            } else {
                // The load-more footer state follows the playback result's own flag.
                if (livePlaybackResult.noMoreData()) {
                    noMoreData(true);
                } else {
                    noMoreData(false);
                }
                adapter.setList(livePlaybackResult.getList());
                // The pull-down header is restyled with the theme base color and white text and
                // progress only for primary or tertiary channels, and only outside festive and
                // white themes. A new header view is built on each such result.
                if (AppFlags.isChannelPrimaryOrTertiary() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteTheme()) {
                    int  color = AppThemeInstance.getInstance().getThemeBaseColor();
                    SmartRefreshHeaderView mRefreshHeader = new SmartRefreshHeaderView(context);
                    mRefreshHeader.setPrimaryColors(color);
                    mRefreshHeader.setStatusTextColor(Color.WHITE);
                    mRefreshHeader.setProgressColor(Color.WHITE);

                    refreshLayout.setRefreshHeader(mRefreshHeader);
                }
            }

            // Update the existing header, or create one and add it to the adapter
            if (adapter.getHeaderLayout() != null) {
                // The flag is checked again here, so if liveHeader is still null the plain header
                // is updated instead.
                if (AppFlags.isNewsChannelGroupE() && liveHeader != null) {

                    liveHeader.setNewsLiveMergeData(newsLiveMergeData);

                } else if (header != null) {

                    header.setNewsLiveMergeData(newsLiveMergeData);

                }
            } else if (AppFlags.isNewsChannelGroupE() && liveHeader == null) {

                liveHeader = new LJLiveFragmentRecycleViewHeader(context);

                liveHeader.setNewsLiveMergeData(newsLiveMergeData);
                adapter.addHeaderView(liveHeader);
            } else if (header == null) {
                // channel may be null here; it is passed through as is.
                header = new LiveFragmentRecycleViewHeader(context, channel);
                header.setNewsLiveMergeData(newsLiveMergeData);
                adapter.addHeaderView(header);
            }
        }
    }


    @Override
    public void handleLiveResult(NewsContentResult data) {
        // Items are appended with addData and never replace the list. A null result only marks
        // paging as finished.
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
        // The super call comes first, so any paging state it updates is in place before
        // loadLiveList reads isRefresh and pageNum.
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
            // The field is nulled after destroy, so a repeated onDestroy does not destroy the
            // presenter twice.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // The cast assumes every adapter item is a NewsItemBean.
        NewsItemBean newsItem = (NewsItemBean) baseQuickAdapter.getItem(position);
        if(channel == null ){
            AppRouter.openNewsItem(context , newsItem);
        }else {
            AppRouter.openNewsItemWithChannelInfo(context, newsItem, null, channel.getId(), channel.getName());
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Pairs with reportLivePause in onPauseLoaded, so each visible period of the page is
        // tracked for the channel.
        reportLiveResume();
    }



    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportLiveResume();
        // The loading state shown here is replaced by content or the empty view once
        // handleLiveMergeResult runs.
        emptyLoad.showLoading();
        loadLiveList();


    }


    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        reportLivePause();
    }

    /**
     * trackPage gets true on resume and false on pause, always with the channel name. Nothing is
     * tracked without a channel.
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

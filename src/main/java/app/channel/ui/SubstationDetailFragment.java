/*
 * Shows a channel's sub-channels, splitting them into fixed channels (isFixed == 1), shown as a
 * grid of up to 5 columns, and the remaining channels, shown as tabbed pages in a ViewPager under
 * a collapsible app bar, with a banner carousel above them. initBundle reads the channel,
 * initWidget builds an empty pager, tab strip and app-bar layout params, and initData creates the
 * presenter and starts the async channel-list load, whose callback fills all of these. Banner data
 * arrives through handleBannerResult. updateEmptyState shows the empty view only when the
 * carousel, the grid and the tab list are all empty. A pull to refresh repeats both loads.
 */
package app.channel.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.databinding.ActivitySubstationDetailBinding;

import java.util.ArrayList;
import java.util.List;

import app.advert.ChannelListManager;
import app.base.BaseRecyclerFragment;
import app.main.adapter.ChannelPagerAdapter;
import app.main.adapter.RecommendSubstationAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The channel is read from the "channel" parcelable in the bundle.
 */
@Route(path = "/main/SubstationDetailFragment")
public class SubstationDetailFragment extends BaseRecyclerFragment<ActivitySubstationDetailBinding> implements NewsFragmentWrapper.View {


    /***********************IntentParams***********************/

    public ChannelBean channel;

    /**
     * Nulled in onDestroy; the channel-list callback checks this and drops results that arrive
     * after destruction.
     */
    public NewsFragmentPresenter presenter;

    /**
     * pagerAdapter holds this same list, so bindChannels changes it in place and then notifies; it
     * must not be reassigned after initPagerAndTabs.
     */
    public ArrayList<ChannelBean> channelList;
    public ChannelPagerAdapter pagerAdapter;
    /**
     * Captured in initWidget, then its scroll flags are switched in bindChannels.
     */
    public AppBarLayout.LayoutParams appBarParams;
    public View appBarChild;


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Starts at 4 columns; bindChannels resets the span count from the number of fixed
        // channels.
        return new GridLayoutManager(context, 4);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new RecommendSubstationAdapter();
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

    }


    @Override
    public void handleError(boolean isList, String code, int pageIndex, String message) {

    }


    @Override
    public void handleBannerResult(NewsContentResult result) {
        // result must be non-null here.
        List<NewsItemBean> banners = result.getList();
        if (banners == null || banners.isEmpty()) {
            viewBinding.carouselView.setVisibility(android.view.View.GONE);
        } else {
            viewBinding.carouselView.setVisibility(android.view.View.VISIBLE);
            loadCarousel(banners);
        }
        // The carousel's visibility has just changed, so the empty state is checked again.
        updateEmptyState();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle, channel stays null, and loadChannelList reads it without a null check.
        if (bundle != null)
            channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        loadChannelList();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initPagerAndTabs();
        // Only pull-to-refresh is used, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        // The first child of the app bar carries the scroll flags that bindChannels switches.
        appBarChild = viewBinding.appBar.getChildAt(0);
        appBarParams = (AppBarLayout.LayoutParams) appBarChild.getLayoutParams();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Makes any channel-list callback that arrives later return early.
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull android.view.View view, int position) {
        super.onItemClick(adapter, view, position);
        // Grid items are fixed ChannelBeans, each opened in NewsActivity.
        ChannelBean channel = (ChannelBean) adapter.getItem(position);
        ARouter.getInstance()
                .build("/main/NewsActivity")
                .withParcelable("channel", channel)
                .navigation();
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // finishRefreshLayout is called at the end of the channel-list callback.
        presenter.requestNewsData(true, false, false, false, channel, 1);
        loadChannelList();
    }

    /**
     * 轮播图、数据列表都无数据的情况
     */
    public void updateEmptyState() {
        // For example, a hidden carousel with an empty grid but one tab channel still shows
        // content.
        if (viewBinding.carouselView.getVisibility() != android.view.View.VISIBLE && adapter.getItemCount() == 0
                && channelList.size() <= 0) {
            emptyLoad.showEmpty();
            return;
        }
        emptyLoad.showContent();
    }

    public void bindChannels(List<ChannelBean> channels) {
        List<ChannelBean> recommendList = new ArrayList<>();
        List<ChannelBean> normalList = new ArrayList<>();
        for (ChannelBean channel : channels) {
            if (channel.getIsFixed() == 1)
                recommendList.add(channel);
            else
                normalList.add(channel);
        }
        // Fewer than 2 fixed channels gives 4 columns; otherwise one column per channel, capped at
        // 5. For example, 3 gives 3 columns and 7 gives 5.
        if (recommendList.size() < 2)
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(4);
        else
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(Math.min(recommendList.size(), 5));
        // The grid and its divider are hidden when there are no fixed channels.
        if (recommendList.isEmpty()) {
            viewBinding.vDivider.setVisibility(android.view.View.GONE);
            viewBinding.recyclerView.setVisibility(android.view.View.GONE);
        } else {
            viewBinding.vDivider.setVisibility(android.view.View.VISIBLE);
            viewBinding.recyclerView.setVisibility(android.view.View.VISIBLE);
        }
        adapter.setList(recommendList);

        // Cleared and refilled in place because pagerAdapter holds this list.
        channelList.clear();
        if (!normalList.isEmpty()) {
            channelList.addAll(normalList);
            // With tabs present the app bar can scroll away; flag 0 pins it.
            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            appBarParams.setScrollFlags(0);
        }
        // Reapplies the params so the changed flags take effect.
        appBarChild.setLayoutParams(appBarParams);
        viewBinding.slidingTab.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
    }

    public final void initPagerAndTabs() {
        channelList = new ArrayList<>();
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), channelList);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorColor(AppThemeInstance.getInstance().getThemeColorInt());
    }

    public void loadChannelList() {
        ChannelListParams params = new ChannelListParams();
        params.setCode(this.channel.getAlias());
        params.setJsonPath(this.channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(this.channel.getLongCode());

        // Loads with caching allowed; the callback runs later.
        ChannelListManager.loadChannelListAsync(context, params, new ChannelListManager.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult result) {
                // Presenter is null once the fragment is destroyed, so the result is ignored.
                if (presenter == null) {
                    return;
                }
                if (null != result) {
                    if (result.getIsShowSub() == 1) {
                        emptyLoad.showLoading();
                        viewBinding.appBar.setVisibility(android.view.View.VISIBLE);
                        presenter.requestNewsData(true, false, false, false, channel, 1);
                        List<ChannelBean> list = result.getList();
                        if (null != list && !list.isEmpty()) {
                            // A single sub-channel hides the tab strip, but it is still shown as a
                            // page.
                            viewBinding.slidingTab.setVisibility(list.size() == 1 ? android.view.View.GONE : android.view.View.VISIBLE);
                            bindChannels(list);
                        } else {
                            emptyLoad.showEmpty();
                        }
                    } else {
                        // Without sub-channels the app bar is hidden and the channel itself
                        // becomes the only page.
                        viewBinding.appBar.setVisibility(android.view.View.GONE);
                        channelList.clear();
                        channelList.add(channel);
                        viewBinding.slidingTab.notifyDataSetChanged();
                        pagerAdapter.notifyDataSetChanged();
                    }

                }
                // Runs for a null result too, so the refresh indicator always stops.
                updateEmptyState();
                finishRefreshLayout();
            }
        });
    }

    public final void loadCarousel(List<NewsItemBean> datas) {
        if (datas != null) {
            for (NewsItemBean data : datas) {
                // Copies each item's image URL into the field the carousel binds.
                data.setCarouselImg(data.getCarouselImgUrl());
            }
            if (!datas.isEmpty()) {
                viewBinding.carouselView.bindData(context, datas, AppThemeInstance.getInstance().getCarouselType(), AppThemeInstance.getInstance().getThemeColorInt());
            }
        }
    }
}

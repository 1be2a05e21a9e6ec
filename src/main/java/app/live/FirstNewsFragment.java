/*
 * Adds channel-specific content to the news feed fragment: a leader card inside the news list,
 * extra sections in the strips above and below the banner, banner-driven header colors, and a
 * pull-down second level that opens customer service. Network calls run on io threads and deliver
 * on the main thread, bound to the view lifecycle, and their results feed the adapters. EventBus
 * works in both directions here: sticky PopEvent and FloatEvent come in, and ScrollAlphaEvent and
 * CarouselColorStateEvent go out with the current fraction and blended color. Methods share the
 * leader card fields, the refresh header with its style flag, and the scroll listener. Which
 * branches run depends on AppFlags, FeatureConfig and the festive mode in AppThemeInstance.
 */
package app.live;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import app.advert.AdvertManager;
import app.advert.AppFlags;
import app.advert.ChannelListManager;
import app.advert.FeatureConfig;
import app.advert.NewsParser;
import app.advert.RxLifecycleUtils;
import app.api.NewsApi;
import app.download.Logger2;
import app.http.HttpClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.ui.NewsTagUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.alibaba.android.arouter.launcher.ARouter;


@Route(path = "/news/fragment/FirstNewsFragment")
public class FirstNewsFragment extends NewsFragment {

    /**
     * Index of the leader card in the adapter's data, not counting header views. -1 means no card
     * is in the list, and handleLeaderCardData then takes its first-insert branch.
     */
    public int leaderCardPosition = -1;
    /**
     * The one leader card item, created on the first non-empty data and reused afterwards. Later
     * updates only swap its card list and move or rebind it. It is reset to null when the data
     * becomes empty.
     */
    public NewsItemBean leaderCardItem;

    /**
     * Refresh header last installed by setHeaderStyle. It stays null until that runs, and
     * applyHeaderColor skips it while null.
     */
    public SmartRefreshHeaderView headerView;
    public RecyclerView listRecyclerView;

    /**
     * Kept so that setupScrollListener can remove the previous listener before adding a new one,
     * so that repeated calls do not stack listeners.
     */
    public HeaderScrollListener scrollListener;
    /**
     * Style last passed to setHeaderStyle, where true means white text and progress. It lets
     * setHeaderStyle skip rebuilding a header that already has the requested style.
     */
    public boolean statusDark;

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        if (leaderHomeCardBean != null && leaderHomeCardBean.getList() != null
                && leaderHomeCardBean.getList().size() > 0) {
            if (leaderCardItem == null) {
                leaderCardItem = new NewsItemBean("2", 6000);
                leaderCardItem.setLeaderCardBeans(leaderHomeCardBean.getList());
                int position = leaderHomeCardBean.getPosition();
                // A server position past the end appends the card. leaderCardPosition then records
                // the card's index in the adapter's data (header views not counted), and the update
                // branch below compares against it to tell that the card is still the last one.
                if (position > adapter.getData().size()) {
                    adapter.addData(leaderCardItem);
                    leaderCardPosition = adapter.getData().size() - 1;
                } else {
                    // A negative server position is clamped to the top, so -2 places the card at
                    // index 0.
                    position = Math.max(0, position);
                    leaderCardPosition = position;
                    adapter.addData(position, leaderCardItem);
                }
            } else {
                leaderCardItem.setLeaderCardBeans(leaderHomeCardBean.getList());
                int position = leaderHomeCardBean.getPosition();
                if (position > adapter.getData().size()) {
                    // The card is already the last item, so only its view is rebound.
                    // notifyItemChanged takes an adapter position, so the header count is added:
                    // with one header and the card at data index 9, item 10 is notified.
                    if (leaderCardPosition == adapter.getData().size() - 1) {
                        adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                    } else {
                        // A card that is not last is removed and appended. Removing it first
                        // shifts the later items down, so size() - 1 afterwards is the card's new
                        // index.
                        adapter.removeAt(leaderCardPosition);
                        adapter.addData(leaderCardItem);
                    }
                    leaderCardPosition = adapter.getData().size() - 1;
                } else {
                    position = Math.max(0, position);
                    if (leaderCardPosition == position) {
                        adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                    } else {
                        // The remove happens before the insert, so the target position counts in
                        // the list without the card. Example: a card at 2 moving to 5 is removed,
                        // then inserted at 5 in the shortened list.
                        adapter.removeAt(leaderCardPosition);
                        adapter.addData(position, leaderCardItem);
                    }
                    leaderCardPosition = position;
                }
            }
        } else if (leaderCardPosition > -1) {
            adapter.removeAt(leaderCardPosition);
            leaderCardPosition = -1;
            leaderCardItem = null;
        }
    }

    @Override
    public void handleNewsContent(NewsContentResult newsData) {
        if (isRefresh && isFloatAllowed()) {
            insertLeaderCard(newsData.getList());
        }
        super.handleNewsContent(newsData);
    }

    /**
     * Places the cached card into newsItemBeans, so the list must accept add. The previous
     * position is reused when it lies inside the list, and otherwise the card is appended.
     * Example: position 4 with 20 items inserts at 4, and position 25 appends. With no cached card
     * nothing is added. A new leader card request is fired first on every call.
     */
    public void insertLeaderCard(List<NewsItemBean> newsItemBeans) {
        presenter.requestLeaderCardData();
        if (leaderCardPosition > -1 && leaderCardPosition < newsItemBeans.size()) {
            newsItemBeans.add(leaderCardPosition, leaderCardItem);
        } else {
            if (leaderCardItem != null) {
                newsItemBeans.add(leaderCardItem);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A float event that arrived before the view existed is kept in popDataBean and is
        // shown here once the view is ready.
        if (popDataBean != null && isFloatAllowed()) {
            showFloatView(popDataBean);
            popDataBean = null;
        }
    }

    @Override
    public void initWidget(Bundle rootView) {
        super.initWidget(rootView);
        if (AppFlags.isNewsChannelGroupE() && isFloatAllowed()) {
            setupRefreshListener();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlePopAdvert(PopEvent popEvent) {
        PopDataBean bean = popEvent.getBean();
        if (bean == null) {
            ChannelBean channel = getChannel();
            if (channel != null) {
                bean = AdvertManager.getInstance().getPopUpAd(channel.getId());
            }
        }
        if (bean == null || rootView == null || popDialogFragment != null) return;
        if (!isFloatAllowed()) return;
        popDialogFragment = PopDialogFragment.newInstance(bean);
        popDialogFragment.show(getChildFragmentManager(), PopDialogFragment.class.getSimpleName());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent mFloatEvent) {
        popDataBean = mFloatEvent.getBean();
        if (popDataBean == null) {
            ChannelBean channel = getChannel();
            if (channel != null) {
                popDataBean = AdvertManager.getInstance().getFloatAdvert(channel.getId());
            }
        }
        if (popDataBean != null && rootView != null) {
            if (!isFloatAllowed()) return;
            showFloatView(popDataBean);
            popDataBean = null;
        }
    }

    @Override
    public void showPopDialog() {
    }

    @Override
    public void showCachedFloat() {
    }

    @Override
    public boolean isFloatAllowed() {
        return true;
    }

    @Override
    public void startBannerCarousel() {
        boolean colorCarouselEnabled = (AppFlags.isChannelO()
                || AppFlags.isChannelPrimary()
                || AppFlags.isChannelF())
                && isFloatAllowed()
                && FeatureConfig.isNotRestricted();
        boolean festiveMode = colorCarouselEnabled && AppThemeInstance.getInstance().isFestiveMode();

        if (!colorCarouselEnabled || festiveMode) {
            super.startBannerCarousel();
            return;
        }

        applyCarouselColor(0);
        EventBus.getDefault().post(new ScrollAlphaEvent(0f));

        //轮播图切换时更新颜色
        bannerCarouselView.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                FirstNewsFragment.this.applyCarouselColor(position);
            }
        });
        //启动轮播图
        int rightOffset = 2;
        bannerCarouselView.startCarousel(context, bannerList, rightOffset,
                AppThemeInstance.getInstance().getThemeBaseColor());
    }

    @Override
    public void refreshAdapters() {
        super.refreshAdapters();
        applyLiveProgramNames(topNewsList);
    }

    @Override
    public void requestChannelList() {
        if (isFloatAllowed()) {
            if (AppFlags.isChannelPrimary() || AppFlags.isNewsChannelGroupE()) {
                loadServiceChannel();
                return;
            }
            if (AppFlags.isChannelTOrU()) {
                requestHeaderChannels();
                return;
            }
        }
        super.requestChannelList();
    }

    /**
     * Requested only for the first page, with cache use enabled, so load-more pages do not repeat
     * the header channel request.
     */
    public final void requestHeaderChannels() {
        if (pageNum == 1) {
            ChannelListParams params = new ChannelListParams();
            params.setCode("nantaihuhao");
            params.setUseCache(true);
            presenter.requestChannelListByCode(params);
        }
    }

    @Override
    public void splitStickyNews(NewsContentResult newsData) {
        if (isRefresh && isFloatAllowed() && AppThemeInstance.getInstance().hasSyChannel()) {
            loadTopChannelNews();
        } else {
            super.splitStickyNews(newsData);
        }
    }

    /**
     * Runs only for the first page. It fetches the "service" channel list, keeps only items with
     * contentType 21 and shows them as header type 20004. Errors are swallowed, so a failed
     * request leaves the strip as it was.
     */
    public final void loadServiceChannel() {
        if (pageNum > 1) return;

        HttpClient.getInstance().createService(NewsApi.class)
                .getChannelListJson(String.format("https://portal.example/json/channel/%s/list.json", "service"))
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        NewsContentResult result = NewsParser.parse(responseBody);
                        List<NewsItemBean> list = result.getList();
                        if (list != null && !list.isEmpty()){
                            // Items are removed through the iterator because removing from the
                            // list during a for-each loop would throw
                            // ConcurrentModificationException.
                            for(Iterator<NewsItemBean> it = list.iterator(); it.hasNext();) {
                                NewsItemBean itemBean = it.next();
                                if(itemBean.getContentType() != 21) {
                                    it.remove();
                                }
                            }
                        }
                        return result;
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        showNewsHeader(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A non-empty list adds header type 20004 and shows the strip, and an empty or null list
     * removes that header. The countdown is reloaded afterwards because showActivityCountdown
     * falls back to 20004 as its anchor when the channel header type is absent.
     */
    public final void showNewsHeader(NewsContentResult result) {
        List<NewsItemBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            belowBannerRecyclerview.setVisibility(View.VISIBLE);
            ChannelHeaderData headerData = new ChannelHeaderData(20004, list);
            belowBannerAdapter.addItem(headerData);
        } else {
            belowBannerAdapter.removeItemByType(20004);
        }
        updateEmptyState();
        loadActivityCountdown();
    }

    @Override
    public void handleBannerResult(NewsContentResult bean) {
        if (isFloatAllowed()) {
            if ((AppFlags.isChannelO() || AppFlags.isChannelF() || AppFlags.isChannelPrimary())
                    && FeatureConfig.isNotRestricted()
                    && !AppThemeInstance.getInstance().isFestiveMode()) {//非喜庆模式，有轮播图时使用白色下拉刷新头
                setHeaderStyle(bean.getList() != null && !bean.getList().isEmpty());
            }
            super.handleBannerResult(bean);
            if (AppFlags.isChannelPrimary()) {
                //主推板块
                loadJinriHeadlines();
                setupScrollListener();
            }
            if (AppFlags.isChannelO() || AppFlags.isChannelF()) {
                setupScrollListener();
            }
            return;
        }

        super.handleBannerResult(bean);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        super.handleChannelListByCode(result);
        //获取领导专题数据
        loadLeaderSpecial();
        //获取活动倒计时
        loadActivityCountdown();
    }

    /**
     * Runs only for channel F and only for the first page. zip waits for both the channel news and
     * the channel info before filtering. Items with contentType 6 and a non-empty cover image for
     * that channel are kept. Fewer than two survivors sets the list to null, which removes the
     * strip. Example: three items of which one qualifies gives a list of size 1, so null.
     */
    public final void loadLeaderSpecial() {
        if (!AppFlags.isChannelF()) return;
        if (pageNum > 1 || !isFloatAllowed()) {
            return;
        }

        String childChannel = "dzbl_3_1_leaderspecial";

        Observable.zip(NewsTagUtils.fetchChannelNews(childChannel),
                        ChannelListManager.fetchChannelInfo(childChannel),
                        new BiFunction<NewsContentResult, ChannelBean, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(NewsContentResult result, ChannelBean channel) throws Exception {
                                List<NewsItemBean> list = result == null || result.getList() == null ? null :
                                        CollectionsKt.filter(result.getList(), new Function1<NewsItemBean, Boolean>() {
                                    @Override
                                    public Boolean invoke(NewsItemBean bean) {
                                        if (bean.getContentType() == 6) {
                                            // Each type 6 item is stamped with the channel id
                                            // before its cover is looked up. The stamp stays on
                                            // the bean even when the item is filtered out.
                                            bean.setChannelId(channel.getId());
                                            return !TextUtils.isEmpty(bean.getChannelCoverImg(channel.getId()));
                                        }
                                        return Boolean.FALSE;
                                    }
                                });

                                if (result != null) {
                                    if (list != null && list.size() >= 2) {
                                        result.setList(list);
                                    } else {
                                        result.setList(null);
                                    }
                                }

                                return result;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(null, this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        showLeaderList(result.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure removes the leader header, as an empty result does.
                        showLeaderList(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs at least two items and shows only the first two. They are copied out of the subList
     * view, so the header does not hold a view backed by the source list. The strip is hidden only
     * when the removal leaves it empty.
     */
    public final void showLeaderList(List<NewsItemBean> list) {
        if (list == null || list.isEmpty() || list.size() == 1) {
            belowBannerAdapter.removeItemByType(20018);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerRecyclerview.setVisibility(View.GONE);
            }
            return;
        }

        belowBannerRecyclerview.setVisibility(View.VISIBLE);
        ArrayList<NewsItemBean> shaolinTempleNews = new ArrayList<>(list.subList(0, Math.min(list.size(), 2)));
        ChannelHeaderData headerData = new ChannelHeaderData(20018, shaolinTempleNews);
        belowBannerAdapter.addItem(headerData);
    }

    /**
     * Called from both showNewsHeader and handleChannelListByCode, so one refresh can request it
     * twice. showActivityCountdown then updates the existing item instead of adding a second one.
     */
    public void loadActivityCountdown() {
        if (isFloatAllowed()) {

            NewsApi innerService = HttpClient.getInstance().createService(NewsApi.class);
            innerService.getActivityCountdown("https://portal.example/json/notice/data.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindView(this))
                    .subscribe(new Observer<ActivityCountdownResult>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ActivityCountdownResult result) {
                            showActivityCountdown(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * An empty or null result removes the countdown (type 20020) and hides the strip if nothing
     * else is left. Otherwise the item is added or moved next to the anchor header, or updated in
     * place. initBannerHeader runs first so the strips exist before they are touched.
     */
    public final void showActivityCountdown(ActivityCountdownResult result) {
        Integer position;
        initBannerHeader();
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            belowBannerAdapter.removeItemByType(20020);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerRecyclerview.setVisibility(View.GONE);
            }
            updateEmptyState();
            return;
        }

        belowBannerRecyclerview.setVisibility(View.VISIBLE);

        // Current index of a countdown item, or null when none is shown yet.
        Integer index = belowBannerAdapter.findPositionByType(20020);
        List<ChannelHeaderData> headerDataList = belowBannerAdapter.getItems();
        ChannelHeaderData headerData = new ChannelHeaderData(20020, result.getList());

        // The anchor is the channel's own header type, falling back to the service header 20004.
        Integer anchorIndex = belowBannerAdapter.findPositionByType(getChannelHeaderType());
        if (anchorIndex == null) {
            anchorIndex = belowBannerAdapter.findPositionByType(20004);
        }

        if (anchorIndex != null) {
            // The countdown goes directly after the anchor header when the banner is visible, and
            // directly above it when the banner is hidden; a countdown already above the anchor
            // keeps its index. With no anchor it is appended, or an existing item is updated in
            // place.
            position = anchorIndex + (bannerCarouselView.getVisibility() == View.VISIBLE ? 1 : 0);
            // A countdown above the anchor shifts the anchor down by one once it is removed, hence
            // the decrement. Example: anchor 3 with the banner visible gives 4, and a countdown at
            // 1 makes it 3.
            if (index != null && index < anchorIndex) {
                position--;
            }
        } else {
            position = null;
        }

        // With no existing countdown, the new item is added at the computed position, or at the
        // end when there is no anchor.
        if (index == null) {
            // 新增，没有锚点时放在最后
            if (position == null) {
                headerDataList.add(headerData);
                belowBannerAdapter.notifyItemInserted(belowBannerAdapter.getItemCount());
            } else {
                headerDataList.add(position, headerData);
                belowBannerAdapter.notifyItemInserted(position);
            }
        } else {
            if (position != null) {
                if (!index.equals(position)) {
                    // 位置变化时，先删掉再插入
                    belowBannerAdapter.removeItemByType(20020);
                    Integer index1 = belowBannerAdapter.findPositionByType(getChannelHeaderType());
                    if (index1 == null) {
                        index1 = belowBannerAdapter.findPositionByType(20004);
                    }
                    if (bannerCarouselView.getVisibility() == View.VISIBLE) {
                        index1++;
                    }
                    headerDataList.add(index1, headerData);
                    belowBannerAdapter.notifyItemInserted(index1);
                } else {
                    // 位置未变，直接更新即可
                    headerDataList.set(index, headerData);
                    belowBannerAdapter.notifyItemChanged(index, 20020);
                }
            } else {
                // Without an anchor, an existing countdown keeps its index and only its data is
                // replaced.
                headerDataList.set(index, headerData);
                belowBannerAdapter.notifyItemChanged(index, 20020);
            }
        }
        updateEmptyState();
    }

    /**
     * 加载各置顶频道的列表，只保留其中的置顶新闻
     */
    public final void loadTopChannelNews() {
        // Fetches every top channel's list in parallel and keeps only items with isTop > 0. Each
        // channel with any such item goes into resultMap under its channel id. doFinally runs
        // after each request ends, whether it succeeded or failed, and collectTopChannels shows
        // the strip once the last one has finished. The shared list and map are touched only after
        // observeOn, so only on the main thread.
        TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
        List<TopNewsInfo.SyChannelBean> syChannel = topNewsInfo.getSyChannel();
        if (syChannel != null) {

            List<String> channelIds = new ArrayList<>();
            HashMap<String,TopNewsInfo.SyChannelBean> resultMap = new HashMap<>();
            syChannel.forEach(channelBean -> {
                HttpClient.getInstance().createService(NewsApi.class)
                        .getChannelListJson(String.format("https://portal.example/json/channel/%s/list.json", channelBean.getChannelCode()))
                        .subscribeOn(Schedulers.io())
                        .map(NewsParser::parse)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindView(this))
                        .doFinally(() -> collectTopChannels(channelIds, channelBean, syChannel, resultMap, topNewsInfo))
                        .subscribe(new Observer<NewsContentResult>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NewsContentResult result) {
                                List<NewsItemBean> newsItemBeanList = result.getList();
                                List<NewsItemBean> topNewsItemBeanList = new ArrayList<>();//只保存置顶数据
                                if (newsItemBeanList != null) {
                                    for (NewsItemBean newsItemBean : newsItemBeanList) {
                                        if (newsItemBean.getIsTop() > 0) {
                                            topNewsItemBeanList.add(newsItemBean);
                                        }
                                    }
                                }

                                if (!topNewsItemBeanList.isEmpty()) {
                                    channelBean.setNewsItemBeans(topNewsItemBeanList);
                                    resultMap.put(channelBean.getChannelId(), channelBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            });
        }
    }

    /**
     * Counts each finished channel id once. When that count equals the number of configured
     * channels, the channels that have top news are collected in their configured order. Example:
     * with three channels where the second fails, the third to finish triggers the display with
     * the other two.
     */
    private void collectTopChannels(List<String> channelIds, TopNewsInfo.SyChannelBean channelBean,
            List<TopNewsInfo.SyChannelBean> syChannel, HashMap<String, TopNewsInfo.SyChannelBean> dataMap,
            TopNewsInfo topNewsInfo) throws Exception {
        if (!channelIds.contains(channelBean.getChannelId())) {
            channelIds.add(channelBean.getChannelId());
        }
        if (channelIds.size() == syChannel.size()) {
            List<TopNewsInfo.SyChannelBean> topNewsChannels = new ArrayList<>();
            syChannel.forEach(channelBean1 -> {
                if (dataMap.get(channelBean1.getChannelId()) != null) {
                    topNewsChannels.add(dataMap.get(channelBean1.getChannelId()));
                }
            });

            showTopNewsChannels(topNewsInfo, topNewsChannels);
        }
    }


    /**
     * A position of "1" puts the top news on the strip over the banner; any other value puts it
     * below. In festive mode the over-banner case also switches to the white header and applies a
     * fixed color. A ratio of 0 leaves that color unblended, and the carousel is not touched.
     */
    public final void showTopNewsChannels(TopNewsInfo topNewsInfo, List<TopNewsInfo.SyChannelBean> topNewsChannels) {
        initBannerHeader();
        ChannelHeaderData headerData = new ChannelHeaderData(20000, topNewsChannels);
        if (TextUtils.equals(topNewsInfo.getSyPosition(), "1")) {
            if (AppThemeInstance.getInstance().isFestiveMode()) {
                setHeaderStyle(true);
                applyHeaderColor(Color.parseColor("#E02717"), 0, false);
            }
            onBannerRecyclerview.setVisibility(View.VISIBLE);
            onBannerAdapter.setItem(true, headerData);
        } else {
            belowBannerRecyclerview.setVisibility(View.VISIBLE);
            belowBannerAdapter.setItem(true, headerData);
        }
    }

    /**
     * Rebuilds the header only when none exists or the style changes, so two calls with true in a
     * row make the second return early. Each rebuild creates a new header view. true sets white
     * text and progress, and false keeps the view's default colors.
     */
    public final void setHeaderStyle(boolean isNormal) {
        if (headerView != null && statusDark == isNormal) return;

        statusDark = isNormal;
        headerView = new SmartRefreshHeaderView(context);
        if (isNormal) {
            headerView.setStatusTextColor(Color.WHITE);
            headerView.setProgressColor(Color.WHITE);
        }
        refreshLayout.setRefreshHeader(headerView);
    }

    /**
     * 下拉调用在线客服
     */
    public final void setupRefreshListener() {
        // Releasing the pull in the second-level state opens customer service. Just reaching that
        // state closes the header at once, so the list does not stay pulled open.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                          @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                if (newState == RefreshState.TwoLevelReleased) {
                    ((QIYUKFService) ARouter.getInstance().build("/qiyukf/KFService").navigation())
                            .openCustomerService(context);
                } else if (newState == RefreshState.TwoLevel) {
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
    }



    /**
     * 设置顶部渐变色
     */
    public final void setupScrollListener() {
        // Does nothing when features are restricted. Without banners, a color state event with
        // true is posted first, marked in the code as starting white. Any earlier listener is
        // removed before the new one is added.
        if (!FeatureConfig.isNotRestricted()) return;
        // 初始化为白色
        if (bannerList == null || bannerList.isEmpty()) {
            EventBus.getDefault().post(new CarouselColorStateEvent(true));
        }
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new HeaderScrollListener();
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Turns the banner's scrolled-off amount into a ScrollAlphaEvent fraction, where 0 means the
     * banner is fully in place and 1 means the banner is gone or hidden.
     */
    public class HeaderScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Reused for both visibility queries, so no Rect is allocated on every scroll callback.
         */
        public Rect visibleRect = new Rect();
        /**
         * Divisor for the fraction. It starts at 200dp and grows to the largest visible banner
         * bottom seen, and it never shrinks.
         */
        public int headerHeight = SizeUtils.dp2px(200.0F);

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Deltas under 2 pixels are ignored, which limits how many events are posted.
            if (Math.abs(dy) < 2) return;

            // A missing, hidden or detached banner counts as fully scrolled away, so alpha 1 is
            // posted.
            if (bannerCarouselView == null || bannerCarouselView.getVisibility() != View.VISIBLE
                    || !bannerCarouselView.isAttachedToWindow()) {
                EventBus.getDefault().post(new ScrollAlphaEvent(1f));
                return;
            }

            bannerCarouselView.getGlobalVisibleRect(visibleRect);
            int globalTop = visibleRect.top;

            bannerCarouselView.getLocalVisibleRect(visibleRect);
            boolean up = globalTop == 0 && visibleRect.top == 0;

            // visibleRect.top is how far the banner's top is clipped. Example: top 100, bottom 400
            // and headerHeight 600 keep 600 as the divisor, and 100 / 600 ≈ 0.17 is posted.
            // Negative tops and the case where both tops are 0 post 1.
            if (!up && visibleRect.top >= 0) {
                Logger2.log("white-scrollY: " + visibleRect.top);
                headerHeight = Math.max(visibleRect.bottom, headerHeight);
                float offsetFraction = Math.abs(visibleRect.top * 1f) / headerHeight;
                EventBus.getDefault().post(new ScrollAlphaEvent(offsetFraction));
            } else {
                EventBus.getDefault().post(new ScrollAlphaEvent(1f));
            }
        }
    }

    /**
     * The banner's own color is used, or the theme carousel color when it is empty. When parsing
     * throws, the fixed fallback color is used. The result is then blended through
     * applyBlendColor.
     */
    public final void applyCarouselColor(int position) {
        String color = bannerList.get(position).getCarouselColor();
        int blend;
        try {
            if (TextUtils.isEmpty(color)) {
                color = AppThemeInstance.getInstance().getCarouselThemeColor();
            }
            blend = Color.parseColor(color);
        } catch (Exception e) {
            blend = Color.parseColor("#FF5E4F");
        }
        applyBlendColor(blend);
    }

    /**
     * Always darkens by 30%: pure white becomes about 0xFFB2B2B2, since each channel is 255 × 0.7
     * ≈ 178.
     */
    public final void applyBlendColor(int color) {
        applyBlendColorAlpha(color, 0.3f);
    }

    public final void applyBlendColorAlpha(int color, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        applyHeaderColor(color, ratio, true);
    }

    /**
     * The carousel gets the unblended color, except on primary builds or when updateCarousel is
     * false. The color is blended toward black by ratio and goes to subscribers, to the refresh
     * header and to the over-banner strip background. A ratio of 0 keeps the color and 1 gives
     * black.
     */
    public final void applyHeaderColor(int color, @FloatRange(from = 0.0, to = 1.0) float ratio, boolean updateCarousel) {
        if (!AppFlags.isChannelPrimary() && updateCarousel) {
            bannerCarouselView.setCarouselColor(color);
        }
        // 与黑色按比例混合后用于刷新头和轮播图上方区域
        int blendColor = ColorUtils.blendARGB(color, Color.BLACK, ratio);
        EventBus.getDefault().post(new CarouselColorStateEvent(blendColor));
        if (headerView != null) {
            headerView.setPrimaryColors(blendColor);
        }
        View onBannerView = onBannerRecyclerview;
        if (onBannerView != null) {
            onBannerView.setBackgroundColor(blendColor);
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        EventBus.getDefault().post(new ScrollAlphaEvent(0f));
    }

    /**
     * 主推板块，今日要闻
     */
    public void loadJinriHeadlines() {
        // Shows up to ten headlines as header type 20005. When the result is empty but the strip
        // already has other items, the strip stays visible and the header is set with an empty
        // list. Only when both are empty is the strip hidden and the header removed.
        NewsTagUtils.loadChannelNews(this, "jinriyaowen", new Function1<NewsContentResult, Unit>() {
            @Override
            public Unit invoke(NewsContentResult result) {
                List<NewsItemBean> newsItemBeanList = result.getList();
                if ((newsItemBeanList != null && !newsItemBeanList.isEmpty())
                        || belowBannerAdapter.getItemCount() != 0) {
                    belowBannerRecyclerview.setVisibility(View.VISIBLE);
                    List<NewsItemBean> shaolinTempleNews = new ArrayList<>();
                    if (newsItemBeanList != null) {
                        shaolinTempleNews.addAll(newsItemBeanList.subList(0, Math.min(newsItemBeanList.size(), 10)));
                    }
                    ChannelHeaderData headerData = new ChannelHeaderData(20005, shaolinTempleNews);
                    belowBannerAdapter.setItem(true, headerData);
                } else {
                    belowBannerRecyclerview.setVisibility(View.GONE);
                    belowBannerAdapter.removeItemByType(20005);
                }
                return null;
            }
        });
    }
}

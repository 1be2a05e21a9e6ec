/*
 * Loads and assembles a news channel's feed for a list fragment. It combines banner, main list,
 * style cards and sticky news into one page, and hands other requests to the base presenter or to
 * direct network calls. A page-1 request first settles the per-part version numbers in
 * newsVersionData, either from a version file or from a value cached once for the first channel.
 * requestMerge then zips four observables whose sources can be the local cache, static JSON or API
 * calls. Each observable falls back to cached or empty results where it can. The zip combiner
 * rewrites the list: it filters style cards, inserts sticky news, moves top items to the front,
 * places adverts and updates the running item count. pageNum, channelData, stickyNewsSize and
 * newsListSize are shared across pipelines, so a request must set them before any observable is
 * built or runs.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.advert.AdvertManager;
import app.advert.AppFlags;
import app.advert.ChannelListManager;
import app.advert.DateUtil;
import app.advert.FeatureConfig;
import app.advert.NewsParser;
import app.advert.RxLifecycleUtils;
import app.api.BasicApiService;
import app.api.NewsApi;
import app.api.RtfApi;
import app.download.LeaderCardConfig;
import app.download.Logger2;
import app.http.HttpClient;
import app.repository.LocalDataCache;

import com.dravator.basic.common.CommonConfig;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetNewsBySiteCodeLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestBannerResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StickNewsGuiYangBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBatchResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

import user.UserManager;

/**
 * Every pipeline built here subscribes on the io scheduler, delivers on the Android main thread,
 * and most are composed with the view or fragment lifecycle binder before the view callback fires.
 */
public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View> implements NewsFragmentWrapper.Presenter {

    /**
     * Channel of the latest requestNewsData call. Observable builders and combiners read it when
     * they run, and an alias-only channel is changed in place by
     * getContentListParamsByChannelCode.
     */
    private ChannelBean channelData;

    /**
     * Page of the latest request, starting at 1. Lambdas read this field when they execute rather
     * than capturing it, so the value in force at run time decides cache slicing, resets and
     * sticky handling.
     */
    private int pageNum;
    /**
     * Set only through the three-argument requestNewsData. When true on page 1, the recommend
     * loader may answer from its cache; the background refresh it starts passes false.
     */
    private boolean isFirstLoad;
    private LocalDataCache localDataManager;
    /**
     * Version numbers used by the carousel (getC), list (getL) and style-card (getS) cache checks.
     * A version of 0 never counts as fresh, so the empty initial instance forces network loads
     * until a version file has been read.
     */
    private NewsVersionResponse newsVersionData = new NewsVersionResponse();
    /**
     * Timestamp taken when a channel list is requested for page 1. Later pages send the same
     * value, and the other-site and original-content loaders also send whatever value was last
     * stored, which is 0 before any channel list request.
     */
    private long currentRequestTime;

    /**
     * Incremented on each page-1 recommend network call and sent as the refreshCount parameter, so
     * the first refresh sends 1, the next 2, and so on for the presenter's lifetime.
     */
    private int refreshCount;

    /**
     * Number of items handleStickyNews moved to the top of the current page. insertAdvertNews adds
     * it to each advert position; it is reset to 0 on every merge, so later pages use no offset.
     */
    private int stickyNewsSize;
    /**
     * Running count of feed items shown before the current page: every merged page's final size
     * plus one per leader card. It is written from the zip combiner and from the leader card
     * callback, hence volatile and the synchronized increments on the presenter.
     */
    private volatile int newsListSize;
    /**
     * Lifecycle owner passed to RxLifecycleUtils.bindViewWithFragment; it stays null when the
     * two-argument constructor is used.
     */
    private Fragment fragment;

    /**
     * Style-card items from the latest style-card response, keyed by item id. insertStyleCardNews
     * looks up matching list entries here; the map is only cleared when a response carries a list,
     * so older entries survive a response without one.
     */
    private final HashMap<String, NewsItemBean> styleCardMap = new HashMap<>();

    /**
     * Local cache used for carousels, lists, style cards, sticky news and their timestamps.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context, view);
        localDataManager = new LocalDataCache(context);
    }

    /**
     * Variant that also keeps the fragment for lifecycle binding of the network pipelines.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view, Fragment fragment) {
        super(context, view);
        localDataManager = new LocalDataCache(context);
        this.fragment = fragment;
    }

    /**
     * Shortcut that always requests the content list along with the chosen extras.
     */
    @Override
    public void requestNewsData(boolean isRequestBanner, boolean isRequestStyleCard, boolean isRequestStickyNews, ChannelBean channelData, int pageNum) {
        requestNewsData(isRequestBanner, isRequestStyleCard, isRequestStickyNews, true, channelData, pageNum);
    }

    @Override
    public void requestNewsData(boolean isRequestBanner, boolean isRequestStyleCard, boolean isRequestStickyNews, boolean isContentList, ChannelBean channelData, int pageNum) {
        // Both fields must be set before requestMerge runs, because every observable builder reads
        // them directly.
        this.channelData = channelData;
        this.pageNum = pageNum;
        // Only the first page checks versions; later pages merge with the versions already stored.
        if (pageNum == 1) {
            String versionPath = channelData.getVersionPath();
            // 无版本地址或外部源站栏目时直接合并请求
            if (TextUtils.isEmpty(versionPath) || TextUtils.equals(channelData.getSourceType(), "other")) {
                requestMerge(isRequestBanner, isRequestStyleCard, isRequestStickyNews, isContentList);
            } else {
                // For the first channel (index 0) a version object already loaded by
                // ChannelListManager is used once and then cleared, so the next refresh of that
                // channel fetches the version file itself.
                if (channelData.getIndex() == 0) {
                    // 首页优先使用已缓存的版本信息，用后清除
                    NewsVersionResponse newsVersion = ChannelListManager.getNewsVersion();
                    if (newsVersion == null) {
                        requestVersionPath(isRequestBanner, isRequestStyleCard, isRequestStickyNews, versionPath, isContentList);
                    } else {
                        newsVersionData = newsVersion;
                        ChannelListManager.setNewsVersion(null);
                        requestMerge(isRequestBanner, isRequestStyleCard, isRequestStickyNews, isContentList);
                    }
                } else {
                    requestVersionPath(isRequestBanner, isRequestStyleCard, isRequestStickyNews, versionPath, isContentList);
                }
            }

        } else {
            // Later pages never reload banner, style cards or sticky news; only the list, if
            // requested, is fetched, and the other three slots of the zip get empty placeholders.
            requestMerge(false, false, false, isContentList);
        }
    }

    @Override
    public void requestNewsData(ChannelBean channelData, int pageNum, boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
        requestNewsData(channelData, pageNum);
    }

    @Override
    public void requestNewsData(ChannelBean channelData, int pageNum) {
        // Simple mode skips style cards; insertStyleCardNews also strips style-card entries from
        // the list in that mode.
        if (FeatureConfig.isSimpleMode(context)) {
            requestNewsData(true, false, true, channelData, pageNum);
        } else {
            requestNewsData(true, true, true, channelData, pageNum);
        }
    }


    @Override
    public void requestChannelListByCode(ChannelListParams channelListParams) {
        // Channel list loading is callback based rather than Rx, so the view is checked for null
        // before delivery instead of relying on lifecycle binding.
        ChannelListManager.loadChannelListAsync(context, channelListParams, result -> {
            if (mView != null) {
                mView.handleChannelListByCode(result);
            }
        });
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams channelInfoParams) {
        // Delegated requests go through the base presenter with a logic class; the reply is
        // matched in handleSuccessReply by that class's name.
        request(channelInfoParams, RequestChannelInfoLogic.class);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams newsContentListParams) {
        request(newsContentListParams, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestNewsBySiteCode(GetNewsBySiteCodeParams getNewsBySiteCodeParams) {
        request(getNewsBySiteCodeParams, GetNewsBySiteCodeLogic.class);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams getChannelAllContentsParams) {
        request(getChannelAllContentsParams, GetChannelAllContentsLogic.class);
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        request(params, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(params, RequestStyleCardContentsLogic.class);
    }

    @Override
    public void requestEPG(EPGParams2 epgParams, NewsContentResult newsList) {
        // Pairs the given list with one batch EPG call, so the combiner runs once both are
        // available. The merge and filter change the passed list object itself.
        Observable.zip(Observable.just(newsList), HttpClient.getInstance().createService(RtfApi.class).getEpgInfoBatch(epgParams.getMap()), new
                BiFunction<NewsContentResult, EPGBatchListResult, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(NewsContentResult newsContentResult, EPGBatchListResult epgBatchListResult)
                            throws Exception {
                        //合并数据
                        List<NewsItemBean> dataList = newsContentResult.getList();
                        // For each TV/radio programme item, the first batch entry whose id equals
                        // the programme's channel id supplies its schedule. Every EPG entry with
                        // the same trimmed title overwrites the start and end time, so the last
                        // match wins.
                        for (int i = 0; i < dataList.size(); i++) {
                            NewsItemBean newsItemBean = dataList.get(i);
                            if (newsItemBean.isRadioAndTelevisionProgram()) {
                                TelevisionRadioProgramBean televisionRadioProgramBean = newsItemBean.getTvRadioProgramBean();
                                for (EPGBatchResult epgBatchResult : epgBatchListResult.getList()) {
                                    if (epgBatchResult.getId().equals(televisionRadioProgramBean.getChannelId())) {
                                        EPGResult epgResult = epgBatchResult.getList();
                                        EPGBean epgBean;
                                        for (int j = 0; j < epgResult.getList().size(); j++) {
                                            epgBean = (EPGBean) epgResult.getList().get(j);
                                            if (televisionRadioProgramBean.getProgramName().trim().equals(epgBean.getTitle()
                                                    .trim())) {
                                                televisionRadioProgramBean.setStartTime(epgBean.getStartTime());
                                                televisionRadioProgramBean.setEndTime(epgBean.getEndTime());
                                            }
                                        }
                                        // Stops at the first matching channel entry; later entries
                                        // with the same id are ignored.
                                        break;
                                    }
                                }
                            }
                        }
                        //过滤数据
                        Iterator<NewsItemBean> it = newsContentResult.getList().iterator();
                        // Programme items are dropped when they have no start time, a negative end
                        // value from DateUtil.timeUntil, a start outside the countdown window, or
                        // isClose equal to 1.
                        while (it.hasNext()) {
                            NewsItemBean newsItemBean = it.next();
                            if (newsItemBean.isRadioAndTelevisionProgram()) {
                                TelevisionRadioProgramBean programBean = newsItemBean.getTvRadioProgramBean();
                                long endTime = DateUtil.timeUntil(programBean.getEndTime());
                                long startTime = DateUtil.timeUntil(programBean.getStartTime());
                                boolean isCouldDown = false;
                                // Without a liveCountDown value, any positive start value removes
                                // the item. Otherwise the start value is cast to int and divided
                                // by 60 before the comparison: a start of 1800 gives 30, which is
                                // greater than a countdown of "20", so that item is removed.
                                if (TextUtils.isEmpty(programBean.getLiveCountDown())) {
                                    isCouldDown = startTime > 0;
                                } else {
                                    // Integer.parseInt throws on a non-numeric countdown, which
                                    // ends the stream in onError.
                                    if ((int) startTime / 60 > Integer.parseInt(programBean.getLiveCountDown())) {
                                        isCouldDown = true;
                                    }
                                }

                                if (TextUtils.isEmpty(programBean.getStartTime()) || endTime < 0 || isCouldDown
                                        || programBean.getIsClose() == 1) {
                                    it.remove();
                                }
                            }
                        }
                        return newsContentResult;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewWithFragment
                (mView, fragment)).subscribe(new Observer<NewsContentResult>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(NewsContentResult newsContentResult) {
                mView.handleMergeEPGNewsListResult(newsContentResult);
            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e.getMessage());
                // On any failure, including the EPG call or the parse above, the view still
                // receives the list passed in so the page can render.
                mView.handleMergeEPGNewsListResult(newsList);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void requestNewsByLabel(LabelNewsParams params) {
        // Label lists skip caching. The raw body is parsed by NewsParser and the result is sent
        // straight to the view.
        HttpClient.getInstance().createService(NewsApi.class).getLabelContentDetailList(params.getMap())
                .map(NewsParser::parseNewsContent)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewWithFragment
                        (mView, fragment)).subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        // A null or unsuccessful parse is replaced by an empty result so the view
                        // always gets a list callback.
                        if (newsContentResult != null && newsContentResult.isSuccess()) {
                            mView.handleNewsListResult(newsContentResult);
                        } else {
                            //请求数据错误
                            mView.handleNewsListResult(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleNewsListResult(new NewsContentResult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestLeaderCardData() {
        // Two-step load: the config call decides whether the card is shown and stores the
        // show-more flag; only an enabled config triggers requestLeaderJson. Every other outcome
        // reports null to the view.
        HttpClient.getInstance().createService(BasicApiService.class).getLeaderConfig(new BaseParam().getMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewWithFragment
                        (mView, fragment)).subscribe(new Observer<LeaderConfigResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(LeaderConfigResponse leaderConfigResponse) {
                if (leaderConfigResponse != null) {
                    // The show-more flag is stored before the enable check, so it is updated even
                    // when the card is hidden.
                    LeaderCardConfig.setShowMore(leaderConfigResponse.isShowMore());
                    if (leaderConfigResponse.isShowEnable()) {
                        requestLeaderJson();
                    } else {
                        mView.handleLeaderCardData(null);
                    }
                } else {
                    mView.handleLeaderCardData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.handleLeaderCardData(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the card contents and reports the bean only when its list is non-empty; otherwise
     * the view gets null.
     */
    private void requestLeaderJson() {
        HttpClient.getInstance().createService(BasicApiService.class).getLeaderHomeCard()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewWithFragment
                        (mView, fragment)).subscribe(new Observer<LeaderHomeCardBean>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(LeaderHomeCardBean leaderHomeCardBean) {
                if (leaderHomeCardBean != null && leaderHomeCardBean.getList() != null &&
                        !leaderHomeCardBean.getList().isEmpty()) {
                    leaderHomeCardBean.statusOK();
                    mView.handleLeaderCardData(leaderHomeCardBean);
                    // The card counts as one feed item for advert positioning. A page-1 merge
                    // resets newsListSize to 0, so this increment survives only if it lands after
                    // that merge's combiner has run.
                    synchronized (NewsFragmentPresenter.this) {
                        newsListSize++;
                    }
                } else {
                    mView.handleLeaderCardData(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.handleLeaderCardData(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the channel's version file; requestMerge follows whether it succeeds or fails.
     */
    private void requestVersionPath(boolean isRequestBanner, boolean isRequestStyleCard, boolean isRequestStickyNews, @NonNull String versionPath, boolean isContentList) {
        HttpClient.getInstance().createService(NewsApi.class).getNewsVersionRaw(versionPath)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewWithFragment
                        (mView, fragment)).subscribe(new Observer<NewsVersionResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(NewsVersionResponse newsVersionResponse) {
                // The response replaces all three part versions at once before the merge builds
                // its observables.
                newsVersionData = newsVersionResponse;
                requestMerge(isRequestBanner, isRequestStyleCard, isRequestStickyNews, isContentList);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the merge uses whatever versions are already stored, which are zeros
                // before the first successful load, so cache checks fail and data is fetched.
                requestMerge(isRequestBanner, isRequestStyleCard, isRequestStickyNews, isContentList);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void requestMerge(boolean isRequestBanner, boolean isRequestStyleCard, boolean isRequestStickyNews, boolean isContentList) {
        // Each of the four parts is either a real request or an empty placeholder. Observable.zip
        // needs all four to emit, and a placeholder lets a skipped part complete at once.
        Observable<NewsContentResult> bannerrObs;
        if (isRequestBanner) {
            bannerrObs = getBannerRequestObservable();
        } else {
            bannerrObs = Observable.just(new NewsContentResult());
        }
        Observable<NewsContentResult> listObs;
        if (isContentList) {
            listObs = getNewsListRequestObservable();
        } else {
            listObs = Observable.just(new NewsContentResult());
        }
        Observable<NewsContentResult> styleCardObs;
        if (isRequestStyleCard) {
            styleCardObs = getStyleCardRequestObservable();
        } else {
            styleCardObs = Observable.just(new NewsContentResult());
        }
        Observable<NewsContentResult> stickyObs;
        if (isRequestStickyNews) {
            stickyObs = getStickyNewsListObservable();
        } else {
            stickyObs = Observable.just(new NewsContentResult());
        }

        // The combiner gets exactly one result per part. Any part without its own error fallback,
        // such as the other-site and original-content list loaders, fails the whole zip and sends
        // onError.
        Observable.zip(bannerrObs, listObs, styleCardObs, stickyObs, (
                        bannerrData, newsListData, styleCardData, stickyData) -> {
                    // The counter restarts only when a first page is merged; later pages build on
                    // the previous total.
                    if (pageNum == 1) {
                        synchronized (this) {
                            newsListSize = 0;
                        }
                    }
                    // Collects the items kept by the style-card step so insertStickyNews can
                    // remove them from the list before re-adding them at the top.
                    HashSet<NewsItemBean> newsItems = new HashSet<>();

                    // 处理栏目卡片新闻
                    insertStyleCardNews(styleCardData, newsListData, newsItems);

                    // 处理置顶新闻
                    insertStickyNews(stickyData, newsListData, newsItems);

                    // 处理列表内置顶
                    handleStickyNews(newsListData);

                    // 处理广告新闻
                    insertAdvertNews(newsListData);

                    // Counted after adverts are inserted, so adverts shown on this page are part
                    // of the total used for the next page's positions.
                    if (newsListData.getList() != null) {
                        synchronized (this) {
                            newsListSize += newsListData.getList().size();
                        }
                    }
                    MergeResult mergeResult = new MergeResult();
                    mergeResult.setBanner(bannerrData);
                    mergeResult.setList(newsListData);

                    return mergeResult;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewWithFragment
                (mView, fragment)).subscribe(new Observer<MergeResult>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(MergeResult mergeResult) {
                // The banner is delivered only when it was requested; the list is always
                // delivered, even if empty.
                if (isRequestBanner) {
                    mView.handleBannerResult(mergeResult.getBanner());
                }
                mView.handleNewsListResult(mergeResult.getList2());
                // Live-programme names are then loaded for the items just shown.
                if (mergeResult.getList2() != null) {
                    requestLiveProgramName(mergeResult.getList2().getList());
                }
            }

            // A failed merge still calls handleNewsListResult with an empty result so the view can
            // end its loading state.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.handleNewsListResult(new NewsContentResult());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Puts sticky-feed items at the head of the list in their feed order. The feed's own list is
     * reversed in place and each item is inserted at index 0: feed [A, B, C] becomes [C, B, A],
     * and inserting C, then B, then A gives [A, B, C, ...].
     */
    private void insertStickyNews(NewsContentResult stickyData, NewsContentResult newsItems, HashSet<NewsItemBean> uniqueSet) {
        if (stickyData._success
                && stickyData.getList() != null && !stickyData.getList().isEmpty()) {
            List<NewsItemBean> newsList = newsItems.getList();
            if (newsList == null) {
                newsList = new ArrayList<>();
                newsItems.setList(newsList);
            }

            Collections.reverse(stickyData.getList());
            for (NewsItemBean bean :
                    stickyData.getList()) {
                // Items already kept by the style-card step are removed before being re-added at
                // the top, so they are not shown twice. This relies on NewsItemBean equality for
                // contains and remove.
                if (uniqueSet.contains(bean)) {
                    newsList.remove(bean);
                }
                newsList.add(0, bean);
            }

            // The total is reset to the merged list size, so it also covers the inserted sticky
            // items.
            newsItems.setTotal(newsList.size());
        }
    }

    private void insertStyleCardNews(NewsContentResult styleCardData, NewsContentResult newsItems, HashSet<NewsItemBean> uniqueSet) {

        // The map is rebuilt from the style-card response before the list is checked, so it stays
        // filled even when this page's list is empty.
        if (styleCardData != null) {
            List<NewsItemBean> styleCardList = styleCardData.getList();
            if (styleCardList != null) {
                styleCardMap.clear();
                for (NewsItemBean item : styleCardList) {
                    styleCardMap.put(item.getId(), item);
                }
            }
        }

        List<NewsItemBean> newsList = newsItems.getList();
        // Returning here leaves an empty or absent list untouched and adds nothing to uniqueSet.
        if (newsList == null || newsList.isEmpty()) {
            return;
        }
        // In simple mode, every content-type-20 item and every item without a URL is removed
        // before the card filtering below.
        if (FeatureConfig.isSimpleMode(context)) {
            Iterator<NewsItemBean> iterator = newsList.iterator();
            while (iterator.hasNext()) {
                NewsItemBean newsItemBean = iterator.next();
                if (newsItemBean.getContentType() == 20
                        || TextUtils.isEmpty(newsItemBean.getUrl())) {
                    iterator.remove();
                }
            }
        }

        // Builds a new list keeping the original order. Non-card items are always kept, while
        // content-type-20 items are kept only when the rules below allow.
        List<NewsItemBean> cardNewsList = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++) {
            NewsItemBean item = newsList.get(i);
            if (item.getContentType() == 20) {
                StyleCardBean styleCardBean = item.getStyleCardBean();
                NewsItemBean styleItem = styleCardMap.get(item.getId());
                int cardType = styleCardBean.getCardType();
                boolean canAdd = false;
                // A card with no matching entry in styleCardMap is kept as is. A card with a match
                // is filled or scheduled for filling first.
                if (styleItem != null) {
                    // 请求附加数据 显示
                    if (cardType >= 1 && cardType <= 3) {
                        if (styleCardBean.isSubstation()) {
                            requestSubstationChannelList(styleCardBean.getChannelCode(), item);
                        } else {
                            styleCardBean.setContentList(styleItem.getStyleCardBean().getContentList());
                        }
                    } else if (cardType == 7 || cardType == 8) {

                        // Types 7 and 8 load their content asynchronously and update the card
                        // through updateStyleCardData when it arrives.
                        requestStyleCardContentList(cardType, styleItem.getStyleCardBean().getJsonPath(), item);
                    }

                    // A matched card stays when it already has content, is type 7 or 8, or is a
                    // substation card. For example, a type 2 card whose copied list is empty is
                    // dropped.
                    if ((styleCardBean.getContentList() != null && !styleCardBean.getContentList().isEmpty())
                            || cardType == 7 || cardType == 8 || styleCardBean.isSubstation()) {
                        canAdd = true;
                    }
                } else {
                    canAdd = true;
                }
                if (canAdd) {
                    cardNewsList.add(item);
                    uniqueSet.add(item);
                }
            } else {
                cardNewsList.add(item);
                uniqueSet.add(item);
            }
        }

        // The filtered list replaces the original, so later combiner steps work on the new list
        // object.
        newsItems.setList(cardNewsList);
    }

    private void insertAdvertNews(NewsContentResult newsItems) {
        // Adverts are configured per channel id and carry absolute feed positions, counted from
        // the first item of page 1.
        List<NewsItemBean> advertList = AdvertManager.getInstance().getContentListAdverts(channelData.getId());
        if (advertList == null || advertList.isEmpty()) {
            return;
        }
        List<NewsItemBean> newsList = newsItems.getList();
        int offsetSize = 0;
        if (newsList != null) {
            offsetSize = newsList.size();
        } else {
            newsList = new ArrayList<>();
            newsItems.setList(newsList);
        }

        // totalSize is the absolute index just past this page: items shown before plus items on
        // this page.
        int totalSize = newsListSize + offsetSize;

        for (NewsItemBean item : advertList) {
            // Worked example: on page 2 with newsListSize 20 and 20 new items, totalSize is 40. An
            // advert with position 25 and stickyNewsSize 0 goes in at page index 5, and totalSize
            // becomes 41, so an advert at 41 would then be appended. Adverts outside this page's
            // range are skipped.
            int position = item.getPosition() + stickyNewsSize;
            // Show reporting runs only for adverts inserted on this page.
            if (position == totalSize) {
                // An advert exactly at the end of this page is appended, and the larger total lets
                // a following advert in the list chain after it.
                newsList.add(item);
                totalSize++;
                AdvertManager.getInstance().reportShow(item.getAdvertBean());
            } else if (position >= newsListSize && position < totalSize) {
                // An advert inside this page's range is inserted at its position relative to the
                // page start.
                newsList.add(position - newsListSize, item);
                totalSize++;
                AdvertManager.getInstance().reportShow(item.getAdvertBean());
            }
        }

    }

    /**
     * Gathers ids of items with content type 22 or 23 and, when there are any, requests
     * live-programme data for them. A null list becomes empty, so no request is made.
     */
    private void requestLiveProgramName(List<NewsItemBean> newsList) {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        Observable.just(newsList).map(new Function<List<NewsItemBean>, NewsLiveProgramParams>() {
            @Override
            public NewsLiveProgramParams apply(List<NewsItemBean> newsItemBeans) throws Exception {
                StringBuilder stringBuilder = new StringBuilder();
                for (NewsItemBean itemBean : newsItemBeans) {
                    // Items without an id are skipped, so the id list only holds non-empty values.
                    if (!TextUtils.isEmpty(itemBean.getId()) && (itemBean.getContentType() == 22 ||
                            itemBean.getContentType() == 23)) {
                        stringBuilder.append(itemBean.getId()).append(",");
                    }
                }
                String channelIds = null;
                if (stringBuilder.length() > 0) {
                    // Drops the trailing comma: ids "a" and "b" produce "a,b". With no ids the
                    // value stays null.
                    channelIds = stringBuilder.substring(0, stringBuilder.length() - 1);
                }
                NewsLiveProgramParams newsLiveProgramParams = new NewsLiveProgramParams();
                newsLiveProgramParams.setChannelIds(channelIds);
                return newsLiveProgramParams;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewsLiveProgramParams>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(NewsLiveProgramParams newsLiveProgramParams) {
                // The request is only sent when at least one id was collected; its reply reaches
                // the view through handleSuccessReply.
                if (!TextUtils.isEmpty(newsLiveProgramParams.getChannelIds())) {
                    requestLiveProgram(newsLiveProgramParams);
                }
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
     * Operator precedence groups the channel test with the group-E flag: the "not first channel or
     * no channel" condition only counts when isNewsChannelGroupE is false. Any other single
     * condition, such as an empty list, a page other than 1, default index 0, sticky count 0 or a
     * theme with an Sy channel, is enough to return true.
     */
    public boolean isNoStickyNews(NewsContentResult newsList) {
        // 是否为无置顶
        return newsList == null || newsList.getList() == null || newsList.getList().isEmpty()
                || pageNum != 1 || (channelData == null || channelData.getIndex() != 0)
                && !AppFlags.isNewsChannelGroupE()
                || FeatureConfig.getDefaultIndex() == 0
                || FeatureConfig.getStickyCount() == 0
                || AppThemeInstance.getInstance().hasSyChannel();
    }

    /**
     * Moves in-list top items and tagged items to the head of the current page and records how
     * many were moved. It runs after insertStickyNews, so sticky-feed items that have isTop at
     * least 1 also compete for the top slots.
     */
    private void handleStickyNews(NewsContentResult newsListResult) {

        // 置顶置空
        stickyNewsSize = 0;

        // The reset above happens first, so a skipped page leaves stickyNewsSize at 0 for advert
        // placement.
        if (isNoStickyNews(newsListResult)) {
            // 不需要置顶
            return;
        }
        // Cap on how many isTop items are moved. Items beyond the cap fall through to the tally
        // check below.
        int sticky_size = FeatureConfig.getStickyCount();

        List<NewsItemBean> newsItems = newsListResult.getList();

        List<NewsItemBean> topItems = new ArrayList<>();
        List<NewsItemBean> secretaryItems = new ArrayList<>();
        List<NewsItemBean> mayorItems = new ArrayList<>();

        // Uses the iterator so items can be removed while scanning; each moved item is removed
        // before being re-added at the top.
        Iterator<NewsItemBean> iterator = newsItems.iterator();
        while (iterator.hasNext()) {
            NewsItemBean newsItem = iterator.next();
            // 判断置顶
            if (newsItem.getIsTop() >= 1 && topItems.size() < sticky_size) {
                // Example with cap 2 and top items T1, T2, T3 in order: T1 and T2 move, and T3
                // stays in place unless its tally matches.
                topItems.add(newsItem);
                iterator.remove();
            } else if (!newsItem.isRecommend() && !TextUtils.isEmpty(newsItem.getTally())) {
                // 判断非推荐数据才置顶
                // 判断是否书记稿
                if (newsItem.getTally().contains("书记稿")) {
                    secretaryItems.add(newsItem);
                    iterator.remove();
                } else if (newsItem.getTally().contains("市长稿")) {
                    // 判断是否市长稿
                    mayorItems.add(newsItem);
                    iterator.remove();

                }
            }
        }
        // 列表置顶
        newsItems.addAll(0, mayorItems);
        // Each addAll at index 0 pushes the earlier group down, so the final order is top items,
        // then secretaryItems, then mayorItems, then the rest.
        newsItems.addAll(0, secretaryItems);
        newsItems.addAll(0, topItems);

        // 置顶新闻数量
        stickyNewsSize += mayorItems.size() + secretaryItems.size() + topItems.size();

    }

    /**
     * Virtual channels get an empty banner without any request.
     */
    private Observable<NewsContentResult> getBannerRequestObservable() {
        // 虚拟栏目
        if (channelData.isVirtual()) {
            return Observable.just(new NewsContentResult());
        }

        CarouseListParams carouseListParams = new CarouseListParams();
        // Channels from another source are identified by their other-site and other-channel codes.
        // All other channels use their carousel JSON path and id.
        if (TextUtils.equals(channelData.getSourceType(), "other")) {

            carouseListParams.setChannelCode(channelData.getOtherChannel());
            carouseListParams.setSiteCode(channelData.getOtherSite());
        } else {
            carouseListParams.setCarouselJsonPath(channelData.getCarouselJsonPath());
            carouseListParams.setChannelId(channelData.getId());
        }
        // The carousel version decides cache freshness below and is stored with results that carry
        // no version of their own.
        carouseListParams.setVersion(newsVersionData.getC());

        return Observable.just(carouseListParams).flatMap(params -> {
            NewsContentResult cachedResult = localDataManager.getCarouselList(params);

            // The cache is used only when it is at most 900000 ms (15 minutes) old and its version
            // equals a non-zero requested version.
            boolean freshVersion = cachedResult != null
                    && System.currentTimeMillis() - cachedResult.getSaveTime() <= 900000L
                    && params.getVersion() == cachedResult.getVersion() && params.getVersion() !=
                    0L;

            if (freshVersion) {
                return Observable.just(cachedResult);
            } else {

                String carouselJsonPath = params.getCarouselJsonPath();
                // Without a JSON path, the carousel API is called; a site code switches to the
                // share endpoint, which is what channels from another source use. With a JSON
                // path, the static file is fetched.
                if (TextUtils.isEmpty(carouselJsonPath)) {
                    if (TextUtils.isEmpty(params.getSiteCode())) {
                        return HttpClient.getInstance().createService(NewsApi.class)
                                .getCarouselListRaw(params.getMap()).map(responseBody -> {
                                    NewsContentResult bodyResult = NewsParser.parseNewsContent(responseBody);

                                    // Only successful results are stamped and cached. A result
                                    // with version 0 takes the requested version, so the next
                                    // freshness check can match it.
                                    if (bodyResult.isSuccess()) {
                                        bodyResult.setSaveTime(System.currentTimeMillis());
                                        // 保存请求版本
                                        if (bodyResult.getVersion() == 0) {
                                            bodyResult.setVersion(carouseListParams.getVersion());
                                        }
                                        localDataManager.saveCarouselList(carouseListParams, bodyResult);
                                    }
                                    return bodyResult;
                                });
                    } else {
                        return HttpClient.getInstance().createService(NewsApi.class)
                                .getShareCarouselListRaw(params.getMap()).map(responseBody -> {
                                    NewsContentResult bodyResult = NewsParser.parseNewsContent(responseBody);

                                    if (bodyResult.isSuccess()) {
                                        bodyResult.setSaveTime(System.currentTimeMillis());
                                        // 保存请求版本
                                        if (bodyResult.getVersion() == 0) {
                                            bodyResult.setVersion(carouseListParams.getVersion());
                                        }
                                        localDataManager.saveCarouselList(carouseListParams, bodyResult);
                                    }
                                    return bodyResult;
                                });
                    }
                } else {
                    return HttpClient.getInstance().createService(NewsApi.class)
                            .fetchCarouselJson(carouselJsonPath).map(responseBody -> {
                                NewsContentResult bodyResult = NewsParser.parseNewsContent(responseBody);

                                if (bodyResult.isSuccess()) {
                                    bodyResult.setSaveTime(System.currentTimeMillis());
                                    // 保存请求版本
                                    if (bodyResult.getVersion() == 0) {
                                        bodyResult.setVersion(carouseListParams.getVersion());
                                    }
                                    localDataManager.saveCarouselList(carouseListParams, bodyResult);
                                }
                                return bodyResult;
                            });
                }
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
            @Override
            public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                // On any error the cached carousel is used regardless of age or version, or an
                // empty result when nothing is cached.
                NewsContentResult cachedResult =  localDataManager.getCarouselList(carouseListParams);

                if (cachedResult == null) {
                    cachedResult = new NewsContentResult();
                }

                return Observable.just(cachedResult);
            }
        });

    }

    /**
     * Picks the list source in priority order: another source, the fixed original-content alias,
     * recommend-enabled channels, and otherwise the normal channel list.
     */
    private Observable<NewsContentResult> getNewsListRequestObservable() {

        if (TextUtils.equals(channelData.getSourceType(), "other")) {
            return getOtherSiteChannelNewsListRequestObservable();
        }

        if ("xinhua_24_1_temp".equals(channelData.getAlias())) {
            return getTwentyFourChannelNewsListRequestObservable();
        }

        if (channelData.isOpenRecommend()) {

            // Recommend channels combine fixed channel items with recommendations on page 1; later
            // pages only fetch more recommendations.
            if (pageNum == 1) {
                return getRecommendChannelNewsListRequestObservable();
            }
            return getRecommendNewsListNetObservable();
        }

        return getChannelNewsListRequestObservable();
    }

    private Observable<NewsContentResult> getChannelNewsListRequestObservable() {
        // The timestamp is fixed on page 1 and reused by later pages so they query against the
        // same moment.
        if (pageNum == 1) {
            currentRequestTime = System.currentTimeMillis();
        }
        // 只有栏目别名时先按别名取栏目信息
        Observable<NewsContentListParams> paramsObs;
        // A channel that has an alias but no id must first resolve the id through a channel-list
        // lookup; otherwise parameters are built directly.
        if (TextUtils.isEmpty(channelData.getId()) && !TextUtils.isEmpty(channelData.getAlias())) {
            paramsObs = getContentListParamsByChannelCode(channelData.getAlias());
        } else {
            paramsObs = Observable.just(getContentListParamsByChannel(channelData));
        }
        return paramsObs.flatMap(new Function<NewsContentListParams, ObservableSource<NewsContentResult>>() {
            @Override
            public ObservableSource<NewsContentResult> apply(NewsContentListParams params) throws Exception {
                // Page 1 uses the cache only when it is at most 300000 ms (5 minutes) old and its
                // version equals a non-zero requested version.
                if (params.getPageNum() == 1) {
                    long currentTime = System.currentTimeMillis();
                    long timeStamp = localDataManager.getTime(params.getChannelId());
                    NewsContentResult cachedResult = null;
                    NewsContentResult localResult = localDataManager.getNewsContent(params.getChannelId());
                    if (localResult != null && currentTime - timeStamp <= 300000L
                            && params.getVersion() == localResult.getVersion() && params.getVersion() != 0L) {
                        cachedResult = localResult;
                    }
                    if (cachedResult == null) {
                        return getNewsListNetObservable(params).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                                NewsContentResult newsResult = NewsParser.parseNewsContent(responseBody);
                                if (newsResult.isSuccess()) {
                                    // The full response is cached before trimming, so later pages
                                    // can be cut from it without another request.
                                    localDataManager.saveTime(channelData.getId(), currentTime);
                                    localDataManager.saveNewsContent(channelData.getId(), newsResult);
                                }
                                // 首页只取一页数据
                                List<NewsItemBean> newsItemBeans = newsResult.getList();
                                if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                                    // Only the first pageSize items are returned: a 55-item
                                    // response with pageSize 20 shows items 0 to 19.
                                    newsResult.setList(newsItemBeans.subList(0, Math.min(params.getPageSize(),
                                            newsItemBeans.size())));
                                }
                                return newsResult;
                            }
                        });
                    }
                    List<NewsItemBean> cachedList = cachedResult.getList();
                    if (cachedList != null && !cachedList.isEmpty()) {
                        cachedResult.setList(cachedList.subList(0, Math.min(params.getPageSize(), cachedList.size())));
                    }
                    return Observable.just(cachedResult);
                }

                // 后续页优先从缓存中截取
                NewsContentResult cachedResult = localDataManager.getNewsContent(params.getChannelId());
                List<NewsItemBean> cachedList = cachedResult.getList();
                // Later pages are cut from the cached full list. With pageSize 20, page 3 starts
                // at index 40; a 55-item cache gives items 40 to 54, and a cache of 40 or fewer
                // items falls through to the network.
                int startIndex = (params.getPageNum() - 1) * params.getPageSize();
                if (cachedList != null && !cachedList.isEmpty() && cachedList.size() > startIndex) {
                    cachedResult.setList(cachedList.subList(startIndex, Math.min(params.getPageSize() + startIndex,
                            cachedList.size())));
                    return Observable.just(cachedResult);
                }
                // When the cache runs out, the API is called instead of the static JSON file,
                // which is the source the cache was filled from.
                params.setRequestJson(false);
                return getNewsListNetObservable(params).map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        return NewsParser.parseNewsContent(responseBody);
                    }
                });
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
            @Override
            public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                // On failure, recommend-enabled channels and pages after the first get an empty
                // result instead of the cached channel list.
                if (channelData.isOpenRecommend() || pageNum > 1) {
                    return Observable.just(new NewsContentResult());
                }
                NewsContentResult cachedResult = localDataManager.getNewsContent(channelData.getId());
                if (cachedResult == null) {
                    cachedResult = new NewsContentResult();
                }
                return Observable.just(cachedResult);
            }
        });
    }

    private NewsContentListParams getContentListParamsByChannel(ChannelBean channelBean) {
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channelBean.getId());
        params.setPageNum(pageNum);
        // Recommend channels ask for 50 fixed items; other channels use the presenter's pageSize.
        params.setPageSize(channelBean.isOpenRecommend() ? 50 : pageSize);
        params.setJsonPath(channelBean.getJsonPath());
        params.setCurrentTimeMillis(currentRequestTime);
        // The list version comes from the latest version data, and a non-empty JSON path selects
        // the static file over the API.
        params.setVersion(newsVersionData.getL());
        params.setRequestJson(!TextUtils.isEmpty(params.getJsonPath()));
        return params;
    }

    /**
     * Resolves an alias-only channel. The four static paths are set on channelData here, while
     * requestMerge is building the list observable, so the style card and sticky observables built
     * after it see them but the banner observable built before it does not.
     */
    private Observable<NewsContentListParams> getContentListParamsByChannelCode(String channelCode) {
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(channelCode);
        // 按栏目别名拼接静态数据地址
        channelData.setJsonPath(String.format("https://news-portal.example/json/channel/%s/list.json", channelCode));
        channelData.setCarouselJsonPath(String.format("https://news-portal.example/json/carousel/%s.carouseljson",
                channelCode));
        channelData.setStyleCardJsonPath(String.format("https://news-portal.example/json/styleCard/%s.styleCardjson",
                channelCode));
        channelData.setVersionPath(String.format("https://news-portal.example/json/channel/%s/channelversion.channeljson",
                channelCode));
        // The lookup supplies the id and channel type. On error, parameters are built from
        // channelData as it is, which may still lack an id.
        return ChannelListManager.loadChannelList(context, channelListParams)
                .flatMap(new Function<ChannelListResult, ObservableSource<? extends NewsContentListParams>>() {
                    @Override
                    public ObservableSource<? extends NewsContentListParams> apply(ChannelListResult channelListResult) throws Exception {
                        channelData.setId(channelListResult.getId());
                        channelData.setChannelType(channelListResult.getChannelType());
                        return Observable.just(getContentListParamsByChannel(channelData));
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentListParams>>() {
                    @Override
                    public ObservableSource<? extends NewsContentListParams> apply(Throwable throwable) throws Exception {
                        return Observable.just(getContentListParamsByChannel(channelData));
                    }
                });
    }

    /**
     * Static JSON when requested, otherwise the content-list API with the parameter map.
     */
    private Observable<ResponseBody> getNewsListNetObservable(NewsContentListParams params) {
        if (params.isRequestJson()) {
            return HttpClient.getInstance().createService(NewsApi.class).fetchNewsListJson(params.getJsonPath());
        }
        return HttpClient.getInstance().createService(NewsApi.class).getNewsContentListRaw(params.getMap());
    }

    private Observable<NewsContentResult> getRecommendChannelNewsListRequestObservable() {
        // Both parts must succeed or fall back before combining. The channel part marks its items
        // fixed and puts them ahead of the recommendations.
        return Observable.zip(getRecommendNewsListNetObservable(), getChannelNewsListRequestObservable(), new BiFunction<NewsContentResult,
                NewsContentResult, NewsContentResult>() {
            @Override
            public NewsContentResult apply(NewsContentResult recommendList, NewsContentResult
                    channelList) throws Exception {
                List<NewsItemBean> newsItemBeans = recommendList.getList();
                if (newsItemBeans == null) {
                    // A missing recommend list is replaced so the fixed items still have a list to
                    // join.
                    newsItemBeans = new ArrayList<>();
                    recommendList.setList(newsItemBeans);
                }
                List<NewsItemBean> channelDataList = channelList.getList();
                if (channelDataList != null && !channelDataList.isEmpty()) {
                    for (NewsItemBean item : channelDataList) {
                        item.setFixed(true);
                    }
                    newsItemBeans.addAll(0, channelDataList);
                }
                return recommendList;
            }
        });
    }

    /**
     * Loads recommendations, cached under "Recommend" plus the channel id. The cache is only read
     * on page 1 when isFirstLoad is set, and only when it holds a non-empty list.
     */
    private Observable<NewsContentResult> getRecommendNewsListNetObservable() {
        return Observable.just(channelData).flatMap(new Function<ChannelBean, ObservableSource<? extends NewsContentResult>>() {
            @Override
            public ObservableSource<? extends NewsContentResult> apply(ChannelBean channelData) throws Exception {

                NewsContentResult cachedResult = null;
                if (pageNum == 1 && isFirstLoad) {

                    long currentTime = System.currentTimeMillis();
                    long timeStamp = localDataManager.getTime("Recommend" + channelData.getId());
                    cachedResult = localDataManager.getNewsContent("Recommend" + channelData.getId());

                    boolean isFresh = cachedResult != null && cachedResult.getList() != null
                            && !cachedResult.getList().isEmpty();


                    if (isFresh) {
                        // A cache older than 900000 ms (15 minutes) is still shown at once, but a
                        // full reload is started with isFirstLoad false, so that reload goes to
                        // the network.
                        if (currentTime - timeStamp > 900000L) {
                            requestNewsData(channelData, pageNum, false);
                        }
                    } else {
                        cachedResult = null;
                    }
                }

                if (cachedResult == null) {

                    BaseParam baseParam = new BaseParam();
                    HashMap<String, String> stringMap = baseParam.getMap();
                    // Logged-in users send their m2oId so recommendations can be personalised to
                    // the account.
                    if (UserManager.getInstance().isLogin()) {
                        stringMap.put("m2oId", UserManager.getInstance().getUserInfo().getM2oId());
                    }
                    // Only page 1 counts as a refresh; later pages send no refreshCount.
                    if (pageNum == 1) {
                        refreshCount++;
                        stringMap.put("refreshCount", String.valueOf(refreshCount));
                    }
                    return HttpClient.getInstance().createService(NewsApi.class)
                            .recommendContents(stringMap).map(new Function<ResponseBody, NewsContentResult>() {
                                @Override
                                public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                                    NewsContentResult newsResult = NewsParser.parseNewsContent(responseBody);

                                    if (newsResult.isSuccess()) {
                                        List<NewsItemBean> newsItemBeans = newsResult.getList();
                                        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                                            for (NewsItemBean itemBean : newsItemBeans) {
                                                // Every item is flagged as recommended, which also
                                                // excludes it from the tally-based moves in
                                                // handleStickyNews.
                                                itemBean.setRecommend(true);

                                                // 链接追加推荐来源标识
                                                String url = itemBean.getUrl();
                                                // The source marker is appended once: "a/b" becomes
                                                // "a/b?from=recommend" and "a/b?x=1" becomes
                                                // "a/b?x=1&from=recommend"; URLs that already
                                                // contain it are unchanged.
                                                if (!TextUtils.isEmpty(url) && !url.contains("from=recommend")) {
                                                    itemBean.setUrl(url + (url.contains("?") ? "&" : "?") +
                                                            "from=recommend");
                                                }
                                            }

                                            NewsContentResult cachedResult = localDataManager
                                                    .getNewsContent("Recommend" + channelData.getId());
                                            // Later pages merge the new items into the cached list
                                            // instead of returning them alone.
                                            if (pageNum > 1) {
                                                List<NewsItemBean> cachedList = cachedResult.getList();

                                                int insertPosition = 0;
                                                // Finds the end of the leading run of items with
                                                // isTop above 0: a cache of [top, top, normal, ...]
                                                // gives insertPosition 2, so new items go right
                                                // after the top items.
                                                if (cachedList != null && !cachedList.isEmpty()) {
                                                    // 寻找置顶最后的索引
                                                    for (int i = 0; i < cachedList.size(); i++) {
                                                        if (cachedList.get(i).getIsTop() <= 0) {
                                                            break;
                                                        }
                                                        insertPosition = i + 1;
                                                    }
                                                } else {
                                                    cachedList = new ArrayList<>();
                                                }
                                                cachedList.addAll(insertPosition, newsItemBeans);
                                                List<NewsItemBean> insertList = cachedList;
                                                // 限制长度
                                                if (insertList.size() > 20) {

                                                    // The merged list is cut to its first 20 entries,
                                                    // and that cut list becomes this page's result and
                                                    // the new cache.
                                                    insertList = insertList.subList(0, 20);
                                                }
                                                newsResult.setList(insertList);
                                            } else {
                                                cachedResult.setList(newsItemBeans);
                                            }

                                            // The result and a fresh timestamp are saved only for
                                            // a successful, non-empty response.
                                            localDataManager.saveNewsContent("Recommend" + channelData.getId(), newsResult);
                                            localDataManager.saveTime("Recommend" + channelData.getId(),
                                                    System.currentTimeMillis());
                                        }
                                    }

                                    return newsResult;
                                }
                            });
                }

                return Observable.just(cachedResult);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
            @Override
            public ObservableSource<NewsContentResult> apply(Throwable throwable) throws Exception {
                // Any failure yields a result marked as an error instead of ending the zip.
                NewsContentResult newsListResult = new NewsContentResult();
                newsListResult.statusError();

                return Observable.just(newsListResult);
            }
        });
    }

    /**
     * Other-source channels are loaded by site and channel code with the shared page size and
     * timestamp, and without caching or error fallback.
     */
    private Observable<NewsContentResult> getOtherSiteChannelNewsListRequestObservable() {
        GetNewsBySiteCodeParams newsBySiteCodeParams = new GetNewsBySiteCodeParams();
        newsBySiteCodeParams.setChannelCode(channelData.getOtherChannel());
        newsBySiteCodeParams.setSiteCode(channelData.getOtherSite());
        newsBySiteCodeParams.setPageNum(pageNum);
        newsBySiteCodeParams.setPageSize(pageSize);
        newsBySiteCodeParams.setCurrentTimeMillis(currentRequestTime);

        return HttpClient.getInstance().createService(NewsApi.class)
                .getSiteChannelListByCodeRaw(newsBySiteCodeParams.getMap()).map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                        return NewsParser.parseNewsContent(responseBody);
                    }

                });
    }

    /**
     * The fixed original-content alias is loaded by page only, without channel id, caching or
     * error fallback.
     */
    private Observable<NewsContentResult> getTwentyFourChannelNewsListRequestObservable() {
        NewsContentListParams params = new NewsContentListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setCurrentTimeMillis(currentRequestTime);

        HashMap<String, String> map = params.getMap();

        return HttpClient.getInstance().createService(NewsApi.class).getContentByOriginal(map)
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        return NewsParser.parseNewsContent(responseBody);
                    }
                });
    }

    /**
     * Other-source channels have no style cards and get an empty result.
     */
    private Observable<NewsContentResult> getStyleCardRequestObservable() {
        if (TextUtils.equals(channelData.getSourceType(), "other")) {
            return Observable.just(new NewsContentResult());
        } else {
            NewsStyleCardParams newsStyleCardParams = new NewsStyleCardParams();
            newsStyleCardParams.setStyleCardJsonPath(channelData.getStyleCardJsonPath());
            newsStyleCardParams.setChannelId(channelData.getId());
            newsStyleCardParams.setVersion(newsVersionData.getS());

            return Observable.just(newsStyleCardParams).flatMap(params -> {
                NewsContentResult cachedResult = localDataManager.getStyleCards(params);
                // Same rule as the carousel but with a 300000 ms (5 minute) window and the
                // style-card version.
                boolean freshVersion = cachedResult != null
                        && System.currentTimeMillis() - cachedResult.getSaveTime() <= 300000L
                        && params.getVersion() == cachedResult.getVersion() && params.getVersion() !=
                        0L;
                if (freshVersion) {
                    return Observable.just(cachedResult);
                } else {
                    String styleCardJsonPath = params.getStyleCardJsonPath();
                    // Without a JSON path the API is used, switching to the share endpoint when
                    // the parameters carry a site code; with a path the static file is fetched.
                    if (TextUtils.isEmpty(styleCardJsonPath)) {
                        if (TextUtils.isEmpty(params.getSiteCode())) {
                            return HttpClient.getInstance().createService(NewsApi.class)
                                    .getStyleCardListByChannelIdV2Raw(params.getMap()).map(responseBody -> {
                                        NewsContentResult bodyResult = NewsParser.parseNewsContent(responseBody);
                                        // Successful results are stamped, given the requested
                                        // version when they have none, and cached under the same
                                        // parameters.
                                        if (bodyResult.isSuccess()) {
                                            bodyResult.setSaveTime(System.currentTimeMillis());
                                            // 保存请求版本
                                            if (bodyResult.getVersion() == 0) {
                                                bodyResult.setVersion(newsStyleCardParams.getVersion());
                                            }
                                            localDataManager.saveStyleCards(newsStyleCardParams,
                                                    bodyResult);
                                        }

                                        return bodyResult;
                                    });
                        } else {
                            return HttpClient.getInstance().createService(NewsApi.class)
                                    .getShareStyleCardListRaw(params.getMap()).map(responseBody -> {
                                        NewsContentResult bodyResult = NewsParser.parseNewsContent(responseBody);
                                        if (bodyResult.isSuccess()) {
                                            bodyResult.setSaveTime(System.currentTimeMillis());
                                            // 保存请求版本
                                            if (bodyResult.getVersion() == 0) {
                                                bodyResult.setVersion(newsStyleCardParams.getVersion());
                                            }
                                            localDataManager.saveStyleCards(newsStyleCardParams,
                                                    bodyResult);
                                        }

                                        return bodyResult;
                                    });
                        }
                    } else {
                        return HttpClient.getInstance().createService(NewsApi.class)
                                .fetchStyleCardJson(styleCardJsonPath).map(responseBody -> {
                                    NewsContentResult bodyResult = NewsParser.parseNewsContent(responseBody);
                                    if (bodyResult.isSuccess()) {
                                        bodyResult.setSaveTime(System.currentTimeMillis());
                                        // 保存请求版本
                                        if (bodyResult.getVersion() == 0) {
                                            bodyResult.setVersion(newsStyleCardParams.getVersion());
                                        }
                                        localDataManager.saveStyleCards(newsStyleCardParams,
                                                bodyResult);
                                    }

                                    return bodyResult;
                                });
                    }
                }

            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                @Override
                public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                    // On error the cached style cards are used regardless of age, or an empty
                    // result.
                    NewsContentResult cachedResult = localDataManager.getStyleCards(newsStyleCardParams);
                    if (cachedResult == null) {
                        cachedResult = new NewsContentResult();
                    }

                    return Observable.just(cachedResult);
                }
            });
        }

    }

    /**
     * Fetches only the sticky feed's version, to check whether a recent cache is still current.
     */
    private Observable<Long> getStickyNewsListVersionObservable() {
        return HttpClient.getInstance().createService(NewsApi.class)
                .fetchStickyNewsVersion("https://news-portal.example/json/linkage/stickyVersion.stickyVersionJson")
                .map(new Function<ResponseBody, Long>() {
                    @Override
                    public Long apply(ResponseBody responseBody) throws Exception {
                        NewsContentResult newsResult = NewsParser.parseNewsContent(responseBody);
                        return newsResult.getVersion();
                    }
                });
    }

    /**
     * Fetches the full sticky feed.
     */
    private Observable<NewsContentResult> getStickyNewsListNetObservable() {
        return HttpClient.getInstance().createService(NewsApi.class)
                .fetchStickyNewsContent("https://news-portal.example/json/linkage/stickyTask.linkageContentjson")
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        return NewsParser.parseNewsContent(responseBody);
                    }
                });
    }

    /**
     * Sticky news is loaded only when the config enables it, for the first channel, on page 1;
     * every other case gets an empty result.
     */
    private Observable<NewsContentResult> getStickyNewsListObservable() {
        // 未开启置顶或非首个栏目时直接返回空结果
        if (!CommonConfig.stickyNewsEnabled || channelData.getIndex() != 0) {
            return Observable.just(new NewsContentResult());
        }

        if (pageNum != 1) {
            return Observable.just(new NewsContentResult());
        } else {
            return Observable.just(1).flatMap(new Function<Integer, ObservableSource<NewsContentResult>>() {
                @Override
                public ObservableSource<NewsContentResult> apply(Integer integer) throws Exception {
                    // Channel group H uses its own feed and skips the cache and the sorting below.
                    if (AppFlags.isChannelGroupH()) {
                        return getStickyNewsListGuiYangNetObservable();
                    } else {
                        NewsContentResult cachedResult = localDataManager.getStickyNews();
                        // A cache at most 300000 ms (5 minutes) old costs one version request; an
                        // older or missing cache loads the full feed.
                        boolean freshTime = cachedResult != null && System.currentTimeMillis() - cachedResult.getSaveTime()
                                <= 300000L;
                        if (freshTime) {
                            return getStickyNewsListVersionObservable().flatMap(new Function<Long, ObservableSource<? extends NewsContentResult>>() {
                                @Override
                                public ObservableSource<? extends NewsContentResult> apply(Long version) throws Exception {
                                    // A matching non-zero version keeps the cache; any other
                                    // version loads the full feed.
                                    boolean freshVersion = cachedResult.getVersion() == version
                                            && version != 0L;
                                    if (freshVersion) {
                                        return Observable.just(cachedResult);
                                    } else {
                                        return getStickyNewsListNetObservable();
                                    }
                                }
                            });
                        }
                        return getStickyNewsListNetObservable();
                    }
                }
            }).map(new Function<NewsContentResult, NewsContentResult>() {
                @Override
                public NewsContentResult apply(NewsContentResult newsListResult) throws Exception {
                    if (AppFlags.isChannelGroupH()) {
                        return newsListResult;
                    }

                    // Successful results, cached ones included, are stamped and saved again here,
                    // which restarts their 5-minute window.
                    if (newsListResult._success) {
                        newsListResult.setSaveTime(System.currentTimeMillis());
                        if (newsListResult.getList() != null && !newsListResult.getList().isEmpty()) {
                            List<NewsItemBean> sortItems = new ArrayList<>();
                            List<NewsItemBean> unSortItems = new ArrayList<>();
                            for (NewsItemBean item :
                                    newsListResult.getList()) {
                                // Null items are dropped; each kept item gets sign type 1.
                                if (item != null) {
                                    item.setSignType(1);
                                    if (item.sort == null) {
                                        unSortItems.add(item);
                                    } else {
                                        sortItems.add(item);
                                    }
                                }
                            }
                            // Items with a sort value are ordered ascending, for example 3, 1, 2
                            // becomes 1, 2, 3. Items without one keep their order and follow
                            // after.
                            Collections.sort(sortItems, (item1, item2) -> item1.getSort() - item2.getSort());

                            sortItems.addAll(unSortItems);

                            newsListResult.setList(sortItems);
                        }
                        localDataManager.saveStickyNews(newsListResult);
                    }

                    return newsListResult;
                }
            }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                @Override
                public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                    // On error the cached sticky news is used regardless of age, or an empty
                    // result.
                    NewsContentResult cachedResult = localDataManager.getStickyNews();
                    if (cachedResult == null) {
                        cachedResult = new NewsContentResult();
                    }
                    return Observable.just(cachedResult);
                }
            });
        }
    }

    /**
     * Converts the group-H sticky feed into news items. Any non-null response counts as success,
     * even when it has no list.
     */
    private Observable<NewsContentResult> getStickyNewsListGuiYangNetObservable() {
        return HttpClient.getInstance().createService(NewsApi.class)
                .getGuiYangStickyContent("https://sticky-feed.example/json/city/top.json").map(
                        new Function<NewsGuiYangStickyContentResult, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(NewsGuiYangStickyContentResult newsGuiYangStickyContentResult)
                                    throws Exception {
                                NewsContentResult newsListResult = new NewsContentResult();
                                if (newsGuiYangStickyContentResult != null) {
                                    newsListResult._success = true;

                                    List<StickNewsGuiYangBean> guiYangBeanList = newsGuiYangStickyContentResult.getList();
                                    if (guiYangBeanList != null) {

                                        List<NewsItemBean> itemBeanList = new ArrayList<>();
                                        for (StickNewsGuiYangBean bean : guiYangBeanList) {
                                            // Only entries with state 1 whose current time falls
                                            // inside the start and end times, inclusive, are used.
                                            if (bean.getState() == 1) {
                                                long startTime = DateUtil.parseTime(bean.getStartTime());
                                                long endTime = DateUtil.parseTime(bean.getEndTime());
                                                long currentTime = DateUtil.parseTime(DateUtil.getCurrentTime());
                                                if (startTime <= currentTime && currentTime <= endTime) {
                                                    // Story type 1 is built as an article item with
                                                    // content type 1005 and isTop 1. Other types are
                                                    // parsed from their content-info map, and entries
                                                    // without a map, or that NewsParser cannot parse,
                                                    // are skipped.
                                                    if (bean.getStoryType() == 1) {
                                                        NewsItemBean newsItemBean = new NewsItemBean(bean.getId(), 1005);
                                                        NewsArticleBean newsArticleBean = new NewsArticleBean();
                                                        newsArticleBean.setUrl(bean.getContentUrl());
                                                        newsArticleBean.setTitle(bean.getTitle());
                                                        newsArticleBean.setCreatetime(bean.getCreateTime());
                                                        newsArticleBean.setPublishTime(bean.getCreateTime());

                                                        newsItemBean.setArticleBean(newsArticleBean);
                                                        newsItemBean.setSort(bean.getSort());
                                                        // 保证置顶样式正常显示
                                                        newsItemBean.setIsTop(1);

                                                        itemBeanList.add(newsItemBean);
                                                    } else {
                                                        Map<String, Object> infoMap = bean.getContentInfo();
                                                        if (infoMap == null) {
                                                            continue;
                                                        }
                                                        JSONObject jsonObject = new JSONObject(infoMap);
                                                        NewsItemBean newsItemBean = NewsParser.parseNewsItem(jsonObject);
                                                        if (newsItemBean != null) {
                                                            // Sort values are copied but not applied; the map
                                                            // step above returns group-H results unsorted.
                                                            newsItemBean.setSort(bean.getSort());
                                                            itemBeanList.add(newsItemBean);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        newsListResult.setList(itemBeanList);
                                        newsListResult.setTotal(itemBeanList.size());
                                        return newsListResult;
                                    }
                                }

                                return newsListResult;
                            }
                        }
                );
    }

    @Override
    public void handleError(boolean isNetError, String url, int requestCode, String errorMsg) {
        // Errors from base-presenter requests go straight to the view.
        mView.handleError(isNetError, url, requestCode, errorMsg);
    }

    /**
     * Routes base-presenter replies by the logic class name passed as url. Several list sources
     * share handleNewsListResult, and two names are compared ignoring case.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String url, T baseResponse, P baseParams) {
        if (FollowMediaLogic.class.getName().equals(url)) {
            FollowMediaParams followMediaParams = (FollowMediaParams) baseParams;
            mView.handleAddFollowSubscribe(
                    (CommonResponse) baseResponse, followMediaParams
            );

        } else if (DelFollowMediaLogic.class.getName().equals(url)) {
            FollowMediaParams cancelFollowMediaParams = (FollowMediaParams) baseParams;
            mView.handleCancelFollowSubscribe(
                    (CommonResponse) baseResponse, cancelFollowMediaParams
            );
        } else if (RequestBannerResultLogic.class.getName().equals(url)) {
            mView.handleBannerResult((NewsContentResult) baseResponse);
        } else if (RequestNewsListResultLogic.class.getName().equals(url)) {
            mView.handleNewsListResult((NewsContentResult) baseResponse);
        } else if (RequestChannelInfoLogic.class.getName().equals(url)) {
            mView.handleChannelInfo((ChannelInfoResponse) baseResponse);
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(url)) {
            mView.handleNewsListResult((NewsContentResult) baseResponse);
        } else if (GetNewsBySiteCodeLogic.class.getName().equalsIgnoreCase(url)) {
            mView.handleNewsListResult((NewsContentResult) baseResponse);
        } else if (NewsLiveProgramLogic.class.getName().equals(url)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) baseResponse);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(url)) {
            mView.handleStyleCardContents((NewsContentResult) baseResponse);
        } else if (RequestPraiseVideoListResultLogic.class.getName().equals(url)) {
            mView.handleNewsListResult((NewsContentResult) baseResponse);
        }
    }

    /**
     * Fills type 7 and 8 style cards from their JSON path and refreshes that card in the view. An
     * empty path or any other type does nothing, and request errors are ignored.
     */
    public void requestStyleCardContentList(int cardType, String jsonPath, NewsItemBean styleItemBean) {
        if (!TextUtils.isEmpty(jsonPath)) {
            switch (cardType) {
                case 7:
                    HttpClient.getInstance().createService(NewsApi.class).getMinshengList(jsonPath)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils
                                    .bindViewWithFragment(mView, fragment)).subscribe(new Observer<MinshengListResponse>() {


                        @Override
                        public void onNext(MinshengListResponse minshengListResponse) {
                            // The response is written into the card item held by the list, so
                            // updateStyleCardData only needs the item id to redraw it.
                            if (minshengListResponse != null && styleItemBean != null) {
                                StyleCardBean styleCardBean = styleItemBean.getStyleCardBean();
                                if (styleCardBean != null) {
                                    styleCardBean.setMinshengBeans(minshengListResponse.getList());
                                    mView.updateStyleCardData(styleItemBean.getId());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }
                    });
                    break;
                case 8:
                    HttpClient.getInstance().createService(NewsApi.class).getCloudRctList(jsonPath)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils
                                    .bindViewWithFragment(mView, fragment)).subscribe(new Observer<CloudRctListResponse>() {


                        @Override
                        public void onNext(CloudRctListResponse cloudRctListResponse) {

                            if (cloudRctListResponse != null && styleItemBean != null) {
                                StyleCardBean styleCardBean = styleItemBean.getStyleCardBean();
                                if (styleCardBean != null) {
                                    styleCardBean.setCloudRctmentBeans(cloudRctListResponse.getList());
                                    mView.updateStyleCardData(styleItemBean.getId());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }
                    });
                    break;
            }


        }
    }

    /**
     * Loads a substation card's channel list, stores the head image and child channels on the
     * card, then requests each child's own list by alias. Errors are ignored, and this pipeline is
     * bound to the view rather than the fragment.
     */
    public void requestSubstationChannelList(String channelCode, NewsItemBean styleItemBean) {
        HttpClient.getInstance().createService(BasicApiService.class)
                .fetchChannelListRxAltByUrl(String.format(
                        "https://news-portal.example/json/channel/%s.channeljson", channelCode))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils
                        .bindView(mView)).subscribe(new Observer<ChannelListResult>() {
            @Override
            public void onNext(ChannelListResult channelListResult) {
                if (channelListResult != null) {
                    List<ChannelBean> channelBeans = channelListResult.getList();
                    if (channelBeans != null) {
                        // The child channels must be stored before the follow-up requests, since
                        // each reply finds its child in this list.
                        StyleCardBean styleCardBean = styleItemBean.getStyleCardBean();
                        if (styleCardBean != null) {
                            styleCardBean.setHeadImg(channelListResult.getThumb());
                            styleCardBean.setChannelBeans(channelBeans);
                        }
                        for (ChannelBean itemChannelBean : channelBeans) {
                            requestSubstationListByChannel(itemChannelBean.getAlias(), styleItemBean);
                        }

                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        });
    }

    /**
     * Loads one child channel's list and attaches it to the first child with the same alias, then
     * refreshes the card. A reply with no matching alias changes nothing.
     */
    public void requestSubstationListByChannel(String alias, NewsItemBean styleItemBean) {
        HttpClient.getInstance().createService(BasicApiService.class)
                .fetchChannelListRxAltByUrl(String.format(
                        "https://news-portal.example/json/channel/%s.channeljson", alias))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils
                        .bindView(mView)).subscribe(new Observer<ChannelListResult>() {
            @Override
            public void onNext(ChannelListResult channelListResult) {
                if (channelListResult != null && styleItemBean != null) {
                    StyleCardBean styleCardBean = styleItemBean.getStyleCardBean();
                    if (styleCardBean != null) {
                        List<ChannelBean> channelBeans = styleCardBean.getChannelBeans();
                        if (channelBeans != null) {
                            for (ChannelBean itemChannelBean : channelBeans) {
                                if (TextUtils.equals(itemChannelBean.getAlias(), alias)) {
                                    itemChannelBean.setSubChannelList(channelListResult.getList());

                                    mView.updateStyleCardData(styleItemBean.getId());
                                    break;
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        });
    }

    /**
     * Carries one merge's banner and list from the zip combiner to onNext.
     */
    public static class MergeResult {
        public NewsContentResult banner;
        public NewsContentResult list;

        public NewsContentResult getBanner() {
            return banner;
        }

        /**
         * Returns the list part; setList stores it.
         */
        public NewsContentResult getList2() {
            return list;
        }

        public void setBanner(NewsContentResult banner) {
            this.banner = banner;
        }

        public void setList(NewsContentResult list) {
            this.list = list;
        }
    }

}

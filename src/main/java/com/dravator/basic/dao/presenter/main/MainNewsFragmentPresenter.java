/*
 * Loads channel lists and the home header for the main news pages and hands them to the view on
 * the main thread. requestChannelResult forwards whatever ChannelListManager emits, and turns a
 * failure into a ChannelListResult marked unsuccessful. cacheChannelResult stores a list the
 * caller already holds. requestSjHomeData reads the first foot tab's channel id from the app
 * theme, starts three loads for it and zips them into one SjHomeData, so the view gets all three
 * parts in a single call.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;

import java.util.List;

import app.advert.ChannelListManager;
import app.advert.NewsParser;
import app.advert.RxLifecycleUtils;
import app.api.NewsApi;
import app.http.HttpClient;
import app.repository.LocalDataCache;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the main (foot tab) news pages. Channel lists go through ChannelListManager; the
 * SHSJ home header (carousel, the block below it and the channel block) is loaded in one go for
 * the channel of the first foot tab.
 */
public class MainNewsFragmentPresenter extends BasePresenter<MainNewsFragmentWrapper.View> implements MainNewsFragmentWrapper.Presenter {

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public void requestChannelResult(ChannelListParams param) {
        // The work is subscribed on the IO scheduler and observed on the main thread, so
        // handleChannelResult always runs on the UI thread. compose ties the stream to mView
        // through RxLifecycleUtils.
        ChannelListManager.loadChannelList(context, param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChannelListResult result) {
                        // Each emitted result is forwarded as is; success is not checked here.
                        mView.handleChannelResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Neither the server nor the cache had the list: the view gets a failed
                        // result with no list.
                        ChannelListResult failed = new ChannelListResult();
                        failed._success = false;
                        failed._response = e.getMessage();
                        mView.handleChannelResult(failed);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void cacheChannelResult(ChannelListParams param, ChannelListResult result) {
        // A new LocalDataCache is built on every call; the presenter holds no cache state of its
        // own.
        new LocalDataCache(context).saveChannelList(param, result);
    }

    @Override
    public void requestSjHomeData() {
        // This is null when there is no theme or no foot tab; each loader below then emits an
        // empty result without a network call.
        String channelId = getHomeChannelId();
        // Each part fails on its own: a part that does not load is left null in SjHomeData.
        Observable<NewsContentResult> banner = loadBanner(channelId)
                .onErrorReturnItem(new NewsContentResult());
        Observable<NewsContentResult> belowCarousel = loadBelowCarousel(channelId)
                .onErrorReturnItem(new NewsContentResult());
        Observable<ChannelListResult> channelList = loadChannelList(channelId)
                .onErrorReturnItem(new ChannelListResult());
        // zip waits until all three sources have produced an item, then builds SjHomeData in the
        // order banner, block below the carousel, channel list. subscribeOn here also makes the
        // three loads start on the IO scheduler.
        Observable.zip(banner, belowCarousel, channelList, SjHomeData::new)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<SjHomeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SjHomeData data) {
                        mView.handleSjHomeResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures that get past the per-part fallbacks land here; they are
                        // reported with no toast, a null tag and code 0.
                        mView.handleError(false, null, 0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Channel of the first foot tab (the tab the home page sits on); null without a theme. */
    private String getHomeChannelId() {
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        // Example: a theme whose foot list starts with a tab of channel id "12" yields "12"; a
        // missing theme or an empty foot list yields null.
        if (appTheme == null) {
            return null;
        }
        List<FootListBean> footList = appTheme.getFootList();
        if (footList == null || footList.isEmpty()) {
            return null;
        }
        return footList.get(0).getChannelId();
    }

    /** The carousel of the home channel. */
    private Observable<NewsContentResult> loadBanner(String channelId) {
        // A null or empty id skips the network and emits an empty result at once, so zip still
        // gets an item for this part.
        if (TextUtils.isEmpty(channelId)) {
            return Observable.just(new NewsContentResult());
        }
        CarouseListParams params = new CarouseListParams();
        params.setChannelId(channelId);
        // NewsParser.parseNewsContent parses the raw response; a parse failure becomes an error of
        // this observable and is caught by the fallback in requestSjHomeData.
        return HttpClient.getInstance().createService(NewsApi.class)
                .getCarouselListRaw(params.getMap()).map(NewsParser::parseNewsContent);
    }

    /** The style-card block shown under the carousel. */
    private Observable<NewsContentResult> loadBelowCarousel(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return Observable.just(new NewsContentResult());
        }
        NewsStyleCardParams params = new NewsStyleCardParams();
        params.setChannelId(channelId);
        return HttpClient.getInstance().createService(NewsApi.class)
                .getStyleCardListByChannelIdV2Raw(params.getMap()).map(NewsParser::parseNewsContent);
    }

    /** The sub-channels of the home channel, shown as the channel block. */
    private Observable<ChannelListResult> loadChannelList(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return Observable.just(new ChannelListResult());
        }
        ChannelListParams params = new ChannelListParams();
        // The home channel id is sent as the parent id. This goes through the same
        // ChannelListManager as requestChannelResult but sets no schedulers of its own.
        params.setPid(channelId);
        return ChannelListManager.loadChannelList(context, params);
    }

    /**
     * What the SHSJ home header shows: the carousel, the block below it and the channel block.
     * A part that did not load is null.
     */
    public static class SjHomeData {

        /**
         * Each field holds either a result that reported success or null; the getters return it
         * unchanged, so callers must check for null.
         */
        private final NewsContentResult banner;
        private final NewsContentResult belowCarousel;
        private final ChannelListResult channelList;

        public SjHomeData(NewsContentResult banner, NewsContentResult belowCarousel, ChannelListResult channelList) {
            // Filtering here covers both unsuccessful server replies and the fallback items from
            // requestSjHomeData: any of them whose isSuccess() is false becomes null.
            this.banner = banner != null && banner.isSuccess() ? banner : null;
            this.belowCarousel = belowCarousel != null && belowCarousel.isSuccess() ? belowCarousel : null;
            this.channelList = channelList != null && channelList.isSuccess() ? channelList : null;
        }

        public NewsContentResult getBanner() {
            return banner;
        }

        public NewsContentResult getBelowCarousel() {
            return belowCarousel;
        }

        public ChannelListResult getChannelList() {
            return channelList;
        }
    }
}

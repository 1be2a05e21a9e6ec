/*
 * Loads live-broadcast lists and adds or removes a user's reservation for a broadcast, passing
 * results to a LiveAppointWrapper view. Each method builds a params map, calls NewsApi directly
 * and delivers the outcome on the main thread. List replies are parsed with NewsParser on the io
 * scheduler before that hand-off. Every subscription is tied to both the view and the stored
 * fragment through RxLifecycleUtils.bindViewWithFragment. requestLiveListByState runs three
 * state-filtered list requests at once and merges them into one NewsLiveMergeData.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveListParam;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;

import app.api.NewsApi;

import app.advert.NewsParser;
import app.advert.RxLifecycleUtils;

import app.http.HttpClient;

import app.observer.NewsObserver;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import user.UserManager;

public class LiveAppointmentPresenter extends BasePresenter<LiveAppointWrapper.View> implements LiveAppointWrapper.Presenter {

    /**
     * Used only as the lifecycle anchor passed to bindViewWithFragment alongside the view.
     */
    private Fragment fragment;

    public LiveAppointmentPresenter(Context context, LiveAppointWrapper.View liveVideoView, Fragment fragment) {
        super(context, liveVideoView);
        this.fragment = fragment;
    }

    /**
     * A listType of 2 fetches lists filtered by state. Any other value, for example 1, fetches the
     * user's own reservations with the same page and state params. Parsing happens on the io
     * scheduler, and only then does the result move to the main thread.
     */
    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int listType) {
        LiveListParam registParam = new LiveListParam();
        registParam.setPageNum(pageNum);
        registParam.setPageSize(pageSize);
        registParam.setState(state);
        (listType == 2 ?
                HttpClient.getInstance().createService(NewsApi.class).getLiveListByState(registParam.getMapNotNull())
                : HttpClient.getInstance().createService(NewsApi.class).getMyAdvanceList(registParam.getMapNotNull()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(NewsParser::parseNewsContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(mView, fragment))
                .subscribe(new NewsObserver<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult value) {
                        mView.handleLiveResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the view receives null, so handleLiveResult must treat null
                        // as a failed load.
                        mView.handleLiveResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void cancelAdvance(String liveId, final int pos) {
        DoAdvanceParams advanceParams = new DoAdvanceParams();
        advanceParams.setLiveId(liveId);
        advanceParams.setUserId(UserManager.getInstance().getUserId());
        // Only a reply with status 200 reaches handleCancelAdvance(pos). pos identifies the
        // list row to update.
        HttpClient.getInstance().createService(NewsApi.class).cancelAdvanceRaw(advanceParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(mView, fragment))
                .subscribe(new NewsObserver<DoAdvanceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoAdvanceResult value) {
                        if (value.status == 200)
                            mView.handleCancelAdvance(pos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error, the row at pos is left unchanged and the
                        // error is only logged.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Mirrors cancelAdvance. Only a reply with status 200 calls handleDoAdvance(pos). Any other
     * status, or an error, leaves the view as it was.
     */
    @Override
    public void doAdvance(String liveId, final int pos) {
        DoAdvanceParams advanceParams = new DoAdvanceParams();
        advanceParams.setLiveId(liveId);
        advanceParams.setUserId(UserManager.getInstance().getUserId());
        HttpClient.getInstance().createService(NewsApi.class).doAdvanceRaw(advanceParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(mView, fragment))
                .subscribe(new NewsObserver<DoAdvanceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoAdvanceResult value) {
                        if (value.status == 200)
                            mView.handleDoAdvance(pos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The first list, state 1, always uses a page size of 60, while states 2 and 3 use pageSize.
     * zip waits for one result from each source and passes them to the combiner in the order 1, 2,
     * 3. Because every source turns its own error into an empty result, one failed list does not
     * stop the merge or reach onError here.
     */
    @Override
    public void requestLiveListByState(int pageNum) {
        // preview, ongoing and playback lists are fetched together and merged
        Observable.zip(getLiveRequestObservable(1, pageNum, 60), getLiveRequestObservable(2, pageNum, pageSize),
                getLiveRequestObservable(3, pageNum, pageSize),
                (liveListPreviewResult, liveOnListResult, livePlaybackResult) -> {
                    NewsLiveMergeData data = new NewsLiveMergeData();
                    data.setLivePreviewListResult(liveListPreviewResult);
                    data.setLiveOnListResult(liveOnListResult);
                    data.setLivePlaybackResult(livePlaybackResult);
                    return data;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(mView, fragment))
                .subscribe(new NewsObserver<NewsLiveMergeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsLiveMergeData value) {
                        mView.handleLiveMergeResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Does nothing, so an error passed here produces no view call.
     */
    @Override
    public void handleError(boolean logicError, String className, int errorCode, String message) {

    }


    /**
     * Sets no scheduler itself. In requestLiveListByState, the subscribeOn(io) after zip decides
     * where these requests run.
     */
    private Observable<NewsContentResult> getLiveRequestObservable(int state, int pageNum, int pageSize) {
        LiveListParam registParam = new LiveListParam();
        registParam.setPageNum(pageNum);
        registParam.setPageSize(pageSize);
        registParam.setState(state);
        return HttpClient.getInstance().createService(NewsApi.class)
                .getLiveListByState(registParam.getMapNotNull())
                .map(body -> {
                    NewsContentResult result = NewsParser.parseNewsContent(body);
                    // Only a successful parse is stamped with the current time in milliseconds. A
                    // failed parse, or the empty fallback result, keeps its default save time.
                    if (result.isSuccess()) {
                        result.setSaveTime(System.currentTimeMillis());
                    }
                    return result;
                })
                // a failed list request yields an empty result so the merge still completes
                .onErrorResumeNext((Throwable throwable) -> Observable.just(new NewsContentResult()))
                ;
    }

}

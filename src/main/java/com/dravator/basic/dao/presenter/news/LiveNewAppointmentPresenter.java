/*
 * Loads lists of live broadcasts for a view hosted in a fragment, and sends booking requests, by
 * calling NewsApi directly through RxJava. Each public method builds a parameter object and
 * creates the service from HttpClient. It runs the call on the io scheduler, delivers results on
 * the Android main thread, and binds the stream to both the view and the fragment with
 * RxLifecycleUtils before subscribing. Results reach the view through handleLiveResult,
 * handleLiveMergeResult or handleDoAdvance. The combined load zips four requests, and each of them
 * turns its own failure into an empty result, so one failing list does not cancel the other three.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.live.DoAdvanceNewParams;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import app.advert.RxLifecycleUtils;

import app.api.NewsApi;

import app.http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class LiveNewAppointmentPresenter extends BasePresenter<LiveNewAppointWrapper.View> implements LiveNewAppointWrapper.Presenter {

    /**
     * Set once in the constructor and passed with mView to RxLifecycleUtils.bindViewWithFragment
     * in each of the four subscriptions below.
     */
    private Fragment fragment;

    public LiveNewAppointmentPresenter(Context context, LiveNewAppointWrapper.View view,Fragment fragment) {
        super(context, view);
        this.fragment = fragment;
    }

    /**
     * Nothing is forwarded from this callback; the Rx calls in this class report their own
     * failures in onError instead.
     */
    @Override
    public void handleError(boolean success, String action, int code, String msg) {

    }

    /**
     * Builds one live-list request for a given state and page. onErrorResumeNext replaces any
     * failure with an empty NewsContentResult2, so the zip in requestLiveListByState still
     * completes and that slot simply holds an empty result.
     */
    private Observable<NewsContentResult2> getLiveRequestObservable(int param , int pageNo,int pageSize) {

        LiveNewListParam liveNewListParam = new LiveNewListParam();
        liveNewListParam.setPageNum(pageNo);
        liveNewListParam.setPageSize(pageSize);
        liveNewListParam.setLiveState(param);
        return HttpClient.getInstance().createService(NewsApi.class).
                getLiveList(liveNewListParam.getMapNotNull())
                .onErrorResumeNext((Throwable throwable) -> Observable.just(new NewsContentResult2()));
    }

    /**
     * Same empty-result fallback for the recommended list; the BaseParam is sent with nothing set
     * on it.
     */
    private Observable<NewsContentResult2> getLiveRequestObservable2() {
        BaseParam liveNewListParam = new BaseParam();
        return HttpClient.getInstance().createService(NewsApi.class).
                getRecommendLiveList(liveNewListParam.getMapNotNull())
                .onErrorResumeNext((Throwable throwable) -> Observable.just(new NewsContentResult2()));
    }

    /**
     * Sends a booking for the live id with the given type. On a reply with status 200 the view
     * gets handleDoAdvance with the same index and type it passed in, so it can update that
     * position. Any other status produces no callback, and an error only prints its stack trace.
     */
    @Override
    public void doAdvance(String id, int index,  int type) {
        DoAdvanceNewParams doAdvanceNewParams;
        doAdvanceNewParams=new DoAdvanceNewParams();
        doAdvanceNewParams.setLiveId(id);
        doAdvanceNewParams.setType(type);
        HttpClient.getInstance().createService(NewsApi.class).setLiveBooking(doAdvanceNewParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(mView,fragment))
                .subscribe(new Observer<DoAdvanceNewResult>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DoAdvanceNewResult value) {
                        if (value.status == 200) {
                            mView.handleDoAdvance(index, type);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });

    }

    /**
     * Unlike the private helpers, this request has no error fallback, so a failure reaches onError
     * and the view is handed null.
     */
    @Override
    public void requestLiveList(int pageNo, int pageSize, int param, int requestType) {

        LiveNewListParam liveNewListParam = new LiveNewListParam();
        liveNewListParam.setPageNum(pageNo);
        liveNewListParam.setPageSize(pageSize);
        liveNewListParam.setLiveState(param);
        // requestType 2 sends getLiveList with the parameter map; any other value, e.g. 0 or 1,
        // sends getUserBookingLive with the parameter object itself.
        Observable<NewsContentResult2> observable =
                requestType == 2 ? HttpClient.getInstance().createService(NewsApi.class).
                getLiveList(liveNewListParam.getMapNotNull())
                :
                HttpClient.getInstance().createService(NewsApi.class).getUserBookingLive(liveNewListParam);
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(mView,fragment))
                .subscribe(new Observer<NewsContentResult2>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The null tells the view that the load failed, as opposed to an empty
                        // page, so handleLiveResult has to accept null.
                        mView.handleLiveResult(null);
                    }

                    @Override
                    public void onNext(NewsContentResult2 newsContentResult) {
                        mView.handleLiveResult(newsContentResult);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * zip waits for one item from each of the four sources and combines them in argument order.
     * State 1 is fetched with a page size of 60, states 2 and 3 with pageSize, and the recommended
     * list has no paging.
     */
    @Override
    public void requestLiveListByState(int pageNo) {
        Observable.zip(getLiveRequestObservable(1, pageNo,60), getLiveRequestObservable(2, pageNo,pageSize),
                getLiveRequestObservable(3, pageNo,pageSize),
                getLiveRequestObservable2(), (result, result1, result2, result2s) -> {
                    // The argument position decides the slot: the state 1 result goes to the
                    // preview setter, state 2 to the on setter, state 3 to playback, and the
                    // recommended list to recommend. Reordering the sources changes which list the
                    // view shows where.
                    NewsLiveMergeData2 newsLiveMergeData = new NewsLiveMergeData2();
                    newsLiveMergeData.setLivePreviewListResult(result);
                    newsLiveMergeData.setLiveOnListResult(result1);
                    newsLiveMergeData.setLivePlaybackResult(result2);
                    newsLiveMergeData.setLiveRecommendResult(result2s);
                    return newsLiveMergeData;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(mView,fragment))
                .subscribe(new Observer<NewsLiveMergeData2>() {

                    @Override
                    public void onError(Throwable e) {
                        // The view gets no callback on failure here, unlike requestLiveList and
                        // requestSearchLiveList.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NewsLiveMergeData2 newsLiveMergeData) {
                        mView.handleLiveMergeResult(newsLiveMergeData);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                });
    }

    /**
     * The search result takes the same path as requestLiveList: a success goes to
     * handleLiveResult, and a failure goes there as null, so the view can share one handler for
     * both.
     */
    @Override
    public void requestSearchLiveList(LiveNewSearchListParams liveNewSearchListParams) {
        HttpClient.getInstance().createService(NewsApi.class).findLiveList(liveNewSearchListParams.getMapNotNull())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewWithFragment(mView,fragment))
                .subscribe(new Observer<NewsContentResult2>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleLiveResult(null);
                    }

                    @Override
                    public void onNext(NewsContentResult2 newsContentResult) {
                        mView.handleLiveResult(newsContentResult);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

}

/*
 * Serves a video channel view with channel info, the channel's content list and statistics for
 * listed items. The first two go through the inherited request method and come back through
 * handleSuccessReply, matched on logic class name. Statistics are fetched from NewsApi directly
 * over RxJava, with results delivered on the main thread and bound to the view's lifecycle through
 * RxLifecycleUtils.bindView. Errors from the inherited path reach the view unchanged, while a
 * statistics failure only prints its stack trace.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.RequestChannelListContentLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper;

import app.advert.RxLifecycleUtils;

import app.api.NewsApi;

import app.http.HttpClient;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class VideoChannelPresenter extends BasePresenter<ChannelInfoWrapper.View> implements ChannelInfoWrapper.Presenter {


    public VideoChannelPresenter(Context context, ChannelInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        mView.handleError(success, action, code, msg);
    }

    /**
     * TextUtils.equals handles null, so a null action matches neither branch and the reply is
     * ignored.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T response, P requestParams) {

        if (TextUtils.equals(action, RequestChannelInfoLogic.class.getName())) {
            mView.handleChannelInfo((ChannelInfoResponse) response);
        } else if (TextUtils.equals(action, RequestChannelListContentLogic.class.getName())) {
            mView.handleNewsListResponse((NewsContentResult) response);
        }
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams channelInfoParams) {
        request(channelInfoParams, RequestChannelInfoLogic.class);
    }

    @Override
    public void requestNewsList(NewsContentListParams newsContentListParams) {
        request(newsContentListParams, RequestChannelListContentLogic.class);
    }

    /**
     * newsIdStr is passed unchanged as the contentIds value, so one request carries all the ids in
     * that string.
     */
    @Override
    public void requestNewsProperties(String newsIdStr) {
        NewsPropertiesParams newsPropertiesParams = new NewsPropertiesParams();
        newsPropertiesParams.setContentIds(newsIdStr);
        HttpClient.getInstance().createService(NewsApi.class).getStatisticsCountBatch(newsPropertiesParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<NewsPropertiesResult>() {
                    // A statistics failure gets no view callback.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NewsPropertiesResult newsPropertiesResult) {
                        // A null result is skipped, so handleNewsProperties never receives null.
                        if (newsPropertiesResult != null) {
                            mView.handleNewsProperties(newsPropertiesResult);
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


}

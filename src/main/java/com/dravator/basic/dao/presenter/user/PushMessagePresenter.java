/*
 * Loads one page of push messages and hands it to the view. getPushList builds paging parameters
 * and calls the push content endpoint through the shared HTTP client. The network work runs on an
 * IO thread, delivery happens on the main thread, and the stream is bound to the view's lifecycle.
 * A successful reply becomes a list plus a has-more flag, while a failed status or a transport
 * error goes to the view's error handler.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.PushMessageResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;

import app.api.BasicApiService2;

import app.advert.RxLifecycleUtils;

import app.http.HttpClient;

import app.observer.NewsObserver;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PushMessagePresenter extends BasePresenter<PushMessageWrapper.View> implements PushMessageWrapper.Presenter {

    public PushMessagePresenter(Context context, PushMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getPushList(int currentPage) {
        BaseListParam param = new BaseListParam();
        param.setPageNum(currentPage);
        // Page size is fixed at 20, and currentPage is passed through unchanged, so the caller
        // decides how pages are numbered.
        param.setPageSize(20);
        HashMap paramMap = param.getMap();
        paramMap.put("flatType", "1");
        HttpClient.getInstance().createService(BasicApiService2.class).pushContentList(paramMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .doFinally(() -> mView.hideLoading())
                .subscribe(new NewsObserver<PushMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PushMessageResponse response) {
                        if (response.isSuccess()) {
                            // The second argument is true while more pages remain, the inverse of
                            // isNoMoreData.
                            mView.showPushMessageList(response.getList(), !response.isNoMoreData());
                        } else {
                            mView.handleError(false, null, response.status, response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures report error code 0 with a localized generic network
                        // message and no toast tag.
                        mView.handleError(false, null, 0, context.getString(R.string.network_request_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

/*
 * Loads service groups by two routes. requestServiceListResult goes through BasePresenter.request
 * and returns via handleSuccessReply. requestServiceListResultJson fetches the URL directly,
 * parses the body with Gson into AppServiceResult and calls the view on the main thread. Only the
 * direct route is tracked in disposables, which onDestroy clears.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestServiceListLogic;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.google.gson.Gson;

import app.api.NewsApi;
import app.http.HttpClient;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Service groups for the service pages: either from the service API (requestServiceListResult)
 * or from a published JSON file of the same shape (requestServiceListResultJson).
 */
public class ServiceListPresenter extends BasePresenter<ServiceListWrapper.View> implements ServiceListWrapper.Presenter {

    /**
     * Collects the subscription of each JSON request. clear() disposes what the container holds
     * but leaves it usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ServiceListPresenter(Context context, ServiceListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
        request(params, RequestServiceListLogic.class);
    }

    @Override
    public void requestServiceListResultJson(String jsonUrl) {
        // map runs before observeOn, so reading the body and the Gson parsing happen on the IO
        // thread; a body that does not parse ends in onError.
        HttpClient.getInstance().createService(NewsApi.class).fetchBaseUrlPage(jsonUrl)
                .map(body -> new Gson().fromJson(body.string(), AppServiceResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AppServiceResult result) {
                        if (mView != null) {
                            mView.handleServiceListResultJson(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // The URL is passed as the logic name so the view can tell this
                            // failure from one on the API route. The message is fixed text, not
                            // the exception's message.
                            mView.handleError(false, jsonUrl, 0, "数据加载异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (mView != null && RequestServiceListLogic.class.getName().equals(logicName)) {
            mView.handleServiceListResult((AppServiceResult) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }

    @Override
    public void onDestroy() {
        // Pending JSON loads are disposed before the base class tears down, so their onNext and
        // onError no longer run after destroy.
        disposables.clear();
        super.onDestroy();
    }
}

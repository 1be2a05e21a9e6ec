package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;

import app.advert.ChannelListManager;
import app.advert.RxLifecycleUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the child-channel page: loads the sub-channels of a channel by its alias (code),
 * through ChannelListManager (server first, cached list when the request fails and the params allow it).
 */
public class ChildChannelPresenter extends BasePresenter<ChildChannelWrapper.View> implements ChildChannelWrapper.Presenter {

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        mView.handleError(success, logicName, code, message);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams channelListParams) {
        ChannelListManager.loadChannelList(context, channelListParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChannelListResult result) {
                        mView.handleChannelListByCode(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Neither the server nor the cache had the list: the view gets a result
                        // without children and the error.
                        ChannelListResult failed = new ChannelListResult();
                        failed._success = false;
                        failed._response = e.getMessage();
                        mView.handleChannelListByCode(failed);
                        mView.handleError(false, null, 0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

/*
 * Fetches comments the user received from three sources and forwards results or errors to the
 * view. News and media comment lists go through the base presenter's request method with a logic
 * class. Their replies come back through handleSuccessReply, which matches the logic class name to
 * pick the view callback. The strait circle list instead calls its service directly with RxJava,
 * running on an IO thread, delivering on the main thread and tied to the view's lifecycle.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.user.MediaReceivedCommentLogic;
import com.dravator.basic.dao.logic.user.NewsReceivedCommentLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;

import app.api.StraitCircleCommentService;

import app.advert.RxLifecycleUtils;

import app.http.HttpClient;

import app.observer.NewsObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReceivedCommentPersenter extends BasePresenter<ReceivedCommentWrapper.View> implements ReceivedCommentWrapper.Presenter {

    public ReceivedCommentPersenter(Context context, ReceivedCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean autoShowToast, String otherTag, int errCode, String errMsg) {
        // Passes errors through unchanged, so the view alone decides whether to show a toast.
        mView.handleError(autoShowToast, otherTag, errCode, errMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P otherParam) {
        if (NewsReceivedCommentLogic.class.getName().equals(logicName)) {
            mView.handleReceivedCommentList((CommentListResult) response);
        } else if (MediaReceivedCommentLogic.class.getName().equals(logicName)) {
            mView.handleMediaReceivedCommentList((MediaCommentListResponse) response);
        }
    }

    @Override
    public void requestMediaReceivedCommentList(final MyCommentsParams param) {
        request(param, MediaReceivedCommentLogic.class);
    }

    @Override
    public void requestReceivedCommentList(final MyCommentsParams param) {
        request(param, NewsReceivedCommentLogic.class);
    }

    @Override
    public void requestStraitCircleReceivedCommentList(MyCommentsParams param) {
        // Bypasses request and handleSuccessReply, so this result reaches the view only through
        // the observer below.
        HttpClient.getInstance().createService(StraitCircleCommentService.class).getStraitCircleCommentList(param.getMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mView))
                .subscribe(new NewsObserver<CommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentListResponse response) {
                        if (response.isSuccess()) {
                            mView.handleStraitCircleCommentListResult(response);
                        } else {
                            // A failing status is passed on with the reply's own status and
                            // message, while transport errors below use code 0 and a localized
                            // network error string.
                            mView.handleError(false, null, response.status, response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handleError(false, null, 0, context.getString(R.string.network_request_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

/*
 * Fetches one page of leaders directly from BasicApiService, off the main thread, and passes a
 * reply to the view only when its status is 200. The other request asks
 * RequestFirstLeaderChannelLogic for the classifications and turns the first one's id into the
 * classification the view should load. Direct requests are tracked in a CompositeDisposable that
 * onDestroy clears, and every callback checks for a view first.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestFirstLeaderChannelLogic;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import java.util.HashMap;
import java.util.List;

import app.api.BasicApiService;
import app.http.HttpClient;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Leader list pages: one page of the leaders of a leader classification
 * (BasicApiService.getLeaderList), and the first leader classification, whose id a page without
 * one of its own lists (requestFirstLeaderChannel, answered through handleChannelType).
 */
public class LeaderListPresenter extends BasePresenter<LeaderWrapper.View> implements LeaderWrapper.Presenter {

    /**
     * Action name reported with leader list errors, so the view can tell them apart from the
     * Logic's errors, which carry the Logic's class name.
     */
    private static final String LEADER_LIST = "getLeaderList";

    private final CompositeDisposable disposables = new CompositeDisposable();

    public LeaderListPresenter(Context context, LeaderWrapper.View view) {
        super(context, view);
    }

    /**
     * @param page             page number, from 1
     * @param classificationId id of the leader classification whose leaders are listed
     */
    @Override
    public void requestLeaderList(int page, int classificationId) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("classificationId", String.valueOf(classificationId));
        fields.put("pageNum", String.valueOf(page));
        // pageSize is inherited and is not set in this class.
        fields.put("pageSize", String.valueOf(pageSize));
        HttpClient.getInstance().createService(BasicApiService.class).getLeaderList(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LeaderListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LeaderListResult result) {
                        if (mView == null) {
                            return;
                        }
                        // Any status other than 200 counts as a server error: the view gets true
                        // as the first argument, with the reply's status and message. A transport
                        // failure below gets false and code 0.
                        if (result.status != 200) {
                            mView.handleError(true, LEADER_LIST, result.status, result.msg);
                        } else {
                            mView.handleLeaderList(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.handleError(false, LEADER_LIST, 0, "数据加载异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void requestFirstLeaderChannel() {
        request(RequestFirstLeaderChannelLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Replies from other Logics, and replies that arrive after the view is gone, are dropped.
        if (mView == null || !RequestFirstLeaderChannelLogic.class.getName().equals(logicName)) {
            return;
        }
        List<LeaderChannelBean> channels = ((LeaderChannelListResult) response).getList();
        if (channels == null || channels.isEmpty()) {
            // No classification, so no leaders: the page shows its empty state.
            mView.handleLeaderList(new LeaderListResult());
            return;
        }
        // Ids are numeric; one that is not lists classification 0, as the tab adapters do.
        int classificationId = 0;
        try {
            // Only the first classification is used. An id of "12" gives 12, while "abc" or null
            // makes parseInt throw NumberFormatException, which is caught and leaves 0.
            classificationId = Integer.parseInt(channels.get(0).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view gets only the id, and loading that classification's leaders is left to it.
        mView.handleChannelType(classificationId);
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes in-flight leader list requests, so none of them reaches the view after
        // destroy.
        disposables.clear();
        super.onDestroy();
    }
}

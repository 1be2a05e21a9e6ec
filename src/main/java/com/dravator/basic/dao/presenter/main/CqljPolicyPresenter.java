/*
 * Fetches institution labels and per-label policy pages through the HTTP client's BasicApiService.
 * Both calls share one generic load routine, which runs the request off the main thread, unwraps
 * the list from the paged response and sends it to either the label callback or the list callback.
 * Subscriptions are kept in a CompositeDisposable that is cleared on destroy, and every callback
 * checks for a view first.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.api.BasicApiService;
import app.http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the policy library: the institution labels (tabs) and, per label, the pages of
 * policies.
 */
public class CqljPolicyPresenter extends BasePresenter<CqljPolicyWrapper.View> implements CqljPolicyWrapper.Presenter {

    public static final int PAGE_SIZE = 20;
    /**
     * Labels are requested as a single page of this size, so at most the first 100 labels are
     * listed.
     */
    private static final int LABEL_PAGE_SIZE = 100;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public CqljPolicyPresenter(Context context, CqljPolicyWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        if (mView != null) {
            mView.handleError(success, action, code, msg);
        }
    }

    private BasicApiService api() {
        return HttpClient.getInstance().createService(BasicApiService.class);
    }

    @Override
    public void requestLabel() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("pageNum", "1");
        fields.put("pageSize", String.valueOf(LABEL_PAGE_SIZE));
        load(api().getInstitutionLabelPage(fields), "requestLabel", true);
    }

    @Override
    public void requestList(int page, String label) {
        HashMap<String, String> fields = new HashMap<>();
        // A null label is sent as an empty string rather than left out of the fields.
        fields.put("label", label == null ? "" : label);
        fields.put("pageNum", String.valueOf(page));
        fields.put("pageSize", String.valueOf(PAGE_SIZE));
        load(api().listPolicyByLabel(fields), "requestList", false);
    }

    @SuppressWarnings("unchecked")
    private <T> void load(Observable<SearchBaseListResponse<T>> call, final String action, final boolean labels) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchBaseListResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SearchBaseListResponse<T> response) {
                        if (mView == null) {
                            return;
                        }
                        if (!response.isSuccess()) {
                            mView.handleError(false, action, response.status, response.msg);
                            return;
                        }
                        // A reply with no data or no list becomes an empty list, so the view never
                        // gets null.
                        List<T> list = response.getData() == null || response.getData().getList() == null
                                ? Collections.<T>emptyList() : response.getData().getList();
                        if (labels) {
                            mView.handleLabel((List<InstitutionBean>) list);
                        } else {
                            mView.handleList((List<CqljPolicyBean>) list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Transport failures report code -1 with a fixed message. Server-side
                            // failures above pass the reply's own status and message.
                            mView.handleError(false, action, -1, "网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void destroy() {
        // clear disposes pending requests but, unlike dispose, leaves the composite usable.
        disposables.clear();
        super.destroy();
    }
}

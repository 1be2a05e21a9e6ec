/*
 * Loads pages of a sub-board's posts off the main thread, delivers them on the main thread and
 * keeps the last page that loaded, so a load-more asks for the one after it. Each request is
 * tracked in a CompositeDisposable. destroy disposes them and drops the view, and the reply
 * handlers check the view first, so a late reply does nothing.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;

import com.dravator.basic.dao.model.params.community.CommunityListParams;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.wrapper.community.CommunityItemWrapper;

import app.repository.CommunityRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages of one neighbourhood sub-board (CommunityRepository.getCommunityList): a refresh asks for
 * page 1, later calls for the next page; total holds the board's post count from the last reply.
 */
public class CommunityItemPresenter implements CommunityItemWrapper.Presenter {

    public static final int PAGE_SIZE = 20;

    private final CommunityRepository repository;
    private CommunityItemWrapper.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int pageNum = 1;
    public int total;

    public CommunityItemPresenter(Context context, CommunityItemWrapper.View view) {
        this.repository = new CommunityRepository(context);
        this.view = view;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void requestCommunityListResult(boolean refresh, String childPlateId) {
        // pageNum moves only on success. After page 3 has loaded, a load-more asks for 4; if that
        // fails, pageNum stays 3 and the next load-more asks for 4 again.
        int page = refresh ? 1 : pageNum + 1;
        CommunityListParams params = new CommunityListParams();
        params.setChildPlateId(childPlateId);
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        disposables.add(Observable.fromCallable(() -> repository.getCommunityList(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (result == null || !result.isSuccess()) {
                        // A null result is reported with no message and code 0. The refresh flag
                        // tells the view which kind of load failed.
                        view.handleError(refresh, result == null ? null : result.msg, result == null ? 0 : result.status, null);
                        return;
                    }
                    pageNum = page;
                    total = result.getTotal();
                    view.setCommunityListList(refresh, result.getList());
                }, e -> {
                    if (view != null) {
                        view.handleError(refresh, e.getMessage(), 0, null);
                    }
                }));
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        // Once disposed, the composite also disposes anything added to it later, so a request made
        // after destroy never reaches the view.
        disposables.dispose();
        view = null;
    }
}

/*
 * Shows the signed-in user's lottery entries in a paged list. loadData shows a loading state and
 * refreshes; onRefresh and loadNextPage both go through requestPage, and handlePage applies each
 * result. pageNum, inherited from the base fragment, counts the last page applied. It advances
 * only after a non-empty page arrives, so a failed request can simply be repeated.
 */
package com.dravator.basic.me.fragment;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.PrizeBean;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;

import java.util.ArrayList;
import java.util.List;

import account.adapter.PrizeAdapter;
import app.adapter.BaseTypedAdapter;
import app.api.BasicApiService;
import app.http.HttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lotteries the logged-in user joined and their prizes (getMyJoinLottery), page by page, for
 * MyPrizeActivity.
 */
public class MyPrizeFragment extends BaseLRecyclerViewFragment {

    public static MyPrizeFragment newInstance() {
        return new MyPrizeFragment();
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        return new PrizeAdapter(getActivity());
    }

    @Override
    public void loadData() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestPage(true);
    }

    @Override
    public void loadNextPage() {
        requestPage(false);
    }

    private void requestPage(final boolean refresh) {
        BaseListParam params = new BaseListParam();
        // A refresh asks for page 1; otherwise the request is for pageNum + 1, with pageNum left
        // alone until that page lands. With pageNum 2, loadNextPage requests page 3.
        params.setPageNum(refresh ? 1 : pageNum + 1);
        params.setPageSize(mPageSize);
        HttpClient.getInstance().create(BasicApiService.class).getMyJoinLottery(null, params.getMap())
                .enqueue(new Callback<PrizeListResponse>() {
                    @Override
                    public void onResponse(Call<PrizeListResponse> call, Response<PrizeListResponse> response) {
                        PrizeListResponse result = response.body();
                        // The reply may arrive after the fragment has left its activity or lost
                        // its list view. In that case it is dropped, so nothing touches a detached
                        // list.
                        if (!isAdded() || recyclerView == null) {
                            return;
                        }
                        if (result == null || !result.isSuccess()) {
                            // Passes the HTTP status, plus the server message when there is a
                            // body. A network failure passes 0 and null instead.
                            handleError(response.code(), result == null ? null : result.msg);
                            return;
                        }
                        handlePage(refresh, result.getList());
                    }

                    @Override
                    public void onFailure(Call<PrizeListResponse> call, Throwable t) {
                        if (isAdded() && recyclerView != null) {
                            handleError(0, null);
                        }
                    }
                });
    }

    private void handlePage(boolean refresh, List<PrizeBean> list) {
        // A null list is treated as an empty page.
        List<PrizeBean> page = list == null ? new ArrayList<>() : list;
        if (refresh) {
            pageNum = 1;
        } else if (!page.isEmpty()) {
            pageNum++;
        }
        adapter.setItems(refresh, page);
        recyclerView.refreshComplete(page.size());
        if (page.size() < mPageSize) {
            recyclerView.setNoMore(true);
        }
        // The empty state follows the adapter's total count, not this page, so an empty later page
        // keeps earlier rows visible.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every call; the fragment adds no back handling of its own.
        return false;
    }
}

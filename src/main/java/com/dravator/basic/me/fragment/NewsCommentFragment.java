/*
 * Lists, page by page, the news comments the signed-in user has written. loadData shows loading
 * and refreshes, and refresh and next-page requests share requestPage. handlePage then updates
 * pageNum, the adapter, the list footer and the empty state. The Route path lets ARouter create
 * the fragment from that path string.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseTypedAdapter;
import app.adapter.CommentAdapter;
import app.api.BasicApiService2;
import app.http.HttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The comments the logged-in user wrote on news (getMyCommentList), page by page, for
 * MyCommentActivity and the comment tabs of MyCollectActivity.
 */
@Route(path = "/me/activity/NewsCommentFragment")
public class NewsCommentFragment extends BaseLRecyclerViewFragment {

    public static NewsCommentFragment newInstance() {
        return new NewsCommentFragment();
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        // The adapter is typed for CommentBean, the element type that handlePage passes on.
        return new CommentAdapter<CommentBean>(getActivity());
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
        // Page numbers start at 1. pageNum itself changes only in handlePage, after a successful
        // reply, never when a request is sent.
        params.setPageNum(refresh ? 1 : pageNum + 1);
        params.setPageSize(mPageSize);
        HttpClient.getInstance().create(BasicApiService2.class).getMyCommentList(params.getMap())
                .enqueue(new Callback<CommentListResult>() {
                    @Override
                    public void onResponse(Call<CommentListResult> call, Response<CommentListResult> response) {
                        CommentListResult result = response.body();
                        // The body is read first, but the reply is ignored if the fragment is no
                        // longer added or its list view is gone.
                        if (!isAdded() || recyclerView == null) {
                            return;
                        }
                        if (result == null || !result.isSuccess()) {
                            // A missing or unsuccessful body goes to handleError with the HTTP
                            // code and, when present, the server's msg.
                            handleError(response.code(), result == null ? null : result.msg);
                            return;
                        }
                        handlePage(refresh, result.getList());
                    }

                    @Override
                    public void onFailure(Call<CommentListResult> call, Throwable t) {
                        // Transport failures get code 0 and no message, provided the fragment can
                        // still show them.
                        if (isAdded() && recyclerView != null) {
                            handleError(0, null);
                        }
                    }
                });
    }

    private void handlePage(boolean refresh, List<CommentBean> list) {
        // Null becomes an empty list, so the counts and setItems never see null.
        List<CommentBean> page = list == null ? new ArrayList<>() : list;
        if (refresh) {
            pageNum = 1;
        } else if (!page.isEmpty()) {
            pageNum++;
        }
        adapter.setItems(refresh, page);
        // refreshComplete gets the received row count. A page with fewer rows than mPageSize also
        // marks the end: with mPageSize 20 and 7 comments received, the list stops offering more.
        recyclerView.refreshComplete(page.size());
        if (page.size() < mPageSize) {
            recyclerView.setNoMore(true);
        }
        // NODATA shows only when the adapter holds no rows at all after this page is applied.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

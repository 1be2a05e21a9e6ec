/*
 * Shows a paged integral detail list once the user has a bound phone. loadData prepares the shared
 * params and the presenter; with a bound phone it requests page 1, and otherwise it hides the list
 * behind a prompt. loadPage writes the page into params and calls the presenter, which replies
 * through handleIntegral or handleError. Because loadPage uses the presenter and params set up in
 * loadData, onRefresh, onLoadMore and the retry tap all rely on loadData having run first.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import adapters.IntegralAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.user.IntegralDetailPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;
import com.dravator.basic.me.R;

import app.adapter.BaseTypedAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.ToastUtils2;

import user.UserManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseLRecyclerViewFragment implements IntegralDetailWrapper.View {
    /**
     * One params object is reused across requests; after initParams only its page number and size
     * are rewritten.
     */
    public IntegralDetailParams params;
    public IntegralDetailPresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.fragment_integral;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        recyclerView.removeItemDecoration(itemDecoration);
        // Replaces the base divider with one padded by this module's dimen20, using core's height
        // and line colour.
        DividerDecoration divider = new DividerDecoration
                .Builder(context).setHeight(com.dravator.basic.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.dimen20).setColorResource(com.dravator.basic.core.R.color.common_line).build();
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        return new IntegralAdapter<>(getActivity());
    }


    @Override
    public void loadData() {
        // Injection, params and presenter are set up here rather than in initWidget, so loadPage
        // only works after this call.
        ARouter.getInstance().inject(this);
        initParams();
        if (presenter == null) {
            presenter = new IntegralDetailPresenter(getActivity(), this);
        }
        // A tap on the empty layout sets type 2 and reloads from page 1.
        emptyLayout.setOnLayoutClickListener(this::onLayoutRetry);
        // Without a bound phone no request is sent, the list is hidden, and the bind_phone_prompt
        // text is shown.
        if (UserManager.getInstance().isBindPhone()) {
            emptyLayout.setErrorType(2);
            loadPage(1);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setErrorMessage(9, getResources().getString(R.string.bind_phone_prompt));
        }
    }

    private void onLayoutRetry(View v) {
        emptyLayout.setErrorType(2);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested, and currentPage is set from the response page in handleIntegral.
        // For example, 2 requests 3 and is confirmed as 3.
        loadPage(currentPage + 1);
    }

    public final void loadPage(int pageNum) {
        if (params != null) {
            params.setPageNum(pageNum);
            // Page size is fixed at 20 in the params, separate from the base pageSize that
            // refreshComplete uses.
            params.setPageSize(20);
        }
        presenter.requestIntegral(params);
    }

    public final void initParams() {
        // Runs only once; later loadData calls keep the existing params.
        if (params == null) {
            params = new IntegralDetailParams();
            params.setPageNum(1);
            params.setPageSize(20);
        }
    }

    @Override
    public void setPresenter(IntegralDetailWrapper.Presenter presenter) {
        this.presenter = (IntegralDetailPresenter) presenter;
    }

    @Override
    public void itemClick(int position, Object item, View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean authTokenInvalid, String requestTag, int code, String message) {
        // Every error is shown as a toast; only a failure of the detail request itself switches
        // the layout to type 1.
        ToastUtils2.show(message);
        if (TextUtils.equals(requestTag, IntegralDetailLogic.class.getName())) {
            emptyLayout.setErrorType(1);
        }
    }

    @Override
    public void handleIntegral(IntegralDetailBaseResponse response) {
        // The response's page number drives both replacing and paging. pageNum 1 replaces the
        // rows, and pageNum 4 with pages 4 appends and turns load-more off.
        currentPage = response.getPageNum();
        adapter.setItems(currentPage == 1, response.getList());
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(currentPage >= response.getPages());
        if (response.getList().size() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(4);
        }
    }
}

/*
 * Pages through practice activities in the inherited refreshable list and opens an activity's
 * detail screen on tap. loadPage builds a request from pageSize and a page number.
 * handleActionList writes the returned page back into pageNum, fills the adapter, ends the refresh
 * and sets the no-more flag. handleError ends the refresh and shows either an error state or a
 * toast. As a result, pageNum moves forward only on a successful response.
 */
package com.dravator.basic.civilization.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;
import com.dravator.basic.dao.presenter.practice.ActionPracticeListPresenter;
import com.dravator.basic.dao.wrapper.practice.ActionPracticeListWrapper;

import app.adapter.BaseTypedAdapter;

import app.download.ToastUtils2;

import civilization.adapter.ActionTypeAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/civilization/ActionPracticeFragment")
public class ActionPracticeFragment extends BaseLRecyclerViewFragment implements ActionPracticeListWrapper.View {

    public ActionPracticeListWrapper.Presenter presenter;
    public ActionTypeAdapter adapter;

    public static ActionPracticeFragment newInstance() {
        Bundle args = new Bundle();
        ActionPracticeFragment fragment = new ActionPracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // Sets state 2 before the request; the handlers later replace it with 4, 9 or 1.
        emptyLayout.setErrorType(2);
        loadPage(pageNum);
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        adapter = new ActionTypeAdapter<>(context);
        // The adapter is given view type 16 before it is handed to the list.
        adapter.setViewType(16);
        return adapter;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host activity.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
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
    public void setPresenter(ActionPracticeListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleActionList(PracticeActionResponse data) {
        // The page number comes from the response, so the pageNum + 1 requested by loadMore takes
        // effect only once the server answers.
        pageNum = data.getPageNum();
        // The first argument is true only for page 1, which sets a first page apart from later
        // ones.
        listAdapter.setItems(pageNum == 1, data.getList());
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize, data.getPages());
        // For example, pageNum 3 with 3 pages turns further loading off, while pageNum 2 with 3
        // pages leaves it on.
        recyclerView.setNoMore(pageNum >= data.getPages());
        // Checked after the items are set, so an empty first page ends in state 9 rather than 4.
        if (listAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean isFlushError, String requestName, int errorCode, String message) {
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize);
        // With an empty list the error state 1 is shown; if items are already showing, only a
        // toast appears and the list stays as it was.
        if (listAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        } else {
            ToastUtils2.show(message);
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The item is cast to PraticeActionBean, and its id is sent under "action_id", the key
        // ActionDetailFragment reads.
        ARouter.getInstance()
                .build("/civilization/actionDetailActivity")
                .withString("action_id", ((PraticeActionBean) item).getId())
                .navigation();
    }

    @Override
    public void onRefresh() {
        // The reset happens before the request, so even a failed refresh leaves the next loadMore
        // asking for page 2.
        pageNum = 1;
        loadPage(1);
    }

    @Override
    public void loadMore() {
        loadPage(pageNum + 1);
    }

    /**
     * The parameter shadows the field. Only handleActionList and onRefresh change the field
     * itself.
     */
    public void loadPage(int pageNum) {
        if (presenter == null) {
            presenter = new ActionPracticeListPresenter(getContext(), this);
        }
        ListParams params = new ListParams();
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        presenter.requestActionPracticeList(params);
    }
}

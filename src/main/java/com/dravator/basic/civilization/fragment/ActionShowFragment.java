/*
 * Shows a paged list of action items and opens a detail screen for the tapped one. Every request
 * goes through loadPage, which creates the presenter on demand and asks for one page. The
 * presenter answers through handleActionShowList or handleError, and both update the shared
 * pageNumber, adapter, state view and refresh layout. The first load fetches the current
 * pageNumber; refresh and any ActionEvent from the event bus restart at page 1; load-more asks for
 * the page after pageNumber. The fragment registers on the EventBus when attached, and unregisters
 * and destroys the presenter when destroyed.
 */
package com.dravator.basic.civilization.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.ActionEvent;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.presenter.practice.ActionShowListPresenter;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowListWrapper;

import app.adapter.BaseTypedAdapter;

import civilization.adapter.ActionTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.download.ToastUtils2;

@Route(path = "/civilization/ACTION_SHOW_FRAGMENT")
public class ActionShowFragment extends BaseLRecyclerViewFragment implements ActionShowListWrapper.View {
    public ActionTypeAdapter adapter;
    public ActionShowListWrapper.Presenter listPresenter;

    @Override
    public void handleActionShowList(ActionShowResponse actionShowResponse) {
        // An empty list leaves pageNumber on the last page that had items; it clears the items
        // when the server reports page 1 and completes the refresh.
        if (actionShowResponse.getList().size() > 0) {
            // pageNumber follows the page the server reports, not the one requested, so the next
            // load-more asks for the page after it.
            this.pageNumber = actionShowResponse.getPageNum();
            // The flag is true only for page 1, which lets the adapter tell a fresh first page
            // from a later one.
            this.baseAdapter.setItems(this.pageNumber == 1, actionShowResponse.getList());
            this.stateView.setErrorType(4);
            this.refreshLayout.refreshComplete(this.pageSize, actionShowResponse.getPages());
            // Example: page 3 of 3 sets no-more, while page 2 of 3 keeps load-more enabled.
            this.refreshLayout.setNoMore(this.pageNumber >= actionShowResponse.getPages());
            // Checked after state type 4 is set, so an adapter that is still empty ends on type 9
            // instead.
            if (this.baseAdapter.getItemCount() == 0) {
                this.stateView.setErrorType(9);
                return;
            }
            return;
        }
        if (actionShowResponse.getPageNum() == 1) {
            this.baseAdapter.setItems(true, actionShowResponse.getList());
        }
        this.refreshLayout.refreshComplete(this.pageSize, actionShowResponse.getPages());
        // The final state depends on whether any items remain, which covers both a cleared first
        // page and earlier pages still on screen.
        this.stateView.setErrorType(this.baseAdapter.getItemCount() == 0 ? 9 : 4);
    }

    @Override
    public void handleError(boolean z, String str, int i, String str2) {
        // Type 4 is set first so that only the empty case below switches to type 1. When items are
        // already on screen, the last message argument is shown as a toast instead.
        this.stateView.setErrorType(4);
        this.refreshLayout.refreshComplete(this.pageSize);
        if (this.baseAdapter.getItemCount() == 0) {
            this.stateView.setErrorType(1);
        } else {
            ToastUtils2.show(str2);
        }
    }

    @Override
    public void itemClick(int i, Object obj, View view) {
        // The tapped item is cast to ActionShowBean, and only its id is passed on, under the
        // "action_id" key.
        ARouter.getInstance().build("/civilization/actionShowDetailActivity").withString("action_id", ((ActionShowBean) obj).getId()).navigation();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void loadData() {
        // Sets state type 2 while waiting, then loads whatever page pageNumber currently holds.
        this.stateView.setErrorType(2);
        loadPage(this.pageNumber);
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        ActionTypeAdapter actionTypeAdapter = new ActionTypeAdapter<>(this.context);
        this.adapter = actionTypeAdapter;
        actionTypeAdapter.setViewType(15);
        return this.adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
        // EventBus rejects a second register of the same subscriber, and onAttach can run again
        // without onDestroy in between, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IBasePresenter presenter = this.listPresenter;
        if (presenter != null) {
            // Nulling the field lets a later loadPage build a fresh presenter instead of reusing a
            // destroyed one.
            presenter.destroy();
            this.listPresenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        this.pageNumber = 1;
        loadPage(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionLikeEvent(ActionEvent actionEvent) {
        // Any ActionEvent, whatever it carries, reloads the list from page 1 on the main thread.
        this.pageNumber = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // Example: with pageNumber 2 this requests page 3. If page 3 comes back empty, pageNumber
        // stays 2 and the next load-more asks for 3 again.
        loadPage(this.pageNumber + 1);
    }

    public void loadPage(int i) {
        // The presenter may already have been injected through setPresenter; otherwise it is
        // created on first use.
        if (this.listPresenter == null) {
            this.listPresenter = new ActionShowListPresenter(getContext(), this);
        }
        // A new params object is built for each request, carrying only page size and page number.
        ActionShowParams actionShowParams = new ActionShowParams();
        actionShowParams.setPageSize(this.pageSize);
        actionShowParams.setPageNum(i);
        this.listPresenter.requestActionShowList(actionShowParams);
    }

    @Override
    public void setPresenter(ActionShowListWrapper.Presenter presenter) {
        this.listPresenter = presenter;
    }
}

/*
 * Lists bases page by page and opens a base's details after login and phone-binding checks. The
 * list can be filtered by a search key from the arguments and by a base-type filter set through
 * loadPageData. A single params object is reused across requests, so filters stay in place while
 * refresh and load-more change only the page. loadPage creates the presenter on demand and sends
 * the request, and handleBaseList or handleError update pageNumber, the adapter, the state view
 * and the refresh layout. A SubsEvent from the event bus reloads page 1.
 */
package com.dravator.basic.civilization.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.SubsEvent;
import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.response.practice.BaseListBean;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.presenter.practice.BaseListPresenter;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.practice.BaseListWrapper;

import app.adapter.BaseTypedAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.download.ToastUtils2;

import civilization.adapter.ActionTypeAdapter;

import app.ui.AppRouter;

import user.UserManager;

@Route(path = "/civilization/SubscribeListFragment")
public class SubscribeListFragment extends BaseLRecyclerViewFragment implements BaseListWrapper.View {
    /**
     * Argument key for the search text; newInstance writes it and loadData reads it.
     */
    public static final String SEARCH_KEY = "search_key";
    public ActionTypeAdapter adapter;
    public BaseListWrapper.Presenter listPresenter;
    /**
     * Created on first use and kept for the fragment's life, so a base-type filter set in
     * loadPageData also applies to later pages and refreshes.
     */
    public BaseListParams params;
    public String searchKey;

    public static SubscribeListFragment newInstance(String str) {
        // ARouter builds the fragment from its route and attaches the search key as an argument,
        // which loadData reads later.
        return (SubscribeListFragment) ARouter.getInstance().build("/civilization/SubscribeListFragment").withString(SEARCH_KEY, str).navigation();
    }

    @Override
    public void handleBaseList(BaseListResponse baseListResponse) {
        // pageNumber is taken from the response even when its list is empty. Example: with
        // pageNumber 2, an empty page 3 sets it to 3, and the next load-more asks for 4.
        this.pageNumber = baseListResponse.getPageNum();
        // The flag is true only for page 1. The search key is set as the adapter's tag on every
        // response.
        this.adapter.setItems(this.pageNumber == 1, baseListResponse.getList());
        this.adapter.setTag(this.searchKey);
        this.stateView.setErrorType(4);
        this.refreshLayout.refreshComplete(this.pageSize, baseListResponse.getPages());
        // Example: page 2 of 5 keeps load-more open, while page 5 of 5 closes it.
        this.refreshLayout.setNoMore(this.pageNumber >= baseListResponse.getPages());
        if (this.adapter.getItemCount() == 0) {
            this.stateView.setErrorType(9);
        }
        toggleSoftInput(false);
    }

    @Override
    public void handleError(boolean z, String str, int i, String str2) {
        // Type 4 is set first, then type 1 only when nothing has been loaded; otherwise the last
        // message argument is shown as a toast.
        this.stateView.setErrorType(4);
        this.refreshLayout.refreshComplete(this.pageSize);
        if (this.adapter.getItemCount() == 0) {
            this.stateView.setErrorType(1);
        } else {
            ToastUtils2.show(str2);
        }
    }

    @Override
    public void itemClick(int i, Object obj, View view) {
        // A guest is sent to login, and a logged-in user without a bound phone goes to the
        // bind-phone screen. Only a user with both sees the tapped BaseListBean's details.
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                ARouter.getInstance().build("/civilization/baseSubsDetailsActivity").withParcelable("details_result", (BaseListBean) obj).navigation();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.openLogin(this.activity);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void loadData() {
        this.stateView.setErrorType(2);
        // The search key is read here, before the first request, so loadPage can add it to params.
        this.searchKey = getArguments().getString(SEARCH_KEY);
        loadPage(this.pageNumber);
    }

    public void loadPageData(String str) {
        // Clears the current list at once, before the filtered page 1 arrives.
        this.adapter.clearItems();
        IBasePresenter presenter = this.listPresenter;
        // An existing presenter is destroyed and replaced by a fresh one; when none exists,
        // loadPage creates it.
        if (presenter != null) {
            presenter.destroy();
            this.listPresenter = new BaseListPresenter(getContext(), this);
        }
        if (this.params == null) {
            this.params = new BaseListParams();
        }
        // The filter string is stored in the shared params and kept for every later request.
        this.params.setBaseTypeArr(str);
        this.pageNumber = 1;
        loadPage(1);
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        ActionTypeAdapter actionTypeAdapter = new ActionTypeAdapter<>(this.context);
        this.adapter = actionTypeAdapter;
        actionTypeAdapter.setViewType(17);
        return this.adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
        // Guarded because EventBus rejects registering the same subscriber twice, and onAttach can
        // run again before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IBasePresenter presenter = this.listPresenter;
        if (presenter != null) {
            presenter.destroy();
            // Nulling it lets loadPage build a new presenter if a load is triggered later.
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
    public void onSubsChangeed(SubsEvent subsEvent) {
        // Any SubsEvent reloads the list from page 1 on the main thread.
        this.pageNumber = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after pageNumber, which handleBaseList set from the last response.
        loadPage(this.pageNumber + 1);
    }

    public void loadPage(int i) {
        if (this.listPresenter == null) {
            this.listPresenter = new BaseListPresenter(getContext(), this);
        }
        if (this.params == null) {
            this.params = new BaseListParams();
        }
        this.params.setPageNum(i);
        this.params.setPageSize(this.pageSize);
        // An empty search key leaves queryName as it already was on params; a non-empty one is
        // written before every request.
        if (!TextUtils.isEmpty(this.searchKey)) {
            this.params.setQueryName(this.searchKey);
        }
        // Page number, page size and any filters all travel in the same reused params object.
        this.listPresenter.requestBaseList(this.params);
    }

    @Override
    public void setPresenter(BaseListWrapper.Presenter presenter) {
        this.listPresenter = presenter;
    }
}

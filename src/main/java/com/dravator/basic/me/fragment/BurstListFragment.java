/*
 * Shows a paged list of burst items plus a button that opens the submit screen. loadData,
 * onRefresh and onLoadMore all go through loadPage, which builds MyBurstParams and hands them to a
 * presenter created on first use. The presenter answers through handleBurstListResult or
 * handleError, which fill the adapter and set the empty layout. currentPage is shared state:
 * reloads reset it to 1, and otherwise it only changes when a response reports its page number.
 * The presenter is released in onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import adapters.BurstListAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.burst.BurstListPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.adapter.BaseTypedAdapter;

import org.greenrobot.eventbus.EventBus;

import app.download.ColorParser;
import app.download.ToastUtils2;

import app.ui.AppRouter;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/me/burstFragment")
public class BurstListFragment extends BaseLRecyclerViewFragment implements BurstListWrapper.View {

    public BurstListWrapper.Presenter presenter;
    /**
     * Host activity stored in onAttach; it is the activity passed to ARouter when the submit
     * screen is opened for a result.
     */
    public Activity activity;
    @BindView(R2.id.btn_burst)
    public Button btnBurst;

    /**
     * Sets an empty arguments bundle, so getArguments returns a bundle rather than null.
     */
    public static BurstListFragment newInstance() {
        Bundle args = new Bundle();
        BurstListFragment fragment = new BurstListFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_burst_list;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        ARouter.getInstance().inject(this);
        // Both branches cast the button background to GradientDrawable, so btn_burst must have
        // that kind of background. Solemn mode forces a fixed grey, and otherwise the colour comes
        // from the theme's burst style.
        if (AppThemeInstance.getInstance().isSolemnHomeMode()) {
            GradientDrawable bg = (GradientDrawable) btnBurst.getBackground();
            bg.setColor(Color.parseColor("#888888"));
        } else {
            GradientDrawable bg = (GradientDrawable) btnBurst.getBackground();
            bg.setColor(ColorParser.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getBurst().getBtnBg()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads the list from page 1; a cancelled result leaves the rows as they
        // are.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @OnClick(R2.id.btn_burst)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_burst) {
            // Starts the submit screen with request code 1, so its result can come back for
            // onActivityResult to check.
            ARouter.getInstance().build("/me/BurstSubmitActivity").navigation(activity, 1);
        }
    }

    @Override
    public void loadData() {
        // Error type 2 is set before the request; handleBurstListResult or handleError replaces it
        // later.
        emptyLayout.setErrorType(2);
        // Reloads from page 1, so the rows are replaced rather than appended.
        currentPage = 1;
        loadPage(currentPage);
    }


    @Override
    public BaseTypedAdapter createAdapter() {
        return new BurstListAdapter<>(getContext());
    }

    @Override
    public void onRefresh() {
        // Same reset as loadData, but the empty layout is left as it is.
        currentPage = 1;
        loadPage(currentPage);
    }

    @Override
    public void onLoadMore() {
        // currentPage is not advanced here. handleBurstListResult takes the page from the
        // response, so after a failed load-more the same page is asked for again.
        loadPage(currentPage + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter after destroy means loadPage builds a new one if another request
        // is made.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void loadPage(int pageNum) {
        // Lazy creation lets any of the load paths be the first call.
        if (presenter == null) {
            presenter = new BurstListPresenter(getContext(), this);
        }
        MyBurstParams params = new MyBurstParams();
        // pageSize comes from the base fragment and is the same value handleBurstListResult passes
        // to refreshComplete.
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        presenter.requestBurstList(params);
    }

    @Override
    public void handleBurstListResult(MyBurstResult result) {
        // The response decides the page. Page 1 replaces the rows and any other page appends. For
        // example, pageNum 1 with pages 3 replaces and keeps load-more on, while pageNum 3 with
        // pages 3 appends and turns it off.
        currentPage = result.getPageNum();
        adapter.setItems(currentPage == 1, result.getList());
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize, result.getPages());
        recyclerView.setNoMore(currentPage >= result.getPages());
        // Checked after type 4 is set, so an empty list ends with type 9 instead.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean authTokenInvalid, String requestTag, int code, String message) {
        // Rows already on screen stay visible and the message is shown as a toast; only an empty
        // list switches to error type 1.
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        } else {
            ToastUtils2.show(message);
        }
    }

    @Override
    public void itemClick(int position, Object item, View v) {
        // The id is read from the adapter's list at position, not from item. It is posted in an
        // AddCountEvent before the detail page opens with it under BURST_ID.
        String id = ((BurstBean) adapter.getItems().get(position)).getId();
        EventBus.getDefault().post(new AddCountEvent(id, 42, 0));
        Bundle bundle = new Bundle();
        bundle.putString("BURST_ID", id);
        AppRouter.openPageWithBundle("/me/BurstDetailActivity", bundle);
    }

    @Override
    public void setPresenter(BurstListWrapper.Presenter presenter) {
        // An injected presenter takes the place of the one loadPage would build, because loadPage
        // only creates one while this field is null.
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

/*
 * Shows a paged list of entry records backed by EntryListPresenter. initView sets up the title and
 * the list, then asks for the current page. The presenter answers through handleEntryListResult or
 * handleError. The page number (mPageNum) and page size (mPageSize) are shared state from the base
 * class: pull-to-refresh sets the page to 1, load-more asks for mPageNum + 1, and mPageNum is
 * overwritten only from a successful response. Tapping an entry opens its URL.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.user.EntryListPresenter;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;
import com.dravator.basic.me.R2;

import app.adapter.BaseTypedAdapter;
import app.adapter.EntryAdapter;

import app.download.AppContext;
import app.download.NightModeUtils;
import app.download.ToastUtils2;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import navigation.AppNavigator;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/me/MyEntryActivity")
public class MyEntryActivity extends BaseActivity<EntryListPresenter> implements EntryListWrapper.View {


    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;
    @BindView(R2.id.recycler_view)
    public LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;
    public LRecyclerViewAdapter wrapperAdapter;
    public EntryAdapter entryAdapter;
    /**
     * Created lazily on the first request and reused after that. Only the page number and page
     * size are changed on each call.
     */
    public CloudEntryListParams listParams;

    /**
     * Static access to the base-class context, used by the anonymous item-click listener to open
     * URLs.
     */
    public static Context contextOf(MyEntryActivity activity) {
        return activity.mContext;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getContentView() {
        return com.dravator.basic.me.R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        initTitle();
        initRecyclerView();
        // Sets the empty view's state before the first request is sent. The meaning of each
        // numeric type comes from EmptyLayout.
        emptyView.setErrorType(2);
        requestPage(mPageNum);
    }

    public final void initRecyclerView() {
        // The divider colour follows night mode, choosing between two theme colours.
        int bgColor = NightModeUtils.getInstance().isNightMode() ? mActivity.getResources().getColor(R.color.color_313136) : mActivity.getResources().getColor(R.color.theme_small_bg_color);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(AppContext.getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColor(bgColor)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.common.R.string.list_footer_loading), getString(com.dravator.basic.common.R.string.list_footer_end), getString(com.dravator.basic.common.R.string.list_footer_network_error));
        // The entry adapter is created only once and reused if this method runs again. The wrapper
        // adapter is rebuilt on every call.
        if (entryAdapter == null) {
            entryAdapter = new EntryAdapter(this);
            entryAdapter.setSelectMode(true);
        }
        // The list view is given this wrapper, which holds entryAdapter, rather than entryAdapter
        // itself.
        wrapperAdapter = new LRecyclerViewAdapter(entryAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setOnRefreshListener(this::onRefresh);
        entryAdapter.setItemClickListener(new BaseTypedAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object data, View itemView) {
                // The item data is cast to CloudEntryDetailResult, so the adapter must only hold
                // that type.
                CloudEntryDetailResult cloudEntryDetailResult = (CloudEntryDetailResult) data;
                AppNavigator.openUrl(contextOf(MyEntryActivity.this), cloudEntryDetailResult.getUrl());
            }
        });
    }

    private void onRefresh() {
        reloadFirstPage();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    public final void initTitle() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("我的报名");
        leftBtn.setVisibility(View.VISIBLE);
    }


    /**
     * mPageNum is not advanced here. It changes only when a response arrives, so a failed request
     * is retried with the same number. For example, mPageNum 2 asks for page 3, and after an error
     * the next load asks for 3 again.
     */
    public final void loadNextPage() {
        requestPage(mPageNum + 1);
    }

    public final void reloadFirstPage() {
        // Resets the shared page counter before the request, so a refresh always starts again from
        // page 1.
        mPageNum = 1;
        requestPage(mPageNum);
    }

    public final void requestPage(int pageNumber) {
        if (listParams == null) {
            listParams = new CloudEntryListParams();
        }
        listParams.setPageNum(pageNumber);
        listParams.setPageSize(mPageSize);
        mPresenter.requestEntryList(listParams);
    }


    @Override
    public void setPresenter(EntryListWrapper.Presenter presenter) {
        mPresenter = (EntryListPresenter) presenter;
    }

    @Override
    public void handleEntryListResult(CloudEntryListResult cloudEntryListResult) {
        // A status other than 200 returns early, leaving the list, mPageNum and the empty view as
        // they were.
        if (cloudEntryListResult.status != 200) {
            return;
        }
        // The page number comes from the response, not from the request.
        mPageNum = cloudEntryListResult.getPageNum();
        // Tells setItems whether this is the first page, keyed on the page number the response
        // reports.
        entryAdapter.setItems(mPageNum == 1, cloudEntryListResult.getList());
        emptyView.setErrorType(4);
        recyclerView.refreshComplete(mPageSize, cloudEntryListResult.getPages());
        // There is no more to load once the reported page reaches the page count. For example,
        // page 3 of 3 gives true, and page 1 of 0 pages also gives true.
        recyclerView.setNoMore(mPageNum >= cloudEntryListResult.getPages());
        // When the adapter has no items, this empty-result state replaces the one set just above.
        if (entryAdapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean requestFavouriteList, String appInterfaceName, int code, String message) {
        // The error state is shown only when nothing is listed. Items already loaded stay on
        // screen, and the message appears as a toast.
        if (entryAdapter.getItemCount() == 0) {
            emptyView.setErrorType(1);
        }
        // Ends the refresh or load-more indicator, using the page size.
        recyclerView.refreshComplete(mPageSize);
        ToastUtils2.show(message);
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == com.dravator.basic.me.R.id.left_btn) {
            finish();
        }
    }

}

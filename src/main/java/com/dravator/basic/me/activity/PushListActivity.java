/*
 * Lists push messages in a pull-to-refresh list, one page at a time. Refresh, load-more and the
 * empty view's retry all go through requestPage, which records the page and asks the presenter.
 * showPushMessageList then adopts that page as currentPage, replaces or appends rows, and switches
 * the empty view between no-data and hidden. Errors show the network-error view only while the
 * list is empty.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.presenter.user.PushMessagePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;
import com.dravator.basic.me.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import app.adapter.BaseTypedAdapter;
import app.download.ToastUtils2;

/**
 * "My messages": the push messages sent to the member, newest first, page by page
 * (PushMessagePresenter.getPushList). Opened by the route "/me/MyMsgActivity".
 */
@Route(path = "/me/MyMsgActivity")
public class PushListActivity extends BaseActivity<PushMessagePresenter> implements PushMessageWrapper.View {

    public ImageButton leftBtn;
    public TextView titleTv;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyView;
    public PushMessageAdapter adapter;
    /** The last page shown; 0 before the first. */
    public int currentPage;

    @Override
    public int getContentView() {
        // Shares the activity_my_collect layout, so that layout must provide left_btn, title_tv,
        // recycler_view and empty_view.
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_my_message);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);
        leftBtn.setOnClickListener(v -> finish());

        adapter = new PushMessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(() -> requestPage(1));
        // Load-more asks for the page after the last one shown. For example, once page 2 is
        // displayed, the next request is page 3.
        recyclerView.setOnLoadMoreListener(() -> requestPage(currentPage + 1));
        emptyView.setOnLayoutClickListener(v -> {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestPage(1);
        });

        // On the first load the empty view shows its loading state until page 1 arrives or fails.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(1);
    }

    /**
     * Set before each request and read when the list arrives, to decide between replacing and
     * appending and to update currentPage.
     */
    private int requestedPage;

    public void requestPage(int page) {
        if (mPresenter == null) {
            return;
        }
        requestedPage = page;
        mPresenter.getPushList(page);
    }

    @Override
    public void setPresenter(PushMessageWrapper.Presenter presenter) {
        mPresenter = (PushMessagePresenter) presenter;
    }

    @Override
    public void showPushMessageList(List<PushMsgChildEntity> data, boolean hasMore) {
        // A page of 1 or less replaces all rows, while later pages append. For example,
        // requestedPage 3 adds rows under pages 1 and 2.
        currentPage = requestedPage;
        adapter.setItems(requestedPage <= 1, data);
        // Ends the pull-to-refresh or load-more indicator, passing the base class's page size.
        recyclerView.refreshComplete(mPageSize);
        // The server's hasMore flag decides whether the footer offers more pages.
        recyclerView.setNoMore(!hasMore);
        emptyView.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void hideLoading() {
        // Stops the indicator without touching the rows or the empty view.
        recyclerView.refreshComplete(mPageSize);
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // Rows already shown are kept on failure. The error view, whose click retries page 1,
        // appears only when nothing is listed.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        ToastUtils2.show(message);
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own onDestroy runs.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /** One row a message: its title and when it was sent. */
    public static class PushMessageAdapter extends BaseTypedAdapter<PushMsgChildEntity, XYBaseViewHolder> {

        /**
         * Uses a single view type and one row layout for every message.
         */
        public PushMessageAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemType(int position) {
            return 0;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_push_message;
        }

        @Override
        public void convertItem(XYBaseViewHolder holder, int position, PushMsgChildEntity item) {
            ((TextView) holder.getView(R.id.tv_push_title)).setText(item.getTitle());
            ((TextView) holder.getView(R.id.tv_push_time)).setText(item.getCreatetime());
        }
    }
}

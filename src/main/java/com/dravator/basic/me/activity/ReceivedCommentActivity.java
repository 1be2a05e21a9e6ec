/*
 * Pages through comments the member received, fetched by one of three presenter calls chosen by
 * selectType. requestPage sends pageNum and pageSize and records the page. All three result
 * handlers pass their list to showPage, which decides between replacing and appending and infers
 * from the page's size whether more pages exist. The adapter takes both CommentBean and
 * PostCommentData rows and shows the same three fields from either.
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
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.user.ReceivedCommentPersenter;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;
import com.dravator.basic.me.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseTypedAdapter;
import app.download.ToastUtils2;

/**
 * Comments other people left for the member ("/me/ReceivedCommentActivity"), page by page. The
 * "selectType" extra, the tab MyCollectActivity was on, picks the list: 0 news, 1 media posts,
 * 2 strait-circle posts.
 */
@Route(path = "/me/ReceivedCommentActivity")
public class ReceivedCommentActivity extends BaseActivity<ReceivedCommentPersenter> implements ReceivedCommentWrapper.View {

    /**
     * These values are matched against selectType in requestPage. Any other value falls to the
     * news request.
     */
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_STRAIT_CIRCLE = 2;

    public int selectType;
    public ImageButton leftBtn;
    public TextView titleTv;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyView;
    public ReceivedCommentAdapter adapter;
    /** The last page shown; 0 before the first. */
    public int currentPage;
    private int requestedPage;

    @Override
    public int getContentView() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        // A missing extra means news.
        selectType = getIntent().getIntExtra("selectType", TYPE_NEWS);
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_received_comment);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);
        leftBtn.setOnClickListener(v -> finish());

        adapter = new ReceivedCommentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(() -> requestPage(1));
        recyclerView.setOnLoadMoreListener(() -> requestPage(currentPage + 1));
        emptyView.setOnLayoutClickListener(v -> {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestPage(1);
        });
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(1);
    }

    public void requestPage(int page) {
        if (mPresenter == null) {
            return;
        }
        requestedPage = page;
        MyCommentsParams params = new MyCommentsParams();
        // pageNum counts from 1. pageSize is the same mPageSize that showPage later compares
        // against to detect the last page.
        params.getMap().put("pageNum", String.valueOf(page));
        params.getMap().put("pageSize", String.valueOf(mPageSize));
        if (selectType == TYPE_MEDIA) {
            mPresenter.requestMediaReceivedCommentList(params);
        } else if (selectType == TYPE_STRAIT_CIRCLE) {
            mPresenter.requestStraitCircleReceivedCommentList(params);
        } else {
            mPresenter.requestReceivedCommentList(params);
        }
    }

    private void showPage(List<?> list) {
        // A null list becomes an empty page. Copying into a List of Object lets news, media and
        // circle comments share one adapter.
        List<Object> page = list == null ? new ArrayList<>() : new ArrayList<>(list);
        boolean refresh = requestedPage <= 1;
        // A load-more that returns nothing leaves currentPage unchanged. For example, if
        // currentPage is 2 and page 3 comes back empty, it stays 2 and the next load-more asks for
        // page 3 again. A refresh always sets it.
        if (refresh || !page.isEmpty()) {
            currentPage = requestedPage;
        }
        adapter.setItems(refresh, page);
        recyclerView.refreshComplete(mPageSize);
        // Fewer rows than the page size marks the end. With a page size of 10, seven rows stop
        // load-more; exactly 10 allow one more request, which may come back empty.
        recyclerView.setNoMore(page.size() < mPageSize);
        emptyView.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setPresenter(ReceivedCommentWrapper.Presenter presenter) {
        mPresenter = (ReceivedCommentPersenter) presenter;
    }

    @Override
    public void handleReceivedCommentList(CommentListResult result) {
        // The response object itself must be non-null. Only a null list inside it is handled, by
        // showPage.
        showPage(result.getList());
    }

    @Override
    public void handleMediaReceivedCommentList(MediaCommentListResponse response) {
        showPage(response.getList());
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse response) {
        showPage(response.getList());
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // Stops the indicator so the list can be pulled again. Rows already shown stay.
        recyclerView.refreshComplete(mPageSize);
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        ToastUtils2.show(message);
    }

    /** One row a comment: who wrote it, what, and when (news/media CommentBean or a circle PostCommentData). */
    public static class ReceivedCommentAdapter extends BaseTypedAdapter<Object, XYBaseViewHolder> {

        public ReceivedCommentAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemType(int position) {
            return 0;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_received_comment;
        }

        /**
         * Items of any other type leave all three values null, so the row shows empty text.
         */
        @Override
        public void convertItem(XYBaseViewHolder holder, int position, Object item) {
            String name = null;
            String content = null;
            String time = null;
            if (item instanceof CommentBean) {
                CommentBean bean = (CommentBean) item;
                name = bean.getUserName();
                content = bean.getContent();
                time = bean.getCreateTime();
            } else if (item instanceof PostCommentData) {
                PostCommentData data = (PostCommentData) item;
                // Circle comments take the author's name from replyName.
                name = data.getReplyName();
                content = data.getContent();
                time = data.getCreatetime();
            }
            ((TextView) holder.getView(R.id.tv_received_name)).setText(name);
            ((TextView) holder.getView(R.id.tv_received_content)).setText(content);
            ((TextView) holder.getView(R.id.tv_received_time)).setText(time);
        }
    }
}

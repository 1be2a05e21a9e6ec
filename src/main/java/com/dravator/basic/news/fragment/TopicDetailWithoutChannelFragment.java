/*
 * Shows the article list of a topic that has no sub-channels and pages through it ten items at a
 * time. The arguments carry the topic, and may also carry the topic JSON that was already loaded.
 * When that JSON holds a content list, it is shown as page 1 without any request. Otherwise
 * requestPage asks the presenter, and the result comes back through handleTopicDetailJson or
 * handleError. showPage is the only method that moves pageNum forward, and it also switches the
 * empty view between empty and hidden.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.ui.AppRouter;

/**
 * Articles of a topic that has no sub-channels (TopicDetailActivity with isChild 0): the first page comes with the
 * topic JSON the activity loaded; scrolling to the end asks for the next page of the same topic.
 */
@Route(path = "/news/TopicDetailWithoutChannelFragment")
public class TopicDetailWithoutChannelFragment extends BaseFragment implements TopicDetailWrapper.View,
        BaseTypedAdapter.OnItemClickListener2<Object> {

    /**
     * Page size used both in the request and to decide whether more pages remain.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.recyclerview)
    public LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyLayout emptyView;

    public TopicDetailResult topicDetail;
    public TopicDetailJsonResponse topicDetailJsonResponse;
    public String channelId;
    public String channelName;

    public NewsListAdapter2 adapter;
    public TopicDetailWrapper.Presenter presenter;
    /**
     * The next page to request. It starts at 1, and only showPage increases it, when a page is not
     * empty.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.news_fragment_topic_without_channel;
    }

    @Override
    public void initBundle(Bundle bundle) {
        // With no arguments every field stays null, so initData goes on to requestPage, which then
        // shows NODATA because topicDetail is null.
        if (bundle != null) {
            topicDetail = bundle.getParcelable("topicDetail");
            topicDetailJsonResponse = bundle.getParcelable("topicDetailJsonResponse");
            channelId = bundle.getString("channelId");
            channelName = bundle.getString("channelName");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        adapter = new NewsListAdapter2(getContext());
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Pull-to-refresh is turned off. The only way to fetch data is the load-more listener at
        // the end of the list, plus a tap on the empty view, which shows the loading state and
        // requests pageNum again.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(this::requestPage);
        emptyView.setOnLayoutClickListener(v -> {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestPage();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A JSON reply that has no content list counts as absent, and the first page is then
        // fetched over the network.
        if (topicDetailJsonResponse != null && topicDetailJsonResponse.getContentList() != null) {
            showPage(topicDetailJsonResponse.getContentList());
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestPage();
        }
    }

    /** Asks for page pageNum of the topic's articles. */
    public void requestPage() {
        if (topicDetail == null) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }
        // The presenter is created on the first request and reused for every later page.
        if (presenter == null) {
            presenter = new TopicDetailPresenter(getContext(), this);
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setTopicId(topicDetail.getId());
        params.setDetailJsonPath(topicDetail.getDetailJsonPath());
        params.setPageNum(pageNum);
        params.setPageSize(PAGE_SIZE);
        presenter.requestTopicDetail(params);
    }

    /**
     * Example: on page 1 with ten items, setItems replaces the list, load-more stays enabled and
     * pageNum becomes 2. If the next page brings 7 items, they are added to the list, setNoMore
     * turns load-more off and pageNum becomes 3. If a page comes back empty, pageNum stays where
     * it was.
     */
    public void showPage(List<NewsItemBean> list) {
        recyclerView.refreshComplete(PAGE_SIZE);
        adapter.setItems(pageNum == 1, list);
        recyclerView.setNoMore(list.size() < PAGE_SIZE);
        if (!list.isEmpty()) {
            pageNum++;
        }
        // This is decided after setItems, so when a later page is empty but earlier items are
        // still shown, the list stays visible.
        emptyView.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleTopicDetail(NewsDetailResult data) {
        // The news-detail form of a topic carries no article page.
        recyclerView.refreshComplete(PAGE_SIZE);
        // This reply ends paging, and the empty view shows NODATA only if no article was ever
        // shown.
        recyclerView.setNoMore(true);
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse response) {
        List<NewsItemBean> list = response == null ? null : response.getContentList();
        // A null reply or a null content list is turned into an empty page, so showPage never gets
        // null.
        showPage(list == null ? new java.util.ArrayList<>() : list);
    }

    @Override
    public void handleError(boolean success, String action, int code, String msg) {
        recyclerView.refreshComplete(PAGE_SIZE);
        // When items are already shown, a failed page only stops the loading footer. The list
        // stays, and scrolling again can retry.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(TopicDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(int position, Object item, android.view.View itemView) {
        // Items that are not NewsItemBean are ignored.
        if (item instanceof NewsItemBean) {
            AppRouter.openNewsItem(getContext(), (NewsItemBean) item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and set to null, so it is not used after the fragment is
        // gone.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}

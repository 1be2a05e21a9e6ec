/*
 * Lists short-video search results for one key in a two-column grid with pull-to-refresh and
 * load-more. loadData creates the presenter and calls getData, which requests page pageNum; the
 * presenter answers through handleChannelAllContentsResult or handleError. A result fills the
 * adapter and sets the no-more footer and the empty state, and updateEmptyState advances pageNum
 * so the next load-more asks for the following page; onRefresh resets it to 1. Playback is
 * released when a playing cell scrolls away or the fragment stops being visible, and a back press
 * leaves fullscreen first.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import audio.AudioControl;

import app.adapter.BaseTypedAdapter;
import app.adapter.ShortVideoImgAdapter;

import java.util.ArrayList;
import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.player.VideoPlaybackManager;

import app.ui.AppRouter;
import app.ui.ListDividers;

public class ClassifySearchShortVideoFragment extends BaseLRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    /**
     * Created lazily in loadData or set through setPresenter; destroyed and cleared in onDestroy.
     */
    public SearchNewsFragmentWrapper.Presenter presenter;
    /**
     * Total from the last result; updateEmptyState compares it with the adapter's item count to
     * stop load-more.
     */
    public int totalCount;
    public int totalPages;
    /**
     * Holds only the items of the latest page, not the whole list; updateEmptyState and the
     * properties error path may hand it to the adapter.
     */
    public List<NewsItemBean> newsList = new ArrayList<>();
    public String searchKey;

    public static ClassifySearchShortVideoFragment newInstance(String searchKey) {
        ClassifySearchShortVideoFragment fragment = new ClassifySearchShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("search_key", searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize);


        totalCount = newsContentResult.getTotal();
        //计算页码数
        totalPages = newsContentResult.getTotal() / pageSize;
        if (totalPages * pageSize < newsContentResult.getTotal()) {
            totalPages++;
        }
        boolean successLoadNews = true;
        // A null or empty list takes the else branch, which leaves pageNum unchanged.
        if (newsContentResult.getList() == null || newsContentResult.getList().size() <= 0) {
            successLoadNews = false;
        }
        if (successLoadNews) {
            newsList.clear();
            newsList.addAll(newsContentResult.getList());
            boolean refreshOrPagesCheck = pageNum == 1;

            adapter.setItems(refreshOrPagesCheck, newsContentResult.getList());
            // The footer switches to no-more when the page just loaded matches the page count text
            // in the result, for example pageNum 3 and "3".
            recyclerView.setNoMore( String.valueOf(pageNum).equals(newsContentResult.getPages()));
            updateEmptyState(newsContentResult);
        } else {
            recyclerView.refreshComplete(pageSize);
            emptyLayout.setErrorType(4);
            // Error type 17 appears only when nothing at all is listed, neither items nor header
            // views; otherwise only an empty first page turns on no-more.
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(17);
            } else {
                if (pageNum == 1) {
                    recyclerView.setNoMore(true);
                }
            }

        }
    }




    /**
     * Joins the non-empty item ids with commas. The rest runs only when no item in the page has an
     * id. pageNum advances after every page that held items.
     */
    public final void updateEmptyState(NewsContentResult newsContentResult) {
        StringBuilder nStr = new StringBuilder();
        for (NewsItemBean news : newsContentResult.getList()) {
            if (!TextUtils.isEmpty(news.getId())) {
                nStr.append(news.getId()).append(",");
            }
        }
        if (nStr.length() > 0) {
            nStr.substring(0, nStr.length() - 1);
        }
        if (TextUtils.isEmpty(nStr.toString())) {
            emptyLayout.setErrorType(4);

            // With no items kept or listed, error type 9 is shown; otherwise the kept page goes to
            // the adapter and is dropped from newsList.
            if(newsList.size()==0  && adapter.getItemCount() == 0){
                emptyLayout.setErrorType(9);
            }else{
                adapter.setItems(pageNum == 1, newsList);
                newsList.clear();
            }

            // Load-more stops once the adapter holds as many items as the reported total, e.g. 20
            // of 20.
            if(adapter.getItemCount()>=totalCount){
                recyclerView.setNoMore(true);
            }

        }
        pageNum++;
    }


    @Override
    public void handleError(boolean done, String id, int code, String msg) {
        // The id names the logic class whose request failed, matched ignoring case.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(id)) {
            super.handleError(code, msg);
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(id)) {
            // A properties failure still shows the page kept in newsList, so the list is not left
            // blank.
            recyclerView.refreshComplete(pageSize);
            if (newsList != null && !newsList.isEmpty()) {
                emptyLayout.setErrorType(4);
                adapter.setItems(pageNum == 1, newsList);
            }
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The whole loaded list goes to the router together with the tapped position.
        AppRouter.openShortVideoList((ArrayList) adapter.getItems(), position, "", "");
    }

    @Override
    public void loadData() {
        // Kept across reloads; only onDestroy clears it.
        if (this.presenter == null) {
            this.presenter = new SearchNewsFragmentPresenter(mContext, this);
        }
        // Expects the arguments set by newInstance.
        searchKey = getArguments().getString("search_key");
        this.emptyLayout.setErrorType(2);
        getData();
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        if (adapter == null) {
            adapter = new ShortVideoImgAdapter(mContext);
        }
        return adapter;

    }

    @Override
    public void initViews() {
        // Two cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);


        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        // The list shows the wrapper, not the typed adapter; its header count is checked when a
        // page comes back empty.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        itemDecoration = ListDividers.createLineDivider(mContext);
        recyclerView.addItemDecoration(itemDecoration);


        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(
                R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Load-more calls getData with the pageNum that the last page holding items advanced.
        recyclerView.setOnLoadMoreListener(() -> {
            onLoadMore();
        });

        recyclerView.setOnRefreshListener(() -> {
            refreshList();
        });

        // Tapping the empty layout restarts from page 1.
        emptyLayout.setOnLayoutClickListener(v -> onRefresh());
        viewsInitialized = true;

        // When a cell holding a playing video leaves the window, playback is released, unless that
        // player or another one is in fullscreen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                    XYVideoPlayer gsyVideoPlayer = view.findViewById(R.id.video_view);
                if (gsyVideoPlayer != null && !gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                    if (VideoPlaybackManager.isFullscreenShown(activity)) {
                        return;
                    }else {
                        if (gsyVideoPlayer.isInPlayingState()) {
                            VideoPlaybackManager.releaseVideoPlayback();
                        }
                    }
                }
            }
        });

    }



    private void refreshList() {
        onRefresh();
    }

    public void onLoadMore() {
        loadNextPage();
    }


    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when VideoPlaybackManager.exitFullscreenIfShown reports
        // true.
        if (VideoPlaybackManager.exitFullscreenIfShown(mContext)) {
            return true;
        }else{
            return false;
        }
    }

    public final void getData() {
        // The type goes out as the string "13"; page number, page size and theme colour come from
        // the fragment's current state.
        ClassifySearchNewsParam param = new ClassifySearchNewsParam(String.valueOf(13), searchKey);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        presenter.requestNewsListByType(param);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadData builds a new presenter if the fragment is loaded again.
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and the no-more footer before requesting the first page again.
        pageNum = 1;
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    public void loadNextPage() {
        getData();
    }


    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When hidden, playback stops unless background audio is on.
        if (!getUserVisibleHint() && !AudioControl.isBackgroundAudioOn()) {
            VideoPlaybackManager.releaseVideoPlayback();
        }

    }
}

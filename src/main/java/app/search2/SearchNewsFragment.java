/*
 * Searches news of one content type for a keyword, shows the paged results, and refreshes audio
 * rows when playback changes. initData creates a SearchNewsFragmentPresenter unless setPresenter
 * already supplied one. It then reads the keyword and contentType from the arguments and calls
 * getData, and refresh and load-more call getData again. The presenter reports back through
 * handleChannelAllContentsResult or handleError, and onDestroy destroys the presenter and drops
 * it.
 */
package app.search2;

import android.os.Bundle;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import app.adapter.NewsListAdapter2;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseNewsListFragment;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;

public class SearchNewsFragment extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {

    public SearchNewsFragmentWrapper.Presenter presenter;
    public NewsListAdapter2 newsAdapter;

    public List<NewsItemBean> newsList = new ArrayList<>();
    public String keyword;
    public String contentType;

    /**
     * Both values are stored in the arguments, where initData reads them back; without arguments
     * no request is made.
     */
    public static SearchNewsFragment newInstance(String keyword, String contentType) {
        SearchNewsFragment fragment = new SearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", keyword);
        bundle.putString("contentType", contentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void audioChange(AudioPlayChangeEvent playChangeEvent) {
        // Only events whose page hash matches this fragment's hashCode are handled. Every row is
        // then notified with the PAYLOAD_AUDIO payload for a partial update.
        if (playChangeEvent != null && playChangeEvent.getPageIdentityHashCode() == hashCode()) {
            newsAdapter.notifyItemRangeChanged(0, newsAdapter.getItemCount(), NewsListAdapter2.PAYLOAD_AUDIO);
        }
    }

    /**
     * Builds the request from contentType, keyword, the inherited pageNum and pageSize, and the
     * theme colour hex. It calls presenter directly, so it must run between initData and
     * onDestroy, which sets presenter to null.
     */
    public final void getData() {
        ClassifySearchNewsParam classifySearchNewsParam = new ClassifySearchNewsParam(contentType, keyword);
        classifySearchNewsParam.setPageNum(pageNum);
        classifySearchNewsParam.setPageSize(pageSize);
        classifySearchNewsParam.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        presenter.requestNewsListByType(classifySearchNewsParam);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        // noMoreData is set from the result before its list is handed to handleNewsList.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // newsAdapter is the inherited adapter cast to NewsListAdapter2, and audioChange and
        // handleError both use it.
        newsAdapter = (NewsListAdapter2) adapter;
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, SearchNewsFragment.this);
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        keyword = getArguments().getString("search_key");
        contentType = getArguments().getString("contentType");
        showLoading();
        getData();
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorCode, String errorMsg) {
        // Only errors tagged with the GetChannelAllContentsLogic class name, compared
        // case-insensitively, change the view. If rows are already shown the empty layout is
        // hidden; otherwise the no-content view is shown.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(tag)) {
            if (newsAdapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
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
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }
}

/*
 * Shows a vertical list of on-air live items separated by horizontal dividers. If the arguments
 * carry a prepared list, it is shown at once. Otherwise, and on every refresh or load more, the
 * presenter is asked for a page of the list. showLiveList is where results reach the adapter,
 * replacing them on refresh and appending them otherwise. Errors fall back to the no-content view
 * only while the list is still empty.
 */
package app.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.base.BaseNewsListFragment;
import app.ui.AppRouter;
import adapters.LiveNewListAdapter;
import helper.LiveAdvanceHelper;

@Route(path = "/news/fragment/LiveNewOnListFragment")
public class LiveNewOnListFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {

    /**
     * Read from the optional arguments. It is not used by the code below.
     */
    public ChannelBean channel;
    /**
     * Optional list passed in the arguments. If present, it is shown without a network request at
     * start.
     */
    public List<LiveNewBean> liveOnList;

    public LiveNewAppointWrapper.Presenter presenter;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {

        // Divider height, side margin and drawable all come from resources.
        return new HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen12)
                .drawable(R.drawable.shape_divider).build();
    }


    @Override
    public void initBundle(Bundle args) {
        super.initBundle(args);
        if (args != null) {
            channel = args.getParcelable("channel");
            // getParcelableArrayList gives null when the key is absent, and initData treats that
            // the same as an empty list.
            liveOnList = args.getParcelableArrayList("liveOnList");
        }
    }



    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewListAdapter();
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);

        presenter = new LiveNewAppointmentPresenter(context, this, this);

        // With preloaded items, no request is sent at start. The first network load then waits for
        // a refresh or load more.
        if (liveOnList == null || liveOnList.isEmpty()) {
            loadLiveList();
        } else {
            showLiveList(liveOnList);
        }


    }



    public final void loadLiveList() {
        // The same paged request is used for both refresh and load more. The two trailing
        // arguments are fixed.
        presenter.requestLiveList(pageNum, pageSize, 2, 2);
    }


    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {

    }

    @Override
    public void handleDoAdvance(int promoteId, int type) {
        LiveAdvanceHelper.handleDoAdvance(this, promoteId, type);
    }

    @Override
    public void handleError(boolean listEmpty, String cacheHint, int errCode, String errMsg) {
        finishRefreshLayout();
        // Items already listed are kept after an error. The no-content view appears only if the
        // adapter holds nothing.
        if (adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 newsLiveMergeData) {
        // Merged results are handed on whole to LiveAdvanceHelper with this fragment.
        LiveAdvanceHelper.handleLiveMergeResult(this, newsLiveMergeData);
    }


    @Override
    public void handleLiveResult(NewsContentResult2 data) {
        finishRefreshLayout();
        // A null result adds nothing and leaves the current list as it is.
        if (data != null) {
            showLiveList(data.getList());
        }
    }

    public void showLiveList(List<LiveNewBean> newsItems) {
        hideEmptyLayout();
        finishRefreshLayout();
        // A non-empty page replaces the list on refresh and is appended on load more. An empty
        // page clears the list and shows no-content on refresh, and changes nothing on load more.
        if (newsItems != null && !newsItems.isEmpty()) {
            if (isRefresh) {
                adapter.setList(newsItems);
            } else {
                adapter.addData(newsItems);
            }
        } else {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if(adapter.getItemCount()==0) {
                    showNoContent();
                }
            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadLiveList();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadLiveList();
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
    public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // There is no super call here, so base-class click handling is skipped. The cast assumes
        // LiveNewBean items.
        LiveNewBean newsItem = (LiveNewBean) baseQuickAdapter.getItem(position);

        AppRouter.openLiveNews(context, newsItem);
    }

}

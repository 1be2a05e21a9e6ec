/*
 * Shows a paged, pull-to-refresh list of live news items, either from a list handed in through the
 * arguments bundle or fetched through a LiveAppointmentPresenter. initBundle reads the channel and
 * any preset list, and initData relies on those fields when it creates the presenter and decides
 * whether to show the preset list or request page data. Refresh and load-more both go through
 * loadLiveList. Results come back in handleLiveResult or handleError, and both end the refresh
 * animation. The inherited isRefresh flag decides whether a page replaces the list or is appended
 * to it.
 */
package app.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.LiveNewsListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.base.BaseNewsListFragment;
import app.ui.AppRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/news/fragment/LiveOnListFragment")
public class LiveOnListFragment extends BaseNewsListFragment implements LiveAppointWrapper.View {

    /**
     * Preset items from the "liveOnList" bundle entry; when null or empty, initData requests data
     * instead.
     */
    public List<NewsItemBean> liveNewsList;

    /**
     * Optional channel from the bundle; when present, clicks pass its id and name along with the
     * item.
     */
    public ChannelBean channel;

    public LiveAppointWrapper.Presenter presenter;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen12)
                .drawable(R.drawable.shape_divider)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewsListAdapter();
    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // Called before the null check so the refresh or load-more spinner stops even when no
        // result arrives.
        finishRefreshLayout();

        if (result != null) {
            handleNewsList(result.getList());
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        if (bundle != null) {
            channel = bundle.getParcelable("channel");
            liveNewsList = bundle.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        presenter = new LiveAppointmentPresenter(context, this, this);

        // Show the passed-in list if there is one, otherwise load it
        if (liveNewsList != null && !liveNewsList.isEmpty()) {
            handleNewsList(liveNewsList);
        } else {
            loadLiveList();
        }
    }

    public final void loadLiveList() {
        presenter.requestLiveList(pageNum, pageSize, 2, 2);
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        // An empty page clears the list only on refresh; an empty load-more page leaves the shown
        // items as they are.
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());

                // Count is read after clearing, so the no-content view appears only when nothing
                // at all is left in the adapter.
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
            return;
        }
        // Applied to the incoming page before it is set or appended.
        distinct(list);
        if (isRefresh) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void handleError(boolean isRefresh, String code, int errorCode, String msg) {
        finishRefreshLayout();
        // A failed load-more keeps the current items, and a failed refresh shows no-content only
        // when the list is already empty.
        if (isRefresh && adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after destroy means a repeated onDestroy skips the second destroy call.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        NewsItemBean item = (NewsItemBean) baseQuickAdapter.getItem(i);
        if (channel == null) {
            AppRouter.openNewsItem(context, item);
        } else {
            AppRouter.openNewsItemWithChannelInfo(context, item, null, channel.getId(), channel.getName());
        }
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // The super call comes first and runs before the request, so its handling of paging state
        // happens before loadLiveList reads pageNum.
        super.onLoadMore(refreshLayout);
        loadLiveList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadLiveList();
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {
    }
}

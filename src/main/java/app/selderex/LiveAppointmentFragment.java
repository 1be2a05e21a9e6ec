/*
 * Shows a paged list of live-stream news items, each row with an appointment toggle. A
 * LiveAppointmentPresenter makes the requests, and a LocalDataCache stores the appointment ids on
 * the device. initData either shows a bundled preview list or asks the presenter for a page, and
 * refresh, load-more and empty-layout taps all go through requestList. Results come back through
 * handleLiveResult into loadItems, which removes duplicates and then replaces or appends adapter
 * data depending on isRefresh. Tapping a row's iv_operate view sends doAdvance or cancelAdvance,
 * and the presenter's callbacks update the local cache and rebind that row.
 */
package app.selderex;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import account.adapter.LiveAppointmentAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.me.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import merge.LiveMergeHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.base.BaseRecyclerFragment;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;



import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.repository.LocalDataCache;

import app.ui.AppRouter;

/**
 * @description: 直播预约
 **/
@Route(path = "/me/fragment/LiveAppointmentFragment")
public class LiveAppointmentFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding>
        implements OnItemChildClickListener, LiveAppointWrapper.View {
    /**
     * Read from the "type" bundle argument; it picks the adapter variant and the arguments
     * requestList sends, so it must be set before getRecyclerAdapter and initData run.
     */
    public int type;
    public LiveAppointWrapper.Presenter presenter;
    /**
     * Position of the last opened row, or -1 when no row is waiting to be resynced in onResume.
     */
    public int clickedPosition = -1;

    public LocalDataCache appointManager;
    public List<NewsItemBean> previewList;//用来做预览的直播列表

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type");
            // A non-empty preview list lets initData skip the first network request.
            previewList = bundle.getParcelableArrayList("livePreviewList");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The cache and presenter are created only here, so click handlers and requestList rely on
        // initData having run first.
        appointManager = new LocalDataCache(context);
        emptyLoad.showLoading();
        presenter = new LiveAppointmentPresenter(context, this, this);
        // Example: a bundle with three preview items shows them at once with no request, while a
        // null or empty list triggers requestList for the current pageNum.
        if (previewList == null || previewList.isEmpty()) {
            requestList();
        } else {
            emptyLoad.hideLoading();
            loadItems(previewList);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveAppointmentAdapter(context, type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout rl) {
        super.onLoadMore(rl);
        requestList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout rl) {
        super.onRefresh(rl);
        requestList();
    }

    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        requestList();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .colorResId(R.color.color_ee)
                .build();
    }

    @Override
    public void handleCancelAdvance(int position) {
        // The presenter reports success with the adapter position, and the row's live id is read
        // back from the adapter. The id is dropped from the local cache, then the row gets a
        // partial rebind with payload 666.
        String id = ((NewsItemBean) adapter.getItem(position)).getLiveBean().getId();
        appointManager.removeAppointment(id);
        ToastUtils.showShort("已取消预约");
        adapter.notifyItemChanged(position, 666);
    }

    @Override
    public void handleDoAdvance(int position) {
        String id = ((NewsItemBean) adapter.getItem(position)).getLiveBean().getId();
        appointManager.saveAppointment(id);
        adapter.notifyItemChanged(position, 666);
        ToastUtils.showShort("预约成功");
    }

    @Override
    public void handleError(boolean refresh, String er, int retCode, String msg) {

    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // A null result is treated as an empty last page. The empty view is shown, load-more is
        // disabled, and loadItems clears the list only if this was a refresh.
        if (result == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            noMoreData(true);
            loadItems(null);
        } else {
            emptyLoad.hideLoading();
            noMoreData(result.noMoreData());
            loadItems(result.getList());
        }
        showNoContentIfEmpty();
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData data) {
        // Merging is handed to LiveMergeHelper, which receives this fragment.
        LiveMergeHelper.merge(this,data);
    }

    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and nulled here, and requestList and the click handlers
        // dereference it, so they must not run after onDestroy.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_operate) {
            // For users who are not logged in, the tap does nothing here.
            if (AppRouter.isNotLoggedIn()){
                return;
            }
            NewsItemBean item = (NewsItemBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            NewsLiveBean liveBean = item.getLiveBean();
            if (liveBean == null) return;
            // A row counts as booked if the server flag is 1 or the local cache holds its id.
            // Example: with flag 0 and the id not cached, the flag becomes 1 and doAdvance is
            // sent; with flag 1, cancelAdvance is sent and the flag becomes 0. The flag changes
            // before any callback arrives, so a second tap sees the new state.
            if (liveBean.getIsAppointment() != 1 && !appointManager.isAppointed(liveBean.getId())) {
                liveBean.setIsAppointment(1);
                presenter.doAdvance(liveBean.getId(), position);
            } else {
                presenter.cancelAdvance(liveBean.getId(), position);
                liveBean.setIsAppointment(0);
            }
        }
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(9);
    }

    public final void showNoContentIfEmpty() {
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        AppRouter.openNewsItem(context, item);
        // Remembered so onResume can resync this row's appointment flag when the opened page
        // returns.
        clickedPosition = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Rebinds every data row after the headers with a payload, so all rows are redrawn for the
        // new login state.
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), 666);
    }

    /**
     * Items shown since the last refresh; a match is decided by NewsItemBean equals and hashCode.
     */
    public Set<NewsItemBean> seenItems;
    public final void loadItems(List<NewsItemBean> items) {
        hideEmptyLayout();
        finishRefreshLayout();
        // An empty page during load-more leaves the current rows in place, while during refresh it
        // clears the list and shows the no-content view.
        if (items == null || items.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
            return;
        }
        // Duplicates are removed from the incoming list in place, so the adapter receives the
        // filtered list.
        distinct(items);
        if (isRefresh) {
            adapter.setList(items);
        } else {
            adapter.addData(items);
        }
    }

    public final void distinct(List<NewsItemBean> items) {
        if (items == null || items.isEmpty()) return;
        // The set is created or cleared only on refresh, so a load-more page is checked against
        // everything shown since then. Example: page 1 [A, B], then page 2 [B, C] leaves page 2 as
        // [C], and a later refresh of [A] starts from an empty set and keeps A.
        if (isRefresh){
            if (seenItems == null){
                seenItems = new HashSet<>();
            }else {
                seenItems.clear();
            }
        }
        final Iterator<NewsItemBean> iterator = items.iterator();
        NewsItemBean next;
        while (iterator.hasNext()){
            next = iterator.next();
            // Duplicates within one page are dropped too, because each kept item enters the set as
            // it passes.
            if (seenItems.contains(next)){
                iterator.remove();
                continue;
            }
            seenItems.add(next);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (clickedPosition != -1) {
            NewsItemBean item = (NewsItemBean) adapter.getItem(clickedPosition);
            if (item != null) {
                NewsLiveBean liveBean = item.getLiveBean();
                if (liveBean != null) {
                    // The local cache decides the flag: 1 if the id is cached, otherwise 0. The
                    // row is then rebound.
                    liveBean.setIsAppointment(appointManager.isAppointed(liveBean.getId()) ? 1 : 0);
                    adapter.notifyItemChanged(clickedPosition, 666);
                }
            }
            clickedPosition = -1;
        }
    }

    public final void requestList() {
        // Page size is 60 for type 2 and 10 otherwise, and the third argument is 2 only for type
        // 1. Example: type 0 sends (pageNum, 10, 1, 0), type 1 sends (pageNum, 10, 2, 1) and type
        // 2 sends (pageNum, 60, 1, 2).
        presenter.requestLiveList(pageNum, type == 2 ? 60 : 10,
                type != 1 ? 1 : 2, type);
    }

}

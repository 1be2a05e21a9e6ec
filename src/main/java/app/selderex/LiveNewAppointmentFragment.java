/*
 * Shows a paged list of LiveNewBean live items, each row with an appointment toggle. A
 * LiveNewAppointmentPresenter makes the requests, and a LocalDataCache is the only record of which
 * ids are booked. A bundled preview list or a requestList call feeds handleLiveResult and then
 * loadItems, which removes duplicates and replaces or appends adapter data depending on isRefresh.
 * One doAdvance call carries a handle of 1 to book or 2 to cancel, and handleDoAdvance updates the
 * cache to match. When type is 0, distinct also records every newly loaded id as booked.
 */
package app.selderex;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import account.adapter.LiveNewAppointmentAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.me.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import merge.LiveNewMergeHelper;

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
 * @description: 新直播预约
 **/
@Route(path = "/me/fragment/LiveNewAppointmentFragment")
public class LiveNewAppointmentFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding>
        implements OnItemChildClickListener, LiveNewAppointWrapper.View {
    /**
     * Read from the bundle; it picks the adapter variant and the request arguments, and when it is
     * 0 distinct marks each loaded id as booked.
     */
    public int type;
    public LiveNewAppointWrapper.Presenter presenter;
    public int clickedPosition = -1;

    public LocalDataCache appointManager;
    public List<LiveNewBean> previewList;//用来做预览的直播列表

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type");
            previewList = bundle.getParcelableArrayList("livePreviewList");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        appointManager = new LocalDataCache(context);
        emptyLoad.showLoading();
        // Cache and presenter exist only from this point on, and requestList and the click handler
        // depend on both.
        presenter = new LiveNewAppointmentPresenter(context, this, this);
        // A non-empty preview list is shown directly, with no first request.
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
        return new LiveNewAppointmentAdapter(context, type);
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
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Unlike the older list, this divider is also drawn after the last row.
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .colorResId(R.color.color_ee)
                .showLastDivider()
                .build();
    }

    @Override
    public void handleDoAdvance(int position, int handle) {
        // The id is read back from the adapter at the reported position. Handle 1 stores it in the
        // local cache, and any other value removes it.
        String id = ((LiveNewBean) adapter.getItem(position)).getId();
        adapter.notifyItemChanged(position, 666);
        if (handle == 1) {//预约
            appointManager.saveAppointment(id);
            ToastUtils.showShort("预约成功");
        } else {
            appointManager.removeAppointment(id);
            ToastUtils.showShort("已取消预约");
        }
    }

    @Override
    public void handleError(boolean refresh, String er, int retCode, String msg) {

    }

    @Override
    public void handleLiveResult(NewsContentResult2 result) {
        // A null result shows the empty view and clears the list on refresh, but noMoreData is
        // left unchanged on this path.
        if (null == result){
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            loadItems(null);
        }else {
            emptyLoad.hideLoading();
            noMoreData(result.noMoreData());
            loadItems(result.getList());
        }
        showNoContentIfEmpty();
    }


    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 data) {

        // Merging is handed to LiveNewMergeHelper, which receives this fragment.
        LiveNewMergeHelper.merge(this, data);
    }

    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is destroyed and nulled here, and the click handler and requestList
            // dereference it, so they must not run after onDestroy.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_operate) {
            if (AppRouter.isNotLoggedIn()){
                return;
            }
            LiveNewBean item = (LiveNewBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Booked state comes from the local cache alone: a cached id sends handle 2, otherwise
            // handle 1. Nothing changes locally until handleDoAdvance runs.
            if (appointManager.isAppointed(item.getId())) {//已经预约, 取消预约
                presenter.doAdvance(item.getId(), position, 2);
            } else {//未预约, 预约
                presenter.doAdvance(item.getId(), position, 1);
            }
        }
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        // Uses the same emptyLoad image and text as a null result.
        emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
    }

    public final void showNoContentIfEmpty() {
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        LiveNewBean item = (LiveNewBean) adapter.getItem(position);
        AppRouter.openLiveNews(context, item);
        // Stored so onResume can rebind this row when the opened page returns.
        clickedPosition = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Rebinds every data row after the headers with a payload, so all rows are redrawn for the
        // new login state.
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), 666);
    }

    /**
     * Items shown since the last refresh; a match is decided by LiveNewBean equals and hashCode.
     */
    public Set<LiveNewBean> seenItems;

    public final void loadItems(List<LiveNewBean> items) {
        hideEmptyLayout();
        finishRefreshLayout();
        // An empty page during load-more keeps the current rows, while during refresh it clears
        // them and shows the no-content view.
        if (items == null || items.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
            return;
        }
        // Duplicates are removed in place, and for type 0 the cache is written, before the adapter
        // sees the list.
        distinct(items);
        if (isRefresh) {
            adapter.setList(items);
        } else {
            adapter.addData(items);
        }
    }

    public final void distinct(List<LiveNewBean> items) {
        if (items == null || items.isEmpty()) return;
        // The set is reset only on refresh, so later pages are checked against everything shown
        // since then. Example: page 1 [A, B], then page 2 [B, C] leaves page 2 as [C].
        if (isRefresh) {
            if (seenItems == null) {
                seenItems = new HashSet<>();
            } else {
                seenItems.clear();
            }
        }
        final Iterator<LiveNewBean> iterator = items.iterator();
        LiveNewBean next;
        while (iterator.hasNext()) {
            next = iterator.next();
            if (seenItems.contains(next)) {
                iterator.remove();
                continue;
            }
            // For type 0, each newly kept id that is not yet cached is saved as booked, so its
            // toggle then sends handle 2. Duplicates never reach this step, since they are removed
            // first.
            if (type == 0 && !appointManager.isAppointed(next.getId())) {
                //默认赋值 已预约
                appointManager.saveAppointment(next.getId());

            }
            seenItems.add(next);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The opened row is rebound with a payload, and the pending position goes back to -1.
        if (clickedPosition != -1) {
            LiveNewBean item = (LiveNewBean) adapter.getItem(clickedPosition);
            if (item != null) {
                appointManager.isAppointed(item.getId());
                adapter.notifyItemChanged(clickedPosition, 666);
            }
            clickedPosition = -1;
        }
    }

    public final void requestList() {
        // Page size is 60 for type 2 and 10 otherwise, and the third argument is 2 only for type
        // 1. Example: type 1 sends (pageNum, 10, 2, 1) and type 2 sends (pageNum, 60, 1, 2).
        presenter.requestLiveList(pageNum, type == 2 ? 60 : 10,
                type != 1 ? 1 : 2, type);
    }

}

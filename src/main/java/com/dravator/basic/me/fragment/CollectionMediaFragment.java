/*
 * Lists collected media entries inside MyCollectActivity, with paging and deleting handled by
 * CollectionMediaPresenter. refresh and loadMore reply through handleRefreshList and
 * handleLoadMoreList. A delete sends both the entry id and its media id and replies through
 * handleDeleteSuccess. Each list change uses changeState to tell the host whether rows remain. The
 * presenter is built in initWidget and released in onDestroy, so every load call relies on
 * initWidget having run.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import adapters.CollectionMediaAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.presenter.user.CollectionMediaPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;

import app.adapter.BaseTypedAdapter;

import java.util.ArrayList;

import app.ui.AppRouter;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends BaseLRecyclerViewFragment implements CollectionMediaWrapper.View {

    public CollectionMediaPresenter presenter;


    /**
     * Returns a fragment with no arguments set, so getArguments stays null.
     */
    public static CollectionMediaFragment newInstance() {
        return new CollectionMediaFragment();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(2);
        // Removes the base divider, so media rows have no decoration.
        recyclerView.removeItemDecoration(itemDecoration);
        ((CollectionMediaAdapter) adapter).setOnDeleteListener(new CollectionMediaAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(CollectionMediaBean bean, int index) {
                if (presenter != null) {
                    // The media id comes from the bean's data, so getData() must be non-null or
                    // this line throws.
                    presenter.deleteCollection(bean.getId(), bean.getData().getMediaId());
                }
                // The row stays until handleDeleteSuccess, so this checks the count from before
                // the delete.
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(14);
                }
            }
        });
        presenter = new CollectionMediaPresenter(getActivity(), this);
        // Tapping the empty layout sets type 2 again and refreshes.
        emptyLayout.setOnLayoutClickListener(this::retryLoad);
    }

    private void retryLoad(View v) {
        emptyLayout.setErrorType(2);
        presenter.refresh();
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        return new CollectionMediaAdapter(getActivity());
    }


    @Override
    public void loadData() {
        presenter.refresh();
    }

    @Override
    public void itemClick(int position, Object item, View v) {
        CollectionMediaBean bean = (CollectionMediaBean) item;
        // Only the collection entry id is used to open the media page.
        AppRouter.openMediaById(bean.getId());
    }


    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives until the fragment itself is destroyed, unlike in
        // CollectionFragment. Nulling it makes the delete listener skip later deletes.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
        this.presenter = (CollectionMediaPresenter) presenter;
    }

    @Override
    public void handleRefreshList(ArrayList<CollectionMediaBean> data) {
        // A refresh replaces all rows. The cast to MyCollectActivity requires that host.
        adapter.setItems(true, data);
        recyclerView.refreshComplete(data.size());
        ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0, this);
        // An empty result gives type 14. Otherwise the layout gets type 4, and a page shorter than
        // pageSize stops load-more; for example, 5 rows with a pageSize of 20.
        if (data.size() == 0) {
            emptyLayout.setErrorType(14);
        } else {
            emptyLayout.setErrorType(4);
            if (data.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<CollectionMediaBean> list) {
        // Appends the page, and a short page ends paging.
        adapter.setItems(false, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleDeleteSuccess(CommonResponse response, String id) {
        // Rows are matched by id, and changeState then reports whether any rows remain.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (TextUtils.equals(((CollectionMediaBean) adapter.getItems().get(i)).getId(), id)) {
                adapter.getItems().remove(i);
                adapter.notifyDataSetChanged();
            }
        }
        ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0, this);
        if (adapter.getItems().size() == 0) {
            emptyLayout.setErrorMessage(9, getString(R.string.m_string_no_collection));
        }
    }

    @Override
    public void handleError(boolean authTokenInvalid, String requestTag, int code, String message) {
        super.handleError(code, message);
    }

    public void handleEditState(boolean isEdit) {
        // Skipped while the adapter is still null.
        if (adapter != null) {
            ((CollectionMediaAdapter) adapter).setEditState(isEdit);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public boolean hasData() {
        return adapter != null && adapter.getItems().size() > 0;
    }
}

/*
 * Lists collected news entries inside MyCollectActivity and lets entries be deleted.
 * CollectionPresenter drives loading: refresh and loadMore answer through handleRefreshList and
 * handleLoadMoreList. Deletes answer through handleDeleteSuccess, which removes the matching row
 * and uses changeState to tell the host whether any rows remain. The presenter is created in
 * initWidget and destroyed in onDestroyView, so the load methods need initWidget to have run.
 * handleEditState and hasData are public hooks for the host.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import adapters.CollectionAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.logic.user.CancelNewsCollectionLogic;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.presenter.user.CollectionPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;

import app.adapter.BaseTypedAdapter;

import java.util.ArrayList;

import app.download.ToastUtils2;

import app.ui.AppRouter;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends BaseLRecyclerViewFragment implements CollectionWrapper.View {

    public CollectionPresenter presenter;


    @Override
    public void initWidget() {
        super.initWidget();
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(2);
        // Removes the base fragment's default divider, so these rows have no decoration.
        recyclerView.removeItemDecoration(itemDecoration);
        ((CollectionAdapter) adapter).setOnDeleteListener(new CollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(CollectionBean bean, int index) {
                // The row is not removed here; removal waits for handleDeleteSuccess, so this
                // count is taken before the delete.
                if (presenter != null) {
                    presenter.deleteCollection(bean.getId());
                }
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorMessage(9, getString(R.string.m_string_no_collection));
                }
            }
        });
        // loadData, onRefresh, onLoadMore and retryLoad call this presenter without a null check,
        // so they rely on this line having run.
        presenter = new CollectionPresenter(getActivity(), this);
        // Tapping the empty layout sets type 2 and refreshes through retryLoad.
        emptyLayout.setOnLayoutClickListener(this::retryLoad);
    }

    private void retryLoad(View v) {
        emptyLayout.setErrorType(2);
        presenter.refresh();
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        return new CollectionAdapter(getActivity());
    }


    @Override
    public void loadData() {
        presenter.refresh();
    }

    @Override
    public void itemClick(int position, Object item, View v) {
        CollectionBean bean = (CollectionBean) item;
        NewsItemBean data = new NewsItemBean(bean.getId(), bean.getContentType());
        data.setTitle(bean.getTitle());
        // The list pattern is stored as text on the bean and parsed to int here; a non-numeric
        // value throws NumberFormatException.
        data.setListpattern(Integer.parseInt(bean.getmListpattern()));
        AppRouter.openNewsItem(context, data);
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
    public void onDestroyView() {
        // The presenter is destroyed with the view, not the fragment. It is then nulled, so the
        // delete listener's null check skips deletes from then on.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setPresenter(CollectionWrapper.Presenter presenter) {
        // Because of the cast, only a CollectionPresenter can be set.
        this.presenter = (CollectionPresenter) presenter;
    }

    @Override
    public void handleRefreshList(ArrayList<CollectionBean> data) {
        // A refresh always replaces the rows. The cast below requires the host activity to be
        // MyCollectActivity.
        adapter.setItems(true, data);
        recyclerView.refreshComplete(data.size());
        ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0, this);
        if (data.size() == 0) {
            emptyLayout.setErrorType(14);
        } else {
            emptyLayout.setErrorType(4);
            // A short page ends paging: if pageSize were 20 and 7 rows came back, load-more is
            // turned off.
            if (data.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<CollectionBean> list) {
        // Load-more appends, and a page shorter than pageSize marks the list as finished.
        adapter.setItems(false, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleDeleteSuccess(CommonResponse response, String id) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            // Rows are matched by id with TextUtils.equals, which also treats two null ids as
            // equal.
            if (TextUtils.equals(((CollectionBean) adapter.getItems().get(i)).getId(), id)) {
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
        // The base handler gets the code and message first. A failed cancel-collection request
        // also shows the message as a toast.
        super.handleError(code, message);


        if (TextUtils.equals(requestTag, CancelNewsCollectionLogic.class.getName())) {
            ToastUtils2.show(message);
        }
    }

    public void handleEditState(boolean isEdit) {
        // Skipped while the adapter has not been created yet.
        if (adapter != null) {
            ((CollectionAdapter) adapter).setEditState(isEdit);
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

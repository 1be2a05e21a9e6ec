/*
 * Shows one page of policy items for a single label, with pull-to-refresh and load-more supplied
 * by the base class. getInstance stores the label in the arguments; initData reads it back and
 * starts a refresh. onRefresh and onLoadMore both send the base class's page value and this label
 * to the presenter. handleList replaces the rows on refresh and appends them on load more, and
 * shows the no-content view when a refresh returns nothing. Tapping a row opens a web page built
 * from the item's id and its creation date.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.presenter.main.CqljPolicyPresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;
import com.dravator.basic.news.R;

import app.adapter.PolicyAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.ui.AppRouter;
import app.ui.UrlUtils;

import app.download.ToastUtils2;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

public class CqljPolicyListFragment extends BaseSmartRefreshFragment<CqljPolicyPresenter>
        implements CqljPolicyWrapper.View {

    /**
     * Empty until initData copies it from the arguments; every list request sends it.
     */
    public String label = "";

    /**
     * Passing the label through the arguments Bundle lets it survive the system recreating the
     * fragment, which a constructor parameter would not.
     */
    public static CqljPolicyListFragment getInstance(String label) {
        CqljPolicyListFragment fragment = new CqljPolicyListFragment();
        Bundle args = new Bundle();
        args.putString("label", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int errorCode, String msg) {
        // Both spinners are stopped because the failed request may have come from either a refresh
        // or a load more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils2.show(msg);
    }

    @Override
    public void handleList(List<CqljPolicyBean> list) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        hideEmptyLayout();
        // On load more, a null or empty page leaves the rows unchanged; on refresh it clears them
        // and the count check then shows the no-content view.
        if (list != null && !list.isEmpty()) {
            if (isRefresh) {
                mAdapter.setList(list);
            } else {
                mAdapter.addData(list);
            }

        } else {
            if (isRefresh) {
                mAdapter.setList(new ArrayList<>());
                if (mAdapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }

    }

    @Override
    public void initData() {
        // getArguments is non-null only when the fragment was created through getInstance.
        label = getArguments().getString("label");
        onRefresh();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CqljPolicyBean bean = (CqljPolicyBean) adapter.getData().get(position);
        // createTime is parsed with TimeUtils' default pattern and reformatted as year/month/day
        // separated by slashes, which is sent as the time parameter.
        String date = TimeUtils.date2String(TimeUtils.string2Date(bean.getCreateTime()), "yyyy/MM/dd");
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("time", date);
        String url = UrlUtils.buildUrl("https://h5.example/statics/h5-lemma/index.html#/pages/policy/policy", params);
        AppRouter.openUrl(requireContext(), url);
    }

    @Override
    public void onRefresh() {
        // super.onRefresh runs first, so the request goes out with whatever page value the base
        // class leaves.
        super.onRefresh();
        mPresenter.requestList(page, label);
    }

    @Override
    public ItemDecoration createItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getContext())
                .marginResId(R.dimen.dimen20)
                .colorResId(R.color.theme_small_bg_color)
                .sizeResId(R.dimen.dimen0_5)
                .build();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new PolicyAdapter();
    }

    @Override
    public void onLoadMore() {
        // As with refresh, the base class updates page before this request reads it.
        super.onLoadMore();
        mPresenter.requestList(page, label);
    }

    @Override
    public void setPresenter(CqljPolicyWrapper.Presenter presenter) {
        this.mPresenter = (CqljPolicyPresenter) presenter;
    }
}

/*
 * Lists leaders in a pull-to-refresh list whose adapter, layout manager and item decoration are
 * each chosen from the app's leader style. Loading starts on first visibility or lazy resume
 * through getData, which creates the presenter once and requests the current page for the type
 * read from the arguments. The presenter answers through handleLeaderList or handleError, both of
 * which end the refresh and load-more indicators. Tapping a leader opens the leader detail route
 * with that leader passed as a parcelable.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;

import app.adapter.BaseTypedAdapter;
import app.adapter.MultiItemAdapter;

import java.util.List;

import app.main.adapter.LeaderAdapter;
import app.main.adapter.LeaderStyle1Adapter;
import app.main.adapter.LeaderStyle2Adapter;
import app.main.adapter.LeaderStyle3Adapter;

import org.greenrobot.eventbus.EventBus;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.widget.DisplayUtils;
import app.download.ToastUtils2;

import decoration.SpaceItemDecoration;

import ralberex.LeaderViewBinder;

/**
 * 领导介绍列表
 */
public class LeaderListFragment extends BaseSmartRefreshFragment<LeaderListPresenter> implements LeaderWrapper.View {

    /**
     * Created lazily in getData or supplied through setPresenter; null until one of these runs.
     */
    public LeaderListPresenter presenter;
    public MultiItemAdapter adapter;
    /**
     * Leader type sent with each list request; 0 unless the "TYPE" argument sets it in initView.
     */
    public int type = 0;

    public static LeaderListFragment getInstance(int type) {
        LeaderListFragment leaderListFragment = new LeaderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        leaderListFragment.setArguments(bundle);
        return leaderListFragment;
    }

    @Override
    public BaseTypedAdapter createAdapter() {
        // Style 1 uses LeaderStyle1Adapter, 2 and 3 share LeaderStyle2Adapter, 5 uses
        // LeaderStyle3Adapter, and any other value, including 0 and 4, falls back to
        // LeaderAdapter.
        int leaderStyle = AppThemeInstance.getInstance().getLeaderStyle();
        if (leaderStyle == 1) {
            adapter = new LeaderStyle1Adapter(getContext());
        } else if (leaderStyle == 2 || leaderStyle == 3) {
            adapter = new LeaderStyle2Adapter(getContext());
        } else if (leaderStyle == 5) {
            adapter = new LeaderStyle3Adapter(getContext());
        } else {
            adapter = new LeaderAdapter(getContext());
        }
        return adapter;
    }

    public void getData() {
        // The presenter is built and started only on the first call, so later refreshes and page
        // loads reuse it.
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        presenter.requestLeaderList(page, type);
    }

    @Override
    public void handleLeaderList(LeaderListResult result) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideEmptyLayout();
        List<LeaderBean> leaderBeans = result.getList();
        // An empty page on refresh clears the list and shows the no-content state; an empty page
        // while loading more leaves the existing items untouched.
        if (leaderBeans == null || leaderBeans.isEmpty()) {
            if (isRefresh) {
                adapter.clearItems();
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            adapter.setItems(isRefresh, leaderBeans);
        }
    }

    /**
     * Errors only stop both indicators and show the message; the list keeps whatever it held.
     */
    @Override
    public void handleError(boolean refresh, String tVersion, int reqType, String errorContent) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils2.show(errorContent);
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
        final RecyclerView.LayoutManager manager;
        rootLayout.setBackgroundResource(R.color.transparent);
        contentLayout.setBackgroundResource(R.color.transparent);
        // Styles 1 and 4 use a single column on the register background; style 5 a single column
        // with 20dp padding on the leader background; every other style a three-column grid.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 1 || AppThemeInstance.getInstance().getLeaderStyle() == 4) {
            manager = new LinearLayoutManager(requireContext());
            contentLayout.setBackgroundResource(R.color.login_register_bg);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 5) {
            int padding = DisplayUtils.dp2px(20.0F);
            recyclerView.setPadding(padding, padding, padding, 0);
            recyclerView.setBackgroundResource(R.color.leader_bg);
            manager = new LinearLayoutManager(requireContext());
            contentLayout.setBackgroundResource(R.color.leader_bg);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 第一项占满整行
                    if (position == 0) {
                        return 3;
                    }
                    return 1;
                }
            });
            // 6dp on top and both sides and none at the bottom frames the grid cells.
            int padding = DisplayUtils.dp2px(6.0F);
            recyclerView.setPadding(padding, padding, padding, 0);
            manager = gridLayoutManager;
        }
        recyclerView.setLayoutManager(manager);
        // Relies on createAdapter having run before this point; tapped items that are not
        // LeaderBean are ignored.
        adapter.setItemClickListener((position, data, view) -> {
            if (data instanceof LeaderBean) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("LEADER_DATA", (LeaderBean) data);
                ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
            }
        });
    }

    @Override
    public void onLazyLoadResume() {
        // Shows the loading state and then goes through onRefresh, so a lazy resume reloads by the
        // refresh path and also posts the refresh event.
        super.onLazyLoadResume();
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
        // Posted after the request is issued, so any subscriber to RefreshLeaderEvent learns of
        // each refresh made through this method.
        EventBus.getDefault().post(new RefreshLeaderEvent());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        RecyclerView.ItemDecoration decoration;
        // Style 1 draws a drawable divider after every row including the last, style 5 a
        // transparent 14dp gap, and other styles spacing of 7dp and 8dp.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
            decoration = new HorizontalDividerItemDecoration.Builder(context)
                    .drawable(R.drawable.divider_news_list)
                    .showLastDivider()
                    .build();
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 5) {
            decoration = new HorizontalDividerItemDecoration.Builder(context)
                    .colorResId(R.color.transparent)
                    .size(DisplayUtils.dp2px(14.0F))
                    .showLastDivider()
                    .build();
        } else {
            decoration = new SpaceItemDecoration(DisplayUtils.dp2px(7.0F), DisplayUtils.dp2px(8.0F));
        }
        return decoration;
    }

    /**
     * 第一次可见
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Requests the current page as soon as the fragment first becomes visible.
        getData();
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // Any presenter that is not a LeaderListPresenter fails with ClassCastException here.
        this.presenter = (LeaderListPresenter) presenter;
    }

    @Override
    public void handleChannelType(int type) {
        // The channel type reported by the presenter is handed to LeaderViewBinder together with
        // this fragment; the subclass overrides this to request the list instead.
        LeaderViewBinder.showLeaderPage(this, type);
    }

}

/*
 * Shows a list of stations on the left and a child TreeRightFragment on the right that shows
 * details of the chosen station. onCreateView reads the arguments, reuses or creates the right
 * pane, then initRecycler attaches the adapter, adds the pane and calls loadStations. In station
 * mode the list comes from the arguments and the passed index is selected after a short delay.
 * Otherwise the presenter requests the list, and handleStationList or handleStationsList fills the
 * adapter and selects the first entry. A tap on a row goes through selectStation, and a tap on the
 * empty layout retries the load.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.R2;
import com.dravator.basic.civilization.activity.StationListActivity;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.presenter.practice.StationListPresenter;
import com.dravator.basic.dao.wrapper.practice.StationListWrapper;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment2;

import app.download.ToastUtils2;

import com.alibaba.android.arouter.launcher.ARouter;

import civilization.adapter.StationAdapter;

@Route(path = "/civilization/TreeListFragment")
public class TreeListFragment extends BaseFragment2 implements StationListWrapper.View, View.OnClickListener {

    /**
     * Argument keys written by both factories and read back in onCreateView; IS_STATION decides
     * whether loadStations uses a list passed in the arguments or asks the presenter for one.
     */
    public static final String IS_STATION = "is_station";
    public static final String KEY_ID = "instituteId";
    public static final String KEY_NAME = "instituteName";
    @BindView(R2.id.left_list)
    public RecyclerView mRecycleView;
    @BindView(R2.id.empty_view)
    public EmptyLayout mEmptyLayout;

    public Unbinder unbinder;
    public StationAdapter adapter;
    /**
     * Only a default; onCreateView overwrites it from the arguments before anything reads it.
     */
    public boolean isStation = false;
    public TreeRightFragment rightFragment;
    public StationListWrapper.Presenter presenter;
    /**
     * The list the adapter currently shows, so an adapter position indexes straight into it in
     * selectStation; each load replaces it as a whole.
     */
    public List<StationBean> stationList;
    public String instituteId, instituteName;

    /**
     * ARouter builds the fragment with these extras as its arguments, but no "stationList" or
     * "index", so in station mode loadStations finds no list and leaves the layout as it is.
     */
    public static TreeListFragment newInstance(boolean isStation, String instituteId, String instituteName) {
        return (TreeListFragment) ARouter
                .getInstance()
                .build("/civilization/TreeListFragment")
                .withBoolean(IS_STATION, isStation)
                .withString(KEY_ID, instituteId)
                .withString(KEY_NAME, instituteName)
                .navigation();
    }

    /**
     * Writes the "stationList" and "index" keys that loadStations reads back in station mode;
     * selectedPosition is the row selected once the list is shown.
     */
    public static TreeListFragment newInstance(boolean isStation, String instituteId, String instituteName,
                                               ArrayList<StationBean> stationList, int selectedPosition) {

        TreeListFragment fragment = new TreeListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_STATION, isStation);
        bundle.putString(KEY_ID, instituteId);
        bundle.putString(KEY_NAME, instituteName);
        bundle.putInt("index", selectedPosition);
        bundle.putParcelableArrayList("stationList", stationList);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Highlights the row, sends the matching bean to the right pane and, in station mode, sets the
     * activity title to that station's name; the activity must then be a StationListActivity for
     * the cast to hold.
     */
    private void selectStation(int position) {

        adapter.setSelectedPosition(position);
        rightFragment.refreshPage(stationList.get(position), position);
        if (isStation) {
            ((StationListActivity) activity).setPageTitle(stationList.get(position).getInstituteName());
        }

    }

    /**
     * Used by the delayed task in loadStations, so it checks rightFragment before it touches the
     * adapter or the pane.
     */
    private void refreshRightPage(int index, ArrayList list) {
        if (rightFragment != null) {
            adapter.setSelectedPosition(index);
            rightFragment.refreshPage((StationBean) list.get(index), index);
        }
    }

    @Override
    public void handleStationList(StationListResponse stationListResponse) {
        mEmptyLayout.setErrorType(4);
        adapter.setStations(stationListResponse.getList());

        stationList = stationListResponse.getList();
        if (adapter.getItemCount() <= 0) {
            mEmptyLayout.setErrorType(9);
        } else {
            // 默认选中第一个站点
            rightFragment.refreshPage(stationListResponse.getList().get(0), 0);
        }
    }

    /**
     * Same steps as handleStationList, for the second presenter callback.
     */
    @Override
    public void handleStationsList(StationListResponse stationListResponse) {
        mEmptyLayout.setErrorType(4);
        adapter.setStations(stationListResponse.getList());

        stationList = stationListResponse.getList();
        if (adapter.getItemCount() <= 0) {
            mEmptyLayout.setErrorType(9);
        } else {
            // 默认选中第一个站点
            rightFragment.refreshPage(stationListResponse.getList().get(0), 0);
        }
    }

    @Override
    public void hanldeSearchResult(SearchResponse searchResponse) {

    }

    /**
     * An error with nothing listed puts the empty layout into type 1, which onClick turns into a
     * retry; with rows already shown, only the message is toasted.
     */
    @Override
    public void handleError(boolean isLoadMore, String requestUrl, int errorCode, String msg) {

        mEmptyLayout.setErrorType(4);
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
        } else {
            ToastUtils2.show(msg);
        }
    }

    /**
     * rightFragment must be set before this runs; commitAllowingStateLoss queues the add on the
     * child manager rather than running it now.
     */
    public final void addRightFragment() {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content_right, rightFragment);
        transaction.commitAllowingStateLoss();

    }

    public final void initRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);

        // The adapter outlives onDestroyView, which only unbinds views, so a recreated view reuses
        // the same adapter.
        if (null == adapter) {
            adapter = new StationAdapter(getContext());
        }
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            selectStation(position);
        });

        // 默认加载右边fragment
        if (null != rightFragment && !rightFragment.isAdded()) {
            // The isAdded check keeps a right pane that was reused from the child manager from
            // being added a second time.
            addRightFragment();
        }

        // 网络请求数据，展示站点列表
        loadStations();

    }

    /**
     * The presenter is created lazily so that one injected through setPresenter is kept.
     */
    public void loadStations() {

        if (null == presenter) {
            presenter = new StationListPresenter(getContext(), this);
        }

        if (isStation) {
            // 如果是实践站，则页面传递获取即可，无需请求接口数据
            ArrayList arrayList = getArguments().getParcelableArrayList("stationList");
            // getInt returns 0 when "index" is missing, so the first row is selected then.
            final int selectedPosition = getArguments().getInt("index");
            // A missing or empty passed list skips everything here, so the layout keeps its current
            // error type (2 on first load).
            if (arrayList != null && !arrayList.isEmpty()) {
                mEmptyLayout.setErrorType(4);
                adapter.setStations(arrayList);

                stationList = arrayList;
                // The passed list is non-empty at this point, so the else branch runs: it selects
                // the index 100 ms later on this thread's looper, which gives the queued add of
                // the right pane time to run first.
                if (adapter.getItemCount() <= 0) {
                    mEmptyLayout.setErrorType(9);
                } else {

                    // 延迟100毫秒后刷新右边的面板
                    new Handler().postDelayed(() -> refreshRightPage(selectedPosition, arrayList), 100);

                }
            }
        } else {
            // 否则则请求获取站点列表
            StationParams params = new StationParams();
            // The institute name is sent as the station name; the result arrives through
            // handleStationList, handleStationsList or handleError.
            params.setStationName(instituteName);
            presenter.requestStationList(params);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_tree_list, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        mEmptyLayout.setErrorType(2);
        mEmptyLayout.setOnLayoutClickListener(this);

        // Both factories set arguments, so getArguments is taken as non-null here.
        isStation = getArguments().getBoolean(IS_STATION);
        // The right pane kept by the child fragment manager is reused; otherwise a new one is
        // built, and initRecycler adds it to fl_content_right.
        Fragment existingRight = getChildFragmentManager().findFragmentById(R.id.fl_content_right);
        rightFragment = existingRight instanceof TreeRightFragment
                ? (TreeRightFragment) existingRight : TreeRightFragment.newInstance(isStation);
        // These are read before initRecycler because loadStations, which runs from it, uses
        // instituteName.
        instituteId = getArguments().getString(KEY_ID);
        instituteName = getArguments().getString(KEY_NAME);

        initRecycler();

        return inflate;
    }

    @Override
    public void onClick(View v) {
        // Only the empty layout itself or its error image starts a reload.
        if (v.getId() == com.dravator.basic.core.R.id.empty_view || v.getId() == com.dravator.basic.core.R.id.img_error_layout) {
            loadStations();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and the field nulled, so a later loadStations builds a new
        // one.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(StationListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}

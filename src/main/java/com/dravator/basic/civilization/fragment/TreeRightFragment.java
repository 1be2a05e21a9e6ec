/*
 * Shows one station in the right pane. refreshPage is the entry point: it skips a repeated
 * position, fetches related lists through the presenter, and either shows the passed bean at once
 * or, in station mode, waits for handleStationDetails. handleStationInfo fills four sections:
 * sibling stations as flow chips, plus places, practice resources and volunteer teams as text
 * rows. Each section is hidden when its list is null or empty. Tapping a row opens the practice
 * details route with a section code and the item id, and tapping a chip opens the station list
 * route with the whole chip list.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.R2;
import com.dravator.basic.core.widget.FlowLayout;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.presenter.practice.StationInfoPresenter;
import com.dravator.basic.dao.wrapper.practice.StationInfoWrapper;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment2;

import app.download.ImageLoader;
import app.download.AppContext;
import app.download.Logger2;
import app.download.ClickUtils;
import app.download.ToastUtils2;

import com.alibaba.android.arouter.launcher.ARouter;

import app.utils.TypeNameUtils;

@Route(path = "/civilization/TreeRightFragment")
public class TreeRightFragment extends BaseFragment2 implements StationInfoWrapper.View {

    @BindView(R2.id.ll_info_details)
    public LinearLayout infoView;
    @BindView(R2.id.iv_station_cover)
    public ImageView mCover;
    @BindView(R2.id.tv_station_name)
    public TextView tvStationName;
    @BindView(R2.id.tv_station_address)
    public TextView tvStationAddr;
    @BindView(R2.id.tv_station_person)
    public TextView tvStationPerson;
    @BindView(R2.id.tv_party_num)
    public TextView tvPartyNum;
    @BindView(R2.id.tv_station_num)
    public TextView tvStationNum;
    @BindView(R2.id.ll_flow_view)
    public LinearLayout mFlowView;
    @BindView(R2.id.flow_station_view)
    public FlowLayout mFlowLayout;
    @BindView(R2.id.ll_actres_list)
    public LinearLayout mActResItemLayout;
    @BindView(R2.id.ll_actres_view)
    public LinearLayout mActResLayout;
    @BindView(R2.id.ll_team_list)
    public LinearLayout mTeamItemLayout;
    @BindView(R2.id.ll_team_view)
    public LinearLayout mTeamLayout;
    @BindView(R2.id.ll_place_list)
    public LinearLayout mPlaceItemLayout;
    @BindView(R2.id.ll_place_view)
    public LinearLayout mPlaceLayout;

    public Unbinder unbinder;
    /**
     * Position last passed to refreshPage; starting at -1 means the first call, even for position
     * 0, always goes through.
     */
    public int selectedPosition = -1;
    /**
     * Read from the "isStation" argument in onCreateView; it chooses how refreshPage shows details
     * and how showStationInfo labels the text views.
     */
    public boolean isStation;
    public StationInfoWrapper.Presenter presenter;

    /**
     * ARouter returns the fragment with "isStation" set in its arguments.
     */
    public static TreeRightFragment newInstance(boolean isStation) {
        return (TreeRightFragment) ARouter
                .getInstance()
                .build("/civilization/TreeRightFragment")
                .withBoolean("isStation", isStation)
                .navigation();
    }

    @Override
    public void handleError(boolean isLoadMore, String requestUrl, int errorCode, String msg) {
        ToastUtils2.show(msg);
    }

    /**
     * A null response changes nothing; otherwise each section is shown or hidden on its own, based
     * on whether its list has entries.
     */
    @Override
    public void handleStationInfo(StationInfoResponse stationInfoResponse) {

        if (stationInfoResponse != null) {

            // 实践站列表
            if (stationInfoResponse.getPracticeInstituteList() != null && stationInfoResponse.getPracticeInstituteList().size() > 0) {
                // Sibling stations become clickable chips in the flow layout.
                ArrayList<StationBean> list = stationInfoResponse.getPracticeInstituteList();
                showFlowStations(list);
            } else {
                mFlowView.setVisibility(View.GONE);
            }

            // 相关活动场地
            if (stationInfoResponse.getPlaceList() != null && stationInfoResponse.getPlaceList().size() > 0) {
                // Each row is a pair of id and display text; addItems shows the text, and a click
                // sends the id with request type 1 for places.
                List<Pair<String, String>> placeList = new ArrayList<>();
                placeList.clear();
                for (int i = 0; i < stationInfoResponse.getPlaceList().size(); i++) {
                    placeList.add(Pair.create(stationInfoResponse.getPlaceList().get(i).getId(),
                            stationInfoResponse.getPlaceList().get(i).getPlaceName()));
                }
                mPlaceLayout.setVisibility(View.VISIBLE);
                addItems(mPlaceItemLayout, placeList, 1);
            } else {
                mPlaceLayout.setVisibility(View.GONE);
            }

            // 相关实践资源
            if (stationInfoResponse.getProActResList() != null && stationInfoResponse.getProActResList().size() > 0) {
                // Resource rows show the activity type name that TypeNameUtils derives from the
                // resource type, and a click sends request type 3.
                List<Pair<String, String>> actResList = new ArrayList<>();
                actResList.clear();
                for (int i = 0; i < stationInfoResponse.getProActResList().size(); i++) {
                    actResList.add(Pair.create(stationInfoResponse.getProActResList().get(i).getId(),
                            TypeNameUtils.getActivityTypeName(Integer.valueOf(stationInfoResponse.getProActResList().get(i).getResourceType()))));
                }
                mActResLayout.setVisibility(View.VISIBLE);
                addItems(mActResItemLayout, actResList, 3);
            } else {
                mActResLayout.setVisibility(View.GONE);
            }

            // 相关志愿者队伍
            if (stationInfoResponse.getVolunteerTeamList() != null && stationInfoResponse.getVolunteerTeamList().size() > 0) {
                // Team rows show the institute name and send request type 2 on a click.
                List<Pair<String, String>> teamList = new ArrayList<>();
                teamList.clear();
                for (int i = 0; i < stationInfoResponse.getVolunteerTeamList().size(); i++) {
                    teamList.add(Pair.create(stationInfoResponse.getVolunteerTeamList().get(i).getId(),
                            stationInfoResponse.getVolunteerTeamList().get(i).getInstituteName()));
                }
                mTeamLayout.setVisibility(View.VISIBLE);
                addItems(mTeamItemLayout, teamList, 2);
            } else {
                mTeamLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void handleStationDetails(StationBean station) {
        showStationInfo(station);
    }

    /**
     * All old chips are removed first, so each call replaces the flow layout's contents; each chip
     * keeps its own index for the click handler.
     */
    public final void showFlowStations(ArrayList<StationBean> beans) {

        mFlowView.setVisibility(View.VISIBLE);
        mFlowLayout.removeAllViews();

        for (int i = 0; i < beans.size(); i++) {

            TextView textView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_flow_text, mFlowLayout,
                            false);
            textView.setText(beans.get(i).getInstituteName());

            final int position = i;
            textView.setOnClickListener(v -> onStationItemClick(position, beans, v));

            mFlowLayout.addView(textView);

        }
    }

    /**
     * Clears the container before inflating one row per pair, so repeated responses don't stack;
     * with an empty list the container just ends up empty.
     */
    public final void addItems(LinearLayout linearLayout, List<Pair<String, String>> list, int requestType) {
        linearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_text, linearLayout,
                            false);
            textView.setText(list.get(i).second);

            int final_i = i;
            textView.setOnClickListener((View v) -> onPracticeItemClick(requestType, list, final_i, v));
            linearLayout.addView(textView);
        }

    }

    /**
     * The Pair's first value, the id, goes out as "requestId", together with the section's
     * requestType.
     */
    public static void onPracticeItemClick(int requestType, List list, int position, View v) {
        ARouter
                .getInstance()
                .build("/civilization/practiceDetailsActivity")
                .withInt("requestType", requestType)
                .withString("requestId", (String) ((Pair) list.get(position)).first)
                .navigation();
    }

    /**
     * Walks every chip so that exactly the tapped one is marked selected.
     */
    private void onStationItemClick(int position, ArrayList stations, View view) {
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView textView = (TextView) mFlowLayout.getChildAt(i);

            if (position == i) {
                textView.setSelected(true);

                // 连续快速点击时不跳转
                if (ClickUtils.isFastDoubleClick()) {
                    // A fast second tap still updates the selection, but the navigation below is
                    // skipped; the loop goes on to deselect the other chips.
                    continue;
                }

                // The bundle carries the same "stationList" and "index" keys that
                // TreeListFragment.loadStations reads in station mode.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("stationList", stations);
                bundle.putString("requestId", ((StationBean) stations.get(position)).getId());
                bundle.putString("titleName", ((StationBean) stations.get(position)).getInstituteName());
                bundle.putInt("index", position);
                ARouter
                        .getInstance()
                        .build("/civilization/stationListActivity")
                        .withBundle("bundle", bundle)
                        .navigation();

            } else {
                textView.setSelected(false);
            }
        }
    }

    public final void initView() {

    }

    /**
     * Creates the presenter lazily; refreshPage relies on this, because in station mode it uses
     * the presenter straight after this call.
     */
    public final void loadStationInfo(String id) {

        if (null == presenter) {
            presenter = new StationInfoPresenter(activity, this);
        }

        StationInfoParams infoParams = new StationInfoParams();
        infoParams.setInstituteId(id);
        presenter.requestStationInfo(infoParams);

    }

    /**
     * Hides the cover when it has no URL, and loads it otherwise.
     */
    public final void showStationInfo(StationBean station) {
        infoView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(station.getCoverImg())) {
            mCover.setVisibility(View.GONE);
        } else {
            mCover.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(0, activity, mCover, station.getCoverImg());
        }
        tvStationName.setText(station.getInstituteName());
        // The four text views change roles by mode: in station mode they show the parent
        // institute, the address and the person in charge, and the last one is hidden.
        if (!isStation) {
            tvStationAddr.setText("地址：" + station.getInstituteAddress());
            tvStationPerson.setText("负责人：" + station.getUserName());
            tvPartyNum.setText(String.format(AppContext.getString(R.string.party_num), station.getPartyNum()));
            tvStationNum.setText(String.format(AppContext.getString(R.string.station_num), station.getPracticeSiteNum()));
        } else {

            tvStationAddr.setText("实践所：" + station.getpInstituteName());
            tvStationPerson.setText("地址：" + station.getInstituteAddress());
            tvPartyNum.setText("负责人：" + station.getUserName());
            tvStationNum.setVisibility(View.GONE);
        }


    }

    /**
     * Example: calls with positions 0, 0, 2 request data twice, because the second call matches
     * selectedPosition and returns early.
     */
    public void refreshPage(StationBean station, int position) {

        if (selectedPosition == position) {
            Logger2.debug("重复点击item则不请求接口数据");
            return;
        }
        // The position is stored before the null check, so a null bean still blocks a repeat call
        // with that position.
        selectedPosition = position;

        if (null == station) {
            return;
        }

        loadStationInfo(station.getId());

        // In station mode the details come from a second request and show up in
        // handleStationDetails; otherwise the bean already has everything showStationInfo needs.
        if (isStation) {
            StationInfoParams infoParams = new StationInfoParams();
            infoParams.setInstituteId(station.getId());
            presenter.requestStationDetails(infoParams);
        } else {
            showStationInfo(station);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_tree_right, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // Without arguments, isStation stays false.
        if (null != getArguments()) {
            isStation = getArguments().getBoolean("isStation");
        }

        initView();

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and the field nulled, so a later loadStationInfo creates a new
        // one.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(StationInfoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}

/*
 * Shows service groups in a left list and the selected group's services in a right list, with the
 * group's title and background image above them. The starting group index and the groups come from
 * the bundle. Choosing a group on the left updates the selection, the empty view, the image, the
 * right-hand list and the title. Tapping a service opens it through AppRouter.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityServiceThemeMoreBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.main.adapter.ServiceThemeLeftAdapter;
import app.main.adapter.ServiceThemeRightAdapter;

import app.download.ImageLoader;

import app.ui.AppRouter;
import app.ui.StatusBarUtils;

@Route(path = "/main/activity/ServiceThemeMoreActivity")
public class ServiceThemeMoreActivity extends BaseTitleActivity<ActivityServiceThemeMoreBinding> {
    public ServiceThemeLeftAdapter styleAdapter;
    public ServiceThemeRightAdapter programAdapter;
    public List<ServiceBean> serviceList = new ArrayList<>();
    public List<ServiceGroupBean> groupList = new ArrayList<>();
    /**
     * Index into groupList of the shown group; it must be within range, because initWidget reads
     * groupList at this index.
     */
    public int selectIndex = 0;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            groupList = bundle.getParcelableArrayList("serviceGroupBeanList");
            selectIndex = bundle.getInt("selectIdx");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The left adapter is built once and takes the selection before its data is set.
        if (styleAdapter == null) {
            styleAdapter = new ServiceThemeLeftAdapter();
            styleAdapter.setSelectedPosition(selectIndex);
            styleAdapter.setNewData(groupList);
        }
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.applyTheme(this);
        titleBar.setVisibility(View.GONE);
        if (groupList != null) {
            // The right list starts with the services of the selected group.
            serviceList = groupList.get(styleAdapter.getSelectedPosition()).getServiceList();
        }
        if (programAdapter == null) {
            programAdapter = new ServiceThemeRightAdapter();
        }
        if (serviceList.isEmpty()) {
            // Error type 9 is set for an empty group; onStyleItemClick switches between 9 and 4.
            vb.emptyView.setErrorType(9);
        }
        programAdapter.setNewData(serviceList);
        vb.recyclerView.setAdapter(styleAdapter);
        vb.recyclerViewProgram.setAdapter(programAdapter);
        vb.tvTitle.setText(groupList.get(styleAdapter.getSelectedPosition()).getGroupname());
        vb.ivBack.setOnClickListener(this::onBackClick);
        ImageLoader.loadImage(1, this, vb.ivTitleBg, groupList.get(styleAdapter.getSelectedPosition()).getTopBackUrl(),
                R.drawable.ic_service_recommend_bg, R.drawable.ic_service_recommend_bg);
        styleAdapter.setOnItemClickListener(this::onStyleItemClick);
        programAdapter.setOnItemClickListener(this::onProgramItemClick);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every later read in this method uses the new selection, so it has to be set first.
        styleAdapter.setSelectedPosition(position);
        if (groupList.get(styleAdapter.getSelectedPosition()).getServiceList().isEmpty()) {
            vb.emptyView.setErrorType(9);
        } else {
            vb.emptyView.setErrorType(4);
        }
        ImageLoader.loadImage(1, this, vb.ivTitleBg, groupList.get(styleAdapter.getSelectedPosition()).getTopBackUrl(),
                R.drawable.ic_service_recommend_bg, R.drawable.ic_service_recommend_bg);
        programAdapter.setNewData(groupList.get(styleAdapter.getSelectedPosition()).getServiceList());
        vb.tvTitle.setText(groupList.get(styleAdapter.getSelectedPosition()).getGroupname());
    }

    private void onProgramItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击跳转
        final ServiceBean serviceBean = groupList.get(styleAdapter.getSelectedPosition()).getServiceList().get(position);
        AppRouter.openService(this, serviceBean);
    }
}

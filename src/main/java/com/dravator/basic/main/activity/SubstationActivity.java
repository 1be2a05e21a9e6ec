/*
 * Hosts SubstationFragment in view_content and hides this activity's own navigation title bar.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;

import app.channel.ui.SubstationFragment;

/**
 * 全部分站页面
 */
@Route(path = "/main/SubstationActivity")
public class SubstationActivity extends BaseViewBindingActivity<ActivityBaseTitleVBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        vb.navTitleBar.setVisibility(View.GONE);
    }

    @Override
    public boolean hasFragment() {
        return true;
    }

    @Override
    public void initFragment() {
        // putExtra adds "needBackBtn" to this activity's own intent and returns it, so the
        // fragment gets the launch extras plus that flag.
        addFragment(R.id.view_content, SubstationFragment.newInstance(getIntent().putExtra("needBackBtn", true)));
    }
}

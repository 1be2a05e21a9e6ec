/*
 * Shows the details of one channel by placing the fragment routed at
 * "/main/SubstationDetailFragment" in view_content. The channel is read from the bundle and
 * forwarded to that fragment as its "channel" argument. The status bar always takes the theme's
 * base color. The title bar is given the channel name, the theme color and a back button only when
 * a channel is present.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;

import app.ui.StatusBarUtils;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/SubstationDetailActivity")
public class SubstationDetailActivity extends BaseViewBindingActivity<ActivityBaseTitleVBinding> {
    public ChannelBean channel;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // channel stays null if there is no bundle or no "channel" entry, and that null is
            // still passed to the fragment.
            channel = bundle.getParcelable("channel");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle args = new Bundle();
        args.putParcelable("channel", channel);
        // ARouter's navigation() returns Object for a fragment route, so the result is cast; the
        // args bundle becomes the fragment's arguments.
        final Fragment fragment = (Fragment) ARouter.getInstance().build("/main/SubstationDetailFragment")
                .with(args).navigation();
        addFragment(R.id.view_content, fragment);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The same theme color is used for the status bar and, when a channel exists, the title
        // bar, so the two match.
        final int bgColor = AppThemeInstance.getInstance().getThemeBaseColor();
        StatusBarUtils.setStatusBarColor(this, bgColor);
        StatusBarUtils.setDarkMode(this);
        // Without a channel, the title bar keeps its default look and has no back handler set
        // here.
        if (channel != null) {
            vb.navTitleBar.setTitle(channel.getName());
            vb.navTitleBar.setBackgroundColor(bgColor);
            vb.navTitleBar.setTitleColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white));
            vb.navTitleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white);
            vb.navTitleBar.setLeftBtnOnClickListen(this::onBackClick);
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}

/*
 * Gives the main page a white-tinted title bar over a header background, sends the epaper tool to
 * a customer service opened through the router, and draws a white line under the selected tab,
 * leaving all other behavior to MainWhiteFragment.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.ColorParser;

import app.ui.StatusBarUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

@Route(path = "/main/MainCQLJFragment")
public class MainCQLJFragment extends MainWhiteFragment {
    @Override
    public void configureTitleBar() {
        carouselTinted = true;
        // Tool clicks go through this class's onToolSelected, so the epaper case below applies to
        // both the left and the right tools.
        customTitleBar.setTools(leftTools, rightTools, this::onToolSelected);
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white10);
        customTitleBar.searchNavTopMiddle.setTextColor(ContextCompat.getColor(context, R.color.white_p80));
        customTitleBar.ivSearchBox.setImageResource(R.mipmap.ic_yiwu_search_white);
        customTitleBar.ivAddChannel.setColorFilter(Color.WHITE);
        customTitleBar.ivNavTopLeft1.setColorFilter(Color.WHITE);
        customTitleBar.ivNavTopRight1.setColorFilter(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = customTitleBar.rootView.getLayoutParams();
        // Height is SizeUtils.dp2px(89f) plus the status bar height, so the bar always grows with the
        // status bar.
        layoutParams.height =  SizeUtils.dp2px(89f) + StatusBarUtils.getStatusBarHeight(context);
        // Example: at 3x density, 89dp is 267px, and with a 72px status bar the bar is set to
        // 339px tall.
        customTitleBar.rootView.setLayoutParams(layoutParams);
        customTitleBar.rootView.setBackgroundResource(ColorParser.resolveResourceId(context, "icon_main_header"));
    }

    @Override
    public void onToolSelected(String type) {

        // valueOf throws IllegalArgumentException when type names no ToolType constant, so only
        // known tool names can reach the switch.
        AppTheme.ToolType toolType = AppTheme.ToolType.valueOf(type);
        switch (toolType) {
            // Here the epaper tool looks up the service registered at /qiyukf/KFService and calls
            // its openCustomerService, instead of using the parent's handling.
            case epaper:
                QIYUKFService qiyukfService = (QIYUKFService) ARouter.getInstance().build("/qiyukf/KFService").navigation();
                qiyukfService.openCustomerService(context);
                break;
            // Every other tool keeps the parent's behavior.
            default:
                super.onToolSelected(type);
                break;
        }
    }

    @Override
    public IPagerIndicator createTitleIndicator() {
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        // Only one color is set, so the line stays white for every tab.
        indicator.setColors(Color.WHITE);
        return indicator;
    }
}

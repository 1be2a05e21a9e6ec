/*
 * Routed main-page variant with its own title bar. The left slot opens the integral screen and
 * shows an animated GIF icon; the right slot rotates its icon and opens a popup menu.
 * setupTitleBar rewrites personal nav tools as outlink before binding the nav, applies the nav
 * background, widens the two side slots and sets the search hint. The popup is created on the
 * first right click and then reused, and its dismiss listener rotates the icon back.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.NavImageHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.NTHHomeToolbarPop;

import java.io.File;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import app.download.ColorParser;

import app.ui.AppRouter;

@Route(path = "/main/MainNTHFragment")
public class MainNTHFragment extends MainFragment {

    public NTHHomeToolbarPop toolbarPop;

    @Override
    public void setupTitleBar() {
        // The theme's nav beans are changed in place, so every personal tool in this tab's top nav
        // reaches bindNav, and any later reader of the same appTheme, as outlink. Null entries are
        // skipped.
        final List<NavListBean> rawList = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
        if (rawList != null) {
            for (NavListBean navBean : rawList) {
                if (navBean != null && TextUtils.equals(
                        navBean.getToolType(), AppTheme.ToolType.personal.name())) {
                    navBean.setToolType(AppTheme.ToolType.outlink.name());
                }
            }
        }
        NavImageHelper.applyBackground(customTitleBar.flCustomContainer, appTheme, footIndex);
        customTitleBar.bindNav(appTheme, footIndex, this::onNavItemClick);

        ViewGroup.LayoutParams layoutParams = customTitleBar.rlyNavTopLeft1.getLayoutParams();
        // Slot widths are given in dp and converted to pixels: 45dp for the left slot and 38dp for
        // the right.
        layoutParams.width = SizeUtils.dp2px(45.0F);
        customTitleBar.rlyNavTopLeft1.setLayoutParams(layoutParams);
        customTitleBar.rlyNavTopLeft1.setOnClickListener(this::onLeftClick);
        // Resolves a drawable resource id by name and downloads it to a file first; once the file
        // is ready, it is loaded as a GIF into the left icon. Both callbacks return false, so
        // Glide keeps its default handling, and on failure nothing here changes the icon.
        Glide.with(context).downloadOnly().load(ColorParser.getResourceId(context, "icon_hz_lfl")).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Glide.with(context).asGif().load(resource).into(customTitleBar.ivNavTopLeft1);
                return false;
            }
        }).preload();
        layoutParams = customTitleBar.rlyNavTopRight1.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(38.0F);
        customTitleBar.rlyNavTopRight1.setLayoutParams(layoutParams);
        customTitleBar.rlyNavTopRight1.setOnClickListener(this::onRightClick);
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_card);
        customTitleBar.searchNavTopMiddle.setText("输入你想找的资讯试试");
    }

    private void onLeftClick(View view) {
        AppRouter.openIntegral(context);
    }

    private void onRightClick(View view) {
        // The icon turns to 45 degrees while the popup is open, and the dismiss listener turns it
        // back to 0.
        customTitleBar.ivNavTopRight1.animate().rotation(45f);
        // The popup is created once and reused, so its outside-touch setting and dismiss listener
        // are set only once.
        if (toolbarPop == null) {
            toolbarPop = new NTHHomeToolbarPop(context);
            toolbarPop.setAllowDismissWhenTouchOutside(true);
            toolbarPop.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            toolbarPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    customTitleBar.ivNavTopRight1.animate().rotation(0f);
                }
            });
        }
        toolbarPop.showPopupWindow(customTitleBar.ivNavTopRight1);
    }

}

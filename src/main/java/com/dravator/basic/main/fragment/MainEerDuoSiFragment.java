/*
 * Customises the home title bar of a MainWhiteFragment variant. The right slot is replaced by an
 * inflated container holding two action icons and a divider, and the parent's style hooks are
 * overridden so these views change along with the inherited ones. applyLightStyle and
 * applyStatusStyle(true) give white visuals on a transparent bar, applyDarkStyle and
 * applyStatusStyle(false) give outlined dark ones, and applyIconTint blends between them by a
 * factor. initTitleBar has to run before any hook, since it assigns every view field the hooks
 * touch.
 */
package com.dravator.basic.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.main.R;

import app.advert.FeatureConfig;
import app.advert.ThemedIconLoader;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.NightModeUtils;

import app.update.ColorUtils2;

@Route(path = "/main/MainEerDuoSiFragment")
public class MainEerDuoSiFragment extends MainWhiteFragment {


    public ImageView navLeftIcon;
    public LinearLayout navMiddleLayout;
    public ImageView searchBoxIcon;
    public TextView searchTextView;
    public ImageView addChannelIcon;

    public LinearLayout rightContainer;
    public ImageView robotIcon;
    public ImageView mengyuIcon;
    public View dividerView;

    @Override
    public void initTitleBar() {
        customTitleBar.setup(appTheme, titleBarConfig, this::onTitleBarClick);

        // The first right slot is hidden; the second slot hosts the custom container.
        customTitleBar.rlyNavTopRight1.setVisibility(View.GONE);

        // Inflated with no parent, so the root's XML layout params are dropped; the explicit
        // RelativeLayout params below supply its size and position.
        rightContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_home_titlebar_custom_eerduosi, null);
        robotIcon = rightContainer.findViewById(R.id.iv_eerduosi_right_1);
        mengyuIcon = rightContainer.findViewById(R.id.iv_eerduosi_right_2);
        // openSmartRobot can be static because it only builds an ARouter route and needs no
        // fragment state.
        robotIcon.setOnClickListener(MainEerDuoSiFragment::openSmartRobot);
        mengyuIcon.setOnClickListener(this::openMengyu);
        dividerView = rightContainer.findViewById(R.id.v_eerduosi_right_divider);
        ThemedIconLoader.setIconResourceName(robotIcon, "icon_eerduosi_home_robot.png");
        ThemedIconLoader.setIconResourceName(mengyuIcon, "icon_eerduosi_home_mengyu.png");

        // Wrap-content width, 36 dp tall, centered vertically with 6 dp on each side. The slot's
        // padding is then cleared and its own icon hidden, so only the container shows.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36));
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.setMargins(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
        customTitleBar.rlyNavTopRight2.addView(rightContainer, params);
        customTitleBar.rlyNavTopRight2.setPadding(0, 0, 0, 0);
        customTitleBar.rlyNavTopRight2.setVisibility(View.VISIBLE);
        customTitleBar.ivNavTopRight2.setVisibility(View.GONE);

        navLeftIcon = customTitleBar.ivNavTopLeft1;
        navMiddleLayout = customTitleBar.llyNavTopMiddle;
        searchBoxIcon = customTitleBar.ivSearchBox;
        searchTextView = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);

        // Applies the expanded look only after all view fields are set, since the hook
        // dereferences rightContainer, navMiddleLayout, searchBoxIcon and dividerView.
        applyStatusStyle(false);
    }

    public static void openSmartRobot(View v) {
        ARouter.getInstance().build("/main/SmartRobotActivity").navigation();
    }

    /**
     * Starts the other app by package name when it is installed; otherwise opens a web page
     * through ACTION_VIEW. On a device with no handler, the exception is only logged.
     */
    private void openMengyu(View v) {
        String share_pkg = "com.menk.network";
        if (AppUtils.isAppInstalled(share_pkg)) {
            AppUtils.launchApp(share_pkg);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.portal.example/mengyu//index.shtml?session=&site=53")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isNewStyleEnabled() {
        return FeatureConfig.isNotRestricted();
    }

    @Override
    public void applyIconTint(float factor) {
        super.applyIconTint(factor);

        // The search text color and the icon filters are each blended by factor between their
        // light-style and dark-style values, so the two ends match applyLightStyle and
        // applyDarkStyle.
        int searchDefaultColor = NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : getResources().getColor(R.color.black_20);
        int searchTextColor = ColorUtils2.blendColors(factor, ContextCompat.getColor(context, R.color.white_p60), searchDefaultColor);
        searchTextView.setTextColor(searchTextColor);

        int defaultColor = ColorUtils2.blendColors(factor, Color.WHITE, Color.TRANSPARENT);
        navLeftIcon.setColorFilter(defaultColor);
        addChannelIcon.setColorFilter(defaultColor);
        robotIcon.setColorFilter(defaultColor);
        mengyuIcon.setColorFilter(defaultColor);
    }

    @Override
    public void applyDarkStyle() {
        super.applyDarkStyle();

        // Transparent filters under the default SRC_ATOP mode leave the icons' own colors, which
        // removes the white tint set by applyLightStyle.
        navLeftIcon.setColorFilter(Color.TRANSPARENT);
        addChannelIcon.setColorFilter(Color.TRANSPARENT);
        robotIcon.setColorFilter(Color.TRANSPARENT);
        mengyuIcon.setColorFilter(Color.TRANSPARENT);

        dividerView.setBackgroundResource(R.color.black_20);
        rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);

        // Night mode uses the grey color_99 for the hint text instead of black_20.
        int textColor = NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : getResources().getColor(R.color.black_20);
        searchTextView.setTextColor(textColor);
        searchBoxIcon.setImageResource(R.mipmap.main_icon_search);
    }

    @Override
    public void applyStatusStyle(boolean isCollapsed) {
        super.applyStatusStyle(isCollapsed);

        // Only the backgrounds, the divider and the search icon change here; icon tints and text
        // color are left to the other hooks.
        if(isCollapsed){
            rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchBoxIcon.setImageResource(R.mipmap.main_icon_search_white);
            dividerView.setBackgroundResource(R.color.white_p20);
        } else {
            rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            searchBoxIcon.setImageResource(R.mipmap.main_icon_search);
            dividerView.setBackgroundResource(R.color.black_20);
        }
    }

    @Override
    public void applyLightStyle() {
        super.applyLightStyle();

        navLeftIcon.setColorFilter(Color.WHITE);
        addChannelIcon.setColorFilter(Color.WHITE);
        robotIcon.setColorFilter(Color.WHITE);
        mengyuIcon.setColorFilter(Color.WHITE);

        dividerView.setBackgroundResource(R.color.white_p20);
        rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchTextView.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchBoxIcon.setImageResource(R.mipmap.main_icon_search_white);
    }

}

/*
 * Drives the title bar of a routed white-style main page, tinting its nav icons and search box as
 * the bar fades between transparent and opaque. setupTitleBar binds the nav, copies the title
 * bar's child views into public fields and starts in the light style. The base class later calls
 * applyIconTint, applyStatusStyle, applyLightStyle and applyDarkStyle as the carousel channel
 * scrolls, and each override here runs its parent first. While a user is logged in, the right nav
 * icon is left untinted in the tint and light paths.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import app.download.ColorParser;
import app.download.NightModeUtils;

import app.update.ColorUtils2;

import user.UserManager;

@Route(path = "/main/MainJiaXiuFragment")
public class MainJiaXiuFragment extends MainWhiteFragment {
    public LinearLayout searchContainer;
    public ImageView ivAddChannel, ivNavTopLeft1, ivSearchBox, ivNavTopRight1;
    public TextView searchText;


    @Override
    public void setupTitleBar() {
        // The fields below are read from customTitleBar only after bindNav, and every override in
        // this class uses them, so setupTitleBar must run before any of those overrides;
        // applyLightStyle at the end uses them immediately.
        customTitleBar.bindNav(appTheme, footIndex, this::onNavItemClick);
        this.ivNavTopLeft1 = customTitleBar.ivNavTopLeft1;
        this.searchContainer = customTitleBar.llyNavTopMiddle;
        this.ivSearchBox = customTitleBar.ivSearchBox;
        this.searchText = customTitleBar.searchNavTopMiddle;
        this.ivNavTopRight1 = customTitleBar.ivNavTopRight1;
        this.ivAddChannel = customTitleBar.ivAddChannel;
        ivAddChannel.setImageResource(R.drawable.ic_title_channel_jx_black);
        applyLightStyle();
    }

    @Override
    public void applyIconTint(float alpha) {
        super.applyIconTint(alpha);
        // Called from applyScrollAlpha with the same alpha that sets the title bar background, so
        // the icon tint and the background fade together.
        int tintColor = ColorUtils2.blendColors(alpha, Color.WHITE, Color.TRANSPARENT);
        ivNavTopLeft1.setColorFilter(tintColor);
        ivAddChannel.setColorFilter(tintColor);
        // Only the logged-out right icon is tinted; the same check appears in applyLightStyle and
        // onLoginChangedEvent.
        if (!UserManager.getInstance().isLoggedIn()) {
            ivNavTopRight1.setColorFilter(tintColor);
        }
    }

    @Override
    public void applyDarkStyle() {
        super.applyDarkStyle();
        // A transparent color filter draws nothing over the icons, which removes the white tint
        // left by the light style.
        ivNavTopLeft1.setColorFilter(Color.TRANSPARENT);
        ivAddChannel.setColorFilter(Color.TRANSPARENT);
        ivNavTopRight1.setColorFilter(Color.TRANSPARENT);
        // In day mode the search box colors come from the theme's top nav config, and in night
        // mode from fixed resources; the non-dark branch of applyStatusStyle repeats this logic.
        TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();

        Drawable drawable1 = ColorParser.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
        DrawableCompat.setTint(drawable1, NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorParser.parseColor(topNav.getSearchBgColor()));
        searchContainer.setBackground(drawable1);

        int searchFontColor = NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorParser.parseColor(topNav.getSearchFontColor());

        searchText.setTextColor(searchFontColor);
        ivSearchBox.setImageResource(R.mipmap.main_icon_search);
    }

    @Override
    public void applyStatusStyle(boolean isDarkStatus) {
        super.applyStatusStyle(isDarkStatus);
        // isDarkStatus is true while the scroll alpha is below 0.5. For example, alpha 0.3 gives
        // the white search box, while 0.5 or above gives the themed one.
        if (isDarkStatus) {
            searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
            ivSearchBox.setImageResource(R.mipmap.main_icon_search_white);
        } else {

            TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
            Drawable drawable1 = ColorParser.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
            DrawableCompat.setTint(drawable1, NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorParser.parseColor(topNav.getSearchBgColor()));
            searchContainer.setBackground(drawable1);

            int searchFontColor = NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorParser.parseColor(topNav.getSearchFontColor());

            searchText.setTextColor(searchFontColor);
            ivSearchBox.setImageResource(R.mipmap.main_icon_search);
        }
    }

    @Override
    public void applyLightStyle() {
        super.applyLightStyle();
        ivNavTopLeft1.setColorFilter(Color.WHITE);
        ivAddChannel.setColorFilter(Color.WHITE);
        // super has already set the title bar alpha to 0, so the white icons and search box sit on
        // a transparent bar.
        if (!UserManager.getInstance().isLoggedIn()) {
            ivNavTopRight1.setColorFilter(Color.WHITE);
        }
        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        ivSearchBox.setImageResource(R.mipmap.main_icon_search_white);
    }

    @Override
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
        super.onLoginChangedEvent(loginSuccessEvent);
        // After a logout, the right icon is re-whitened only while the bar is fully transparent
        // (alpha 0), which matches the look applyLightStyle gives it.
        if (!UserManager.getInstance().isLoggedIn() && titleBarAlpha == 0f) {
            ivNavTopRight1.setColorFilter(Color.WHITE);
        }
    }


    @Override
    public IPagerIndicator createTitleIndicator() {
        // With a single title there is no strip of tabs to underline, so no indicator is created.
        if (titleList.size() == 1) {
            return null;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
        // An indicator is returned when the current page is not the carousel channel, or when
        // festive mode is on; on the carousel channel outside festive mode none is shown.
        if (viewPager.getCurrentItem() != carouselPosition || AppThemeInstance.getInstance().isFestiveMode()) {

            // Its color is set only once the magic indicator exists and carries a tag: festive
            // mode uses white, the white theme uses the theme base color, and any other theme uses
            // white.
            if (magicIndicator != null && magicIndicator.getTag() != null) {
                linePagerIndicator.setColors(AppThemeInstance.getInstance().isFestiveMode() ? getResources().getColor(R.color.white) : AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getThemeBaseColor() : Color.WHITE);
            }

            return linePagerIndicator;
        }
        return null;
    }
}

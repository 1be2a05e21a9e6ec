/*
 * Runs a home channel screen whose title bar switches between two looks: a transparent bar with
 * white icons while the pager shows the channel at selectedPosition, and an opaque themed bar on
 * every other page. onChannelsLoaded finds that channel by alias and shows the header image.
 * Page-change callbacks, tab clicks and onPageSelectedChanged all lead into updateNavStyle.
 * updateNavStyle sets titleBarAlpha, recolors the title bar views, has the navigator adapter
 * rebuild its tab colors from the current page, and then adjusts the status bar text. initTitleBar
 * must run first, because it fills the view fields, titleBarBgColor and headerImageName that the
 * other methods read.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import app.advert.ThemedIconLoader;

import app.home.popup.BitmapHeaderDialog;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.download.AppContext;
import app.download.MiniProgramLauncher;
import app.download.NightModeUtils;
import app.download.ColorParser;
import app.download.SpUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.ui.StatusBarUtils;

@Route(path = "/main/MainCanKaoFragment")
public class MainCanKaoFragment extends MainFragment {

    @BindView(R.id.ck_iv_main_header)
    public ImageView ckHeader;

    public ImageView navLeftIcon;
    public LinearLayout navMiddleLayout;
    public ImageView searchBoxIcon;
    public TextView searchTextView;
    public ImageView addChannelIcon;

    /**
     * Index of the channel that gets the transparent title bar; -1 while none has been found, so
     * no page index matches it.
     */
    public int selectedPosition = -1;
    public String headerImageName;

    /**
     * Current title bar alpha; updateNavStyle only ever sets it to 0f or 1f, and it is both that
     * method's state guard and the switch setStatusMode reads.
     */
    public float titleBarAlpha = 1f;
    public int titleBarBgColor;

    /**
     * Colors are cached in fields across adapter calls. When the page is not selectedPosition and
     * the magic indicator has no tag, the adapter does not assign them, so they keep the values a
     * previous call left.
     */
    public int selectedColor;
    public int normalColor;
    public int indicatorColor;

    /**
     * Compares the pager's current item with selectedPosition on every page change; updateNavStyle
     * returns early when the look already matches.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            int currentItem = viewPager.getCurrentItem();
            updateNavStyle(currentItem == selectedPosition);
        }
    };

    @Override
    public void initTitleBar() {
        customTitleBar.setup(appTheme, titleBarConfig, this::onTitleBarClick);

        // Base color for setTitleBarAlpha. It has to be set before the call below, which applies
        // the starting alpha of 1f and so paints the bar fully opaque in this color.
        titleBarBgColor = ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e);
        setTitleBarAlpha(titleBarAlpha);

        navLeftIcon = customTitleBar.ivNavTopLeft1;
        navMiddleLayout = customTitleBar.llyNavTopMiddle;
        searchBoxIcon = customTitleBar.ivSearchBox;
        searchTextView = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;
        // Asset name that onChannelsLoaded later uses to load the header image.
        headerImageName = "icon_main_header.png";

        navLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniProgramLauncher.openMiniProgram(AppContext.getApp(), "YOUR_MINI_PROGRAM_ID", "");
            }
        });

        // Shown only while the preference flag is unset; the 300 ms delay makes the capture of the
        // left icon run after the title bar has had time to lay out.
        if (!SpUtils.getBoolean(context, "ckxxIsFirst"))
        navLeftIcon.postDelayed(this::showFirstRunTip, 300);
    }

    /**
     * 首次运行提示 - 海报分享
     */
    private void showFirstRunTip() {

        shareHeaderPoster(navLeftIcon);

        // Written after the dialog is shown, so later initTitleBar calls skip the tip.
        SpUtils.putBoolean(context, "ckxxIsFirst", true);
    }

    @Override
    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With a single channel there is no underline indicator at all.
                if (channelTitles.size() == 1) {
                    return null;
                }
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                int currentItem = viewPager.getCurrentItem();
                // On the selected channel the bar is transparent, so the line is white. Otherwise
                // the magic indicator's boolean tag picks a branch, and compliance mode fixes the
                // color to black or white. With no tag, indicatorColor keeps its previous value.
                if (currentItem == selectedPosition) {
                    indicatorColor = Color.WHITE;
                } else if (magicIndicator != null && magicIndicator.getTag() != null) {
                    if ((boolean) magicIndicator.getTag()) {
                        if (AppThemeInstance.getInstance().canShowCompliance()) {
                            indicatorColor = getResources().getColor(R.color.black);
                        } else {
                            indicatorColor = AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getThemeBaseColor() : Color.WHITE;
                        }
                    } else {
                        if (AppThemeInstance.getInstance().canShowCompliance()) {
                            indicatorColor = getResources().getColor(R.color.white);
                        } else {
                            indicatorColor = AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getThemeBaseColor() : Color.WHITE;
                        }
                    }
                }
                indicator.setColors(indicatorColor);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MainChannelTitleView view = new MainChannelTitleView(context);

                // Same choice as the indicator. The selected channel gets translucent and solid
                // white. A true tag uses night greys or the channel-nav default with black. A
                // false tag uses a themed default, with plain white in compliance mode.
                if ((viewPager.getCurrentItem()) == selectedPosition) {
                    normalColor = ContextCompat.getColor(context, R.color.white_p80);
                    selectedColor = ContextCompat.getColor(context, R.color.white);
                } else if (magicIndicator != null && magicIndicator.getTag() != null) {
                    if ((boolean) magicIndicator.getTag()) {
                        if (NightModeUtils.getInstance().isNightMode()) {
                            normalColor = getResources().getColor(R.color.color_99);
                            selectedColor = getResources().getColor(R.color.color_dd);
                        } else {
                            normalColor = ColorParser.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
                            selectedColor = Color.BLACK;
                        }
                    } else {
                        // Picks the theme's tab default color for the rft, wemedia or politic tool
                        // type of mainChannel, falling back to the top-nav default; compliance
                        // mode uses a fixed grey string instead.
                        String defaultColor = AppThemeInstance.getInstance().canShowCompliance() ? "#474747" : AppTheme.ToolType.valueOf(mainChannel.getToolType()) == AppTheme.ToolType.rft
                                ? appTheme.getStyle().getRft().getTabDefaultColor() : AppTheme.ToolType.valueOf(mainChannel.getToolType()) == AppTheme.ToolType.wemedia
                                ? appTheme.getStyle().getWemedia().getTabDefaultColor() : AppTheme.ToolType.valueOf(mainChannel.getToolType()) == AppTheme.ToolType.politic
                                ? appTheme.getStyle().getPolitic().getTabDefaultColor() : appTheme.getStyle().getTopNav().getDefaultColor();
                        if (AppThemeInstance.getInstance().canShowCompliance()) {
                            normalColor = getResources().getColor(R.color.white);
                            selectedColor = getResources().getColor(R.color.white);
                        } else {
                            normalColor = NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorParser.parseColor(defaultColor);
                            selectedColor = NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_dd) : AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getThemeBaseColor() : Color.WHITE;
                        }
                    }
                }
                view.setNormalColor(normalColor);
                view.setSelectedColor(selectedColor);
                view.setText(channelTitles.get(index));
                view.setNeedBold(true);

                // Each title view captures its own index for the click handler.
                view.setOnClickListener(v -> onTabClick(index, v));

                return view;
            }

            private void onTabClick(int index, View view) {
                // Switches without smooth scrolling. If the page changes, pageChangeListener also
                // calls updateNavStyle, and the alpha guard turns that second call into a no-op.
                viewPager.setCurrentItem(index, false);
                updateNavStyle(index == selectedPosition);
            }
        };
    }

    @Override
    public void initPageListener() {
        super.initPageListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onChannelsLoaded(List<ChannelBean> channels) {
        super.onChannelsLoaded(channels);

        // Posted, so the body runs on the UI thread after the current message, by which time
        // super.onChannelsLoaded has returned.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // The header is made visible and its image loaded only while it is GONE; later
                // loads skip this once it is shown.
                if (ckHeader.getVisibility() == View.GONE) {
                    ckHeader.setVisibility(View.VISIBLE);
                    ThemedIconLoader.setIconResourceName(ckHeader, headerImageName);
                }

                int channelCount = channels.size();
                selectedPosition = -1;
                for (int i = 0; i < channelCount; i++) {
                    String alias = channels.get(i).getAlias();
                    // The first channel with this alias wins. If a later list lacks it,
                    // selectedPosition stays -1.
                    if (TextUtils.equals(alias, "cankaodygz")) {
                        selectedPosition = i;
                        break;
                    }
                }

                // Example: the alias is found at index 2 while the pager shows index 0, so the
                // argument is false and the bar stays opaque.
                updateNavStyle(selectedPosition == viewPager.getCurrentItem());
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_cankao;
    }

    /**
     * Posting notifyDataSetChanged makes the adapter rebuild the indicator and title views, which
     * re-read the current item and the magic indicator tag to recompute colors. Returns quietly
     * when no indicator or navigator is attached. The cast assumes the navigator is a
     * CommonNavigator.
     */
    public final void refreshNavigator() {
        if (magicIndicator == null) {
            return;
        }
        if (magicIndicator.getNavigator() == null) {
            return;
        }
        CommonNavigator navigator = (CommonNavigator) magicIndicator.getNavigator();
        navigator.post(new Runnable() {
            @Override
            public void run() {
                navigator.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPageSelectedChanged(int position) {
        super.onPageSelectedChanged(position);

        // The newly selected position is compared against the alias channel's index.
        updateNavStyle(selectedPosition == position);
    }

    /**
     * true gives alpha 0 with a white search box and white icon tints. false gives alpha 1 with
     * theme colors: a compliance background or a tinted rounded shape, and a night or themed
     * search font. It returns early when titleBarAlpha already matches, so repeated calls do
     * nothing. Because titleBarAlpha starts at 1f, a first call with false changes nothing.
     */
    public final void updateNavStyle(boolean isSelected) {
        if (isSelected) {
            if (titleBarAlpha == 0f) return;

            setTitleBarAlpha(0f);

            navLeftIcon.setColorFilter(Color.WHITE);
            navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchTextView.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
            searchBoxIcon.setImageResource(R.mipmap.main_icon_search_white);
            addChannelIcon.setColorFilter(Color.WHITE);
        } else {
            if (titleBarAlpha == 1f) return;

            setTitleBarAlpha(1f);

            // A transparent filter under the default SRC_ATOP mode leaves the icon's own colors
            // showing, which undoes the white tint.
            navLeftIcon.setColorFilter(Color.TRANSPARENT);
            TopNavFont font = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
            if (AppThemeInstance.getInstance().canShowCompliance()) {
                navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_solemn);
            } else {
                Drawable drawable = ColorParser.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
                DrawableCompat.setTint(drawable, NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorParser.parseColor(font.getSearchBgColor()));
                navMiddleLayout.setBackground(drawable);
            }
            int fontColor = NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorParser.parseColor(font.getSearchFontColor());
            searchTextView.setTextColor(fontColor);
            searchBoxIcon.setImageResource(R.mipmap.main_icon_search);
            addChannelIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_theme_red));
        }

        refreshNavigator();

        // Must come after setTitleBarAlpha, because it reads titleBarAlpha to choose the status
        // bar text color.
        setStatusMode();
    }

    /**
     * Scales the alpha of titleBarBgColor: 0f gives a fully transparent bar and 1f the opaque base
     * color. The stored value also drives updateNavStyle's guard and setStatusMode.
     */
    public final void setTitleBarAlpha(float alpha) {
        titleBarAlpha = alpha;
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(titleBarBgColor, alpha));
    }

    /**
     * 海报分享
     */
    public final void shareHeaderPoster(View view) {
        // Renders the given view as it is drawn now into a bitmap and shows it in a dialog held by
        // the child fragment manager.
        Bitmap myBitmap = ImageUtils.view2Bitmap(view);
        BitmapHeaderDialog dialog = new BitmapHeaderDialog();
        dialog.setBitmap(myBitmap);
        dialog.show(getChildFragmentManager());
    }

    /**
     * Light status bar text over the transparent bar and in night mode; dark text only for the
     * opaque bar in day mode. Only an exact 0f counts as transparent, and nothing happens without
     * an attached activity.
     */
    public void setStatusMode() {
        if (activity == null) {
            return;
        }
        if (titleBarAlpha == 0f) {
            StatusBarUtils.setStatusBarLightText(activity);
        } else {
            if (NightModeUtils.getInstance().isNightMode()) {
                StatusBarUtils.setStatusBarLightText(activity);
            } else {
                StatusBarUtils.setStatusBarDarkText(activity);
            }
        }
    }

}

/*
 * Base for main-page variants whose title bar fades between a transparent look over a carousel
 * channel and an opaque one. Scroll alpha arrives through onScrollEvent, carousel colors and the
 * no-hide flag through the PostImageListAdapter subscription, and page changes through
 * pageChangeListener. Each of these feeds applyScrollAlpha or updateTitleBarStyle, which set
 * titleBarAlpha, move the channel title colors and switch the status bar. The base light and dark
 * styles set titleBarAlpha to 0 and 1, and subclasses extend those hooks plus applyStatusStyle and
 * applyIconTint.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import app.advert.FeatureConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.download.ColorParser;
import app.download.Logger2;
import app.download.NightModeUtils;

import ui.PostImageListAdapter;
import app.ui.StatusBarUtils;

public class MainWhiteFragment extends MainFragment {
    /**
     * Starts at -1, so no page counts as the carousel channel until onTabSelected assigns a
     * position.
     */
    public int carouselPosition = -1;//分页头部轮播图对应的频道索引
    /**
     * 0 means fully transparent and 1 fully opaque; updateTitleBarStyle compares against these
     * exact values to skip restyling that is already in place.
     */
    public float titleBarAlpha = 0f;//标题背景透明度
    public boolean scrolledPastHalf;//处于普通白色导航条
    public boolean noWhiteState;//是否处于不可隐藏的状态
    /**
     * Created in initChannelViews and filled by bindChannelTitle, holding one title view per
     * channel position.
     */
    public List<Main2ChannelTitleView> channelTitleViews;
    /**
     * The last alpha received from onScrollEvent, reapplied when the user pages back to the
     * carousel channel.
     */
    public float scrollAlpha = 0f;
    @BindView(R2.id.title_bar_bg)
    public View carouselBg;
    public boolean carouselTinted;//导航条是否处于轮播图需要的状态

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_white;
    }

    @Override
    public void initTitleStyle() {
        super.initTitleStyle();
        // Festive mode applies the fixed carousel background and sets carouselTinted, then returns
        // before subscribing, so carousel colors are never applied in that mode.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            applyCarouselBackground();
            return;
        }
        if (!isNewStyleEnabled()) {
            return;
        }
        PostImageListAdapter.subscribe(new Function1<CarouselColorStateEvent, Unit>() {
            @Override
            public Unit invoke(CarouselColorStateEvent carouselColorStateEvent) {
                // Events that arrive after the title bar view is gone are dropped.
                if (carouselColorStateEvent != null && customTitleBar != null) {
                    if (carouselColorStateEvent.getCarouselColor() == Integer.MAX_VALUE) {
                        //Integer.MAX_VALUE 表示只更新状态,不带颜色
                        if (noWhiteState != carouselColorStateEvent.isNoWhiteState()) {
                            // Only a change in the flag restyles. An alpha of 0.1 is neither 0 nor
                            // 1, so updateTitleBarStyle cannot take its early return and always
                            // applies a style; the navigator is then rebuilt.
                            noWhiteState = carouselColorStateEvent.isNoWhiteState();
                            titleBarAlpha = 0.1f;
                            updateTitleBarStyle(false);
                            initNavigator();
                        }

                        return null;
                    }
                    // Any value other than Integer.MAX_VALUE is a color painted on the view behind
                    // the title bar.
                    carouselBg.setBackgroundColor(carouselColorStateEvent.getCarouselColor());
                }
                return null;
            }
        });
    }

    @Override
    public void bindPageListener() {
        super.bindPageListener();
        // Registered after the base listeners, so selecting a page also updates the title bar
        // style.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public boolean shouldUseWhiteStatus() {
        if (!isNewStyleEnabled()) {
            return super.shouldUseWhiteStatus();
        }

        // White status applies on the carousel channel until the user scrolls past half or the
        // no-hide flag is set, and always applies once carouselTinted is set.
        return super.shouldUseWhiteStatus()
                || (viewPager.getCurrentItem() == carouselPosition && !scrolledPastHalf && !noWhiteState)
                || carouselTinted;
    }

    @Override
    public void bindChannelTitle(Main2ChannelTitleView channelTitleView, int index) {
        super.bindChannelTitle(channelTitleView, index);
        if (!isNewStyleEnabled()) {
            return;
        }
        // The start colors are white variants, and the end colors come from night-mode resources
        // or the theme; setColorProgress later moves each title between them using the scroll
        // alpha.
        int normalStartColor = ContextCompat.getColor(context, R.color.white_p60);
        int selectedStartColor = ContextCompat.getColor(context, R.color.white);

        channelTitleView.setNormalStartColor(normalStartColor);
        channelTitleView.setSelectedStartColor(selectedStartColor);

        int normalEndColor;
        int selectedEndColor;
        if (NightModeUtils.getInstance().isNightMode()) {
            normalEndColor = getResources().getColor(R.color.color_99);
            selectedEndColor = getResources().getColor(R.color.color_dd);
        } else {
            normalEndColor = ColorParser.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
            selectedEndColor = AppThemeInstance.getInstance().getThemeBaseColor();
        }

        channelTitleView.setNormalEndColor(normalEndColor);
        channelTitleView.setSelectedEndColor(selectedEndColor);

        // Replaces the entry at index when one exists and is not null; otherwise the view is
        // appended at the end, so index and list position agree only when titles are bound in
        // order.
        if (channelTitleViews.size() >= index + 1 && channelTitleViews.get(index) != null) {
            channelTitleViews.set(index, channelTitleView);
        } else {
            channelTitleViews.add(channelTitleView);
        }
    }

    @Override
    public void initChannelViews() {
        super.initChannelViews();
        if (channelTitleViews == null) {
            channelTitleViews = new ArrayList<>();
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Recorded before super, so anything super triggers already sees the new carousel
        // position.
        carouselPosition = position;
        super.onTabSelected(position);
    }

    @Override
    public void initNavigator() {
        super.initNavigator();
        if (!isNewStyleEnabled()) {
            return;
        }

        // A new navigator replaces the one super set up, so its adapter is built from the current
        // style state.
        final CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(createNavigatorAdapter());
        magicIndicator.setNavigator(navigator);
        // Deferred to a later pass of the message loop, so the new navigator's views exist before
        // the current page is selected and the indicator is placed.
        magicIndicator.post(new Runnable() {
            @Override
            public void run() {
                navigator.onPageSelected(viewPager.getCurrentItem());// 初始化title布局
                navigator.onPageScrolled(viewPager.getCurrentItem(), 0, 0);// 初始化indicator位置
            }
        });
    }


    /**
     * Picks the light style on the carousel channel when the user has not scrolled past half and
     * the no-hide flag is off, or whenever carouselTinted is set; otherwise it picks dark. It
     * returns early when the alpha already matches the target (0 for light, 1 for dark), which
     * also skips the status bar update. For example, alpha 0.4 on the carousel channel leads to
     * applyLightStyle, alpha 0 and a dark status bar.
     */
    public void updateTitleBarStyle(boolean atCarouselChannel) {
        if ((atCarouselChannel && !scrolledPastHalf && !noWhiteState)//轮播图频道,未滑动或滑动距离不够
                || carouselTinted) {//标识位
            if (titleBarAlpha == 0f) {
                return;
            }
            applyLightStyle();
        } else {
            if (titleBarAlpha == 1f) {
                return;
            }
            applyDarkStyle();
        }
        setStatusMode(titleBarAlpha == 0f);
    }


    /**
     * 更新子标题栏alpha
     */
    public void updateChannelTitles(float alpha) {
        if (channelTitleViews == null) {
            return;
        }
        for (Main2ChannelTitleView titleView :
                channelTitleViews) {
            titleView.setColorProgress(alpha);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(ScrollAlphaEvent scrollAlphaEvent) {
        // Ignored until the channel list and pager exist.
        if (scrollAlphaEvent == null || channelList == null || viewPager == null) {
            return;
        }
        if (!isNewStyleEnabled()) {
            return;
        }
        ChannelBean channelBean = channelList.get(viewPager.getCurrentItem());
        if (channelBean == null) {
            return;
        }
        // The alpha is stored even off the carousel channel but applied only on it;
        // pageChangeListener reapplies it later.
        scrollAlpha = scrollAlphaEvent.getAlpha();
        Logger2.log("white-alpha: " + scrollAlpha);
        if (viewPager.getCurrentItem() == carouselPosition) {
            applyScrollAlpha(scrollAlpha);
        }
    }

    public boolean isNewStyleEnabled() {
        return FeatureConfig.isNotRestricted();
    }

    public void applyScrollAlpha(float alpha) {
        if (!isNewStyleEnabled()) {
            return;
        }

        if (noWhiteState) {
            //不可隐藏的状态
            return;
        }
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            //过节状态
            return;
        }
        setTitleBarAlpha(alpha);
        updateChannelTitles(alpha);

        // Below 0.5 the bar counts as mostly transparent. For example, 0.3 gives dark status icons
        // and leaves scrolledPastHalf false, while 0.5 flips both.
        boolean isDarkStatus = alpha < 0.5;
        applyStatusStyle(isDarkStatus);
        applyIconTint(alpha);
        setStatusMode(isDarkStatus);
        scrolledPastHalf = !isDarkStatus;
    }

    /**
     * Hooks for subclasses; both are empty here.
     */
    public void applyStatusStyle(boolean isDarkStatus) {
    }

    public void applyIconTint(float alpha) {
    }

    public void resetChannelTitles() {
        if (channelTitleViews == null) {
            return;
        }
        for (Main2ChannelTitleView titleView :
                channelTitleViews) {
            titleView.resetColor();
        }
    }

    /**
     * 设置标题栏背景透明度(0~1)
     */
    public void setTitleBarAlpha(float alpha) {
        this.titleBarAlpha = alpha;
        // An alpha between 0 and 1 is applied to the bar's background color; for example, 0.5
        // gives a half-transparent bar.
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e), alpha));
    }

    public final void applyCarouselBackground() {
        customTitleBar.constrainLayout.setBackgroundResource(R.drawable.status_bar_bg);
        customTitleBar.llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
        // Stays true from here on, which keeps updateTitleBarStyle on the light path and
        // shouldUseWhiteStatus true.
        carouselTinted = true;
    }

    public void applyDarkStyle() {
        setTitleBarAlpha(1f);
    }

    public void applyLightStyle() {
        setTitleBarAlpha(0f);
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (!isNewStyleEnabled()) {
                return;
            }
            ChannelBean channelBean = channelList.get(position);
            // The full-screen short video channel hides the carousel background. An alpha of 0.01
            // is neither 0 nor 1, so the next updateTitleBarStyle always restyles.
            if (TextUtils.equals(channelBean.getAlias(), "smallvideo_fullscreen")) {
                titleBarAlpha = 0.01f;
                carouselBg.setVisibility(View.INVISIBLE);

            } else {
                carouselBg.setVisibility(View.VISIBLE);
                // The light or dark style is chosen first. Then the carousel channel gets its
                // stored scroll alpha back, and any other page has its channel titles reset.
                updateTitleBarStyle(position == carouselPosition);
                if (position == carouselPosition) {
                    applyScrollAlpha(scrollAlpha);
                } else {
                    resetChannelTitles();
                }
            }
        }
    };

    @Override
    public void onPageChanged(int newIndex) {
        super.onPageChanged(newIndex);
        // Page changes reported through onPageChanged run the same logic as a swipe.
        pageChangeListener.onPageSelected(newIndex);
    }

    public void setStatusMode(boolean isDark) {
        // Does nothing while the fragment has no activity.
        if (activity == null) {
            return;
        }
        if (isDark) {
            StatusBarUtils.setDarkStatusBar(activity);
        } else {
            StatusBarUtils.setLightStatusBar(activity);
        }
    }

    @Override
    public IPagerIndicator createTitleIndicator() {
        // No indicator by default; subclasses may return one.
        return null;
    }
}

/*
 * Shows policy categories as a row of tabs over a ViewPager, one page per InstitutionBean.
 * initData reads the theme colour and asks the presenter for labels. The presenter answers through
 * handleLabel, which stores the list and calls initMagicIndicator to build the pager adapter and
 * the CommonNavigator tab strip. The navigator adapter reads the shared institutions and
 * themeColor fields, so the list must be set before initMagicIndicator runs, and themeColor must
 * be read before any tab is drawn. The selected tab gets a themed or solemn-mode background and
 * the others a tinted default background; tapping a tab jumps the pager straight to that page.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.presenter.main.CqljPolicyPresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import pager.PolicyPagerAdapter;
import app.widget.DisplayUtils;

import app.ui.IndicatorBinder;

import app.download.ColorParser;
import app.download.NightModeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/news/fragment/CqljPolicyFragment")
public class CqljPolicyFragment extends BasePresenterFragment<CqljPolicyPresenter> implements CqljPolicyWrapper.View {
    @BindView(R2.id.flContainer)
    public FrameLayout flContainer;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;

    /**
     * Starts empty, so getCount returns 0 until handleLabel replaces the reference; the pager
     * adapter and the tab titles both index into this list by position.
     */
    public List<InstitutionBean> institutions = new ArrayList<>();
    /**
     * Replaced with a new instance on every initMagicIndicator call.
     */
    public CommonNavigator navigator;

    /**
     * Cached once in initData; tab views created later use this value for selected text, the
     * selected background and its tint.
     */
    public int themeColor;


    @Override
    public void handleError(boolean isRefresh, String tag, int errorCode, String msg) {

    }

    @Override
    public void handleLabel(List<InstitutionBean> labels) {
        this.institutions = labels;
        initMagicIndicator();
    }

    @Override
    public void initData() {
        // Read before requestLabel so the colour is already set when the response builds the tab
        // views.
        themeColor = AppThemeInstance.getInstance().getThemeColorInt();
        mPresenter.requestLabel();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cqlj_policy_parent;
    }

    /**
     * Returns a new adapter on each call; getCount and getTitleView read institutions whenever
     * they run, so they follow a later reassignment of the field.
     */
    public final CommonNavigatorAdapter getNavigatorAdapter() {
        return new CommonNavigatorAdapter() {

            private void onTitleClick(int index, View v) {
                // Passing false turns off the smooth-scroll animation, so the pager jumps straight
                // to the tapped page instead of sliding past the pages between.
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public int getCount() {
                return institutions.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Looked up once per title view and captured by that view's onLeave, so a theme
                // change afterwards does not reach tabs that already exist.
                ChannelNavFont navFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        Drawable drawable = null;
                        if (AppThemeInstance.getInstance().isSolemnHomeMode()) {
                            drawable = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_bg);
                        } else {
                            drawable = ColorParser.createStrokeDrawable(SizeUtils.dp2px(0.5f), themeColor, ColorUtils.setAlphaComponent(themeColor, 0.05f), SizeUtils.dp2px(4.0f));
                            if (drawable != null) {
                                DrawableCompat.setTint(drawable, AppThemeInstance.getInstance().isSolemnHomeMode() ? ContextCompat.getColor(getContext(), R.color.color_34) : themeColor);
                            }
                        }
                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        Drawable drawable = null;

                        int color;
                        drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_unselect);

                        if (!TextUtils.isEmpty(navFont.getSubChannelDefaultBgColor()) && drawable != null) {
                            color = NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_272728) : ColorParser.parseColor(navFont.getSubChannelDefaultBgColor());
                            DrawableCompat.setTint(drawable, color);
                        }

                        setBackground(drawable);
                    }


                };
                // Text size is given in dp units, not sp, so it does not follow the system font
                // scale.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                int color = ContextCompat.getColor(context, R.color.color_66);

                // Unselected text uses the theme's sub-channel default colour when one is set,
                // otherwise the color_66 resource; selected text is white in solemn mode and
                // themeColor otherwise.
                simplePagerTitleView.setNormalColor(!TextUtils.isEmpty(navFont.getSubChannelDefaultColor())
                        ? ColorParser.parseColor(navFont.getSubChannelDefaultColor()) : color);
                simplePagerTitleView.setSelectedColor(AppThemeInstance.getInstance().isSolemnHomeMode() ? Color.WHITE : themeColor);


                simplePagerTitleView.setText(institutions.get(index).getName());
                // The lambda captures this tab's index, so each title opens its own page.
                simplePagerTitleView.setOnClickListener(v -> onTitleClick(index, v));
                // With three tabs or fewer, the titles split the width evenly. The 4dp term is the
                // container padding on each side, and the 8dp term is the divider between
                // neighbours. Both must match the values set in initMagicIndicator. Example:
                // ScreenUtils.getAppScreenWidth() = 1080 at density 3 with 3 tabs gives (1080 − 24 − 48) / 3 = 336. An
                // empty list never reaches here because getCount() returns 0, so this never divides by
                // zero.
                if (institutions.size() <= 3) {
                    // The cast truncates only the final quotient; with more than three tabs this
                    // branch is skipped and each title keeps its measured width.
                    simplePagerTitleView.setWidth((int) ((ScreenUtils.getAppScreenWidth()
                            - DisplayUtils.dpToPx(CqljPolicyFragment.this.getContext(), 4) * 2
                            - DisplayUtils.dpToPx(CqljPolicyFragment.this.getContext(), 8) * (institutions.size() - 1)) / institutions.size()));
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn; selection shows only through
                // the title colours and backgrounds set above.
                return null;
            }
        };
    }

    /**
     * Builds the pager adapter first, then the navigator, then binds the two; a repeat call from
     * handleLabel replaces both adapters rather than adding to them.
     */
    public final void initMagicIndicator() {
        PolicyPagerAdapter adapter = new PolicyPagerAdapter(getChildFragmentManager(), institutions);
        viewPager.setAdapter(adapter);

        navigator = new CommonNavigator(getContext());
        navigator.setAdapter(getNavigatorAdapter());
        magicIndicator.setNavigator(navigator);
        // Read only after setNavigator, because CommonNavigator builds its title container when it
        // is attached.
        LinearLayout linearLayout = navigator.getTitleContainer();
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws transparent, so the divider only reserves an
        // 8dp gap between neighbouring titles.
        linearLayout.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DisplayUtils.dpToPx(CqljPolicyFragment.this.getContext(), 8);
            }
        });
        linearLayout.setPadding((int) DisplayUtils.dpToPx(getContext(), 4), 0, (int) DisplayUtils.dpToPx(getContext(), 4), 0);
        // Bound last, once both the pager adapter and the navigator are in place.
        IndicatorBinder.bind(magicIndicator, viewPager);
    }

    @Override
    public void setPresenter(CqljPolicyWrapper.Presenter presenter) {
        // The cast throws ClassCastException if any other CqljPolicyWrapper.Presenter is passed
        // in.
        this.mPresenter = (CqljPolicyPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press for the host to handle.
        return false;
    }
}

/*
 * Shows a row of channel titles above a ViewPager of per-channel pages, and clicking a title jumps
 * the pager to that page. getInstance packs the channel list into the arguments. initData reads
 * the list back and, when it is present, calls setupIndicator, which installs the pager adapter,
 * picks a title adapter from firstLevel and the theme's leader style, attaches the navigator and
 * then styles its title row. The two local title adapters read leaderChannels lazily through
 * getCount and getTitleView. firstLevel has to be set before initData runs, because it is only
 * read while the strip is built.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.main.adapter.ChannelTitleAdapter;
import app.main.adapter.LeaderStatePagerAdapter;
import app.main.adapter.LeaderTabAdapter;

import app.widget.DisplayUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.ui.IndicatorBinder;

@Route(path = "/main/LeaderFragment")
public class LeaderParentFragment extends BasePresenterFragment {

    /**
     * Bundle key shared by getInstance, which writes the list, and initData, which reads it back.
     */
    public static final String EXTRA_LEADER_BEAN = "extra_leader_bean";
    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.flContainer)
    public FrameLayout flContainer;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    /**
     * Created anew on each setupIndicator call; its title container can only be fetched once the
     * navigator has been handed to the MagicIndicator.
     */
    public CommonNavigator commonNavigator;
    /**
     * Null until initData runs; the local title adapters read this list on every getCount and
     * getTitleView call rather than keeping their own copy.
     */
    public List<LeaderChannelBean> leaderChannels;

    /**
     * The list passed in has to be an ArrayList, because the cast to ArrayList fails at runtime
     * for other List types; it travels in the arguments bundle as Parcelables.
     */
    public static LeaderParentFragment getInstance(List<LeaderChannelBean> leaderChannels) {
        LeaderParentFragment fragment = new LeaderParentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_LEADER_BEAN, (ArrayList<? extends Parcelable>) leaderChannels);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        leaderChannels = getArguments().getParcelableArrayList(EXTRA_LEADER_BEAN);
        // When the key is missing, the method returns early and leaves the pager with no adapter
        // and the indicator with no navigator.
        if (leaderChannels == null) {
            return;
        }
        setupIndicator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader;
    }


    /**
     * Title adapter for second-level pages whose leader style is not 3: each title gets a boxed
     * background that switches between the selected and normal shapes as the pager moves.
     */
    public final CommonNavigatorAdapter createBoxTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return leaderChannels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // On entering the selected state, the selected shape gets a 1dp stroke in
                        // the theme base color; the stroke is applied only when the resource loads
                        // as a GradientDrawable, otherwise the drawable is used as it is.
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_selected);
                        if (mDrawable instanceof GradientDrawable) {
                            GradientDrawable drawable = (GradientDrawable) mDrawable;
                            int color = AppThemeInstance.getInstance().getThemeBaseColor();
                            drawable.setStroke((int) DisplayUtils.dpToPx(getContext(), 1),color);
                        }
                        setBackground(mDrawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        // Leaving the selected state restores the normal shape, so only the
                        // current title shows the selected box.
                        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_normal));
                    }
                };
                // 8dp at the sides and 4dp at the top and bottom leave room around the text inside
                // the boxed background.
                simplePagerTitleView.setPadding((int) DisplayUtils.dpToPx(getContext(), 8), (int) DisplayUtils.dpToPx(getContext(), 4), (int) DisplayUtils.dpToPx(getContext(), 8), (int) DisplayUtils.dpToPx(getContext(), 4));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setText(leaderChannels.get(index).getName());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                simplePagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeBaseColor());
                // A click jumps straight to the page with smooth scrolling turned off.
                simplePagerTitleView.setOnClickListener(v -> selectItem(index, v));
                return simplePagerTitleView;
            }

            private void selectItem(int index, View v) {
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
    }


    /**
     * Title adapter for second-level pages with leader style 3: it uses the same text and colors
     * as the boxed adapter, but has no background swap, 2dp vertical padding and no side padding.
     */
    public final CommonNavigatorAdapter createPlainTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return leaderChannels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(0, (int) DisplayUtils.dpToPx(getContext(), 2), 0, (int) DisplayUtils.dpToPx(getContext(), 2));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setText(leaderChannels.get(index).getName());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                simplePagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeBaseColor());
                simplePagerTitleView.setOnClickListener(v -> selectItem(index, v));
                return simplePagerTitleView;
            }

            private void selectItem(int index, View v) {
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
    }


    /**
     * Must run after the views are bound and leaderChannels is set. Worked cases: firstLevel true
     * with style 1 or 3 gives the login_register_bg container and ChannelTitleAdapter, and other
     * styles get LeaderTabAdapter; firstLevel false with style 3 gives the plain adapter, style 1
     * gives the colored container with the boxed adapter, and any other style gives the boxed
     * adapter alone.
     */
    public final void setupIndicator() {
        LeaderStatePagerAdapter adapter = new LeaderStatePagerAdapter(getChildFragmentManager(), leaderChannels);
        viewPager.setAdapter(adapter);
        commonNavigator = new CommonNavigator(getContext());
        // 标题导航形式
        if (firstLevel) {
            // 频道二级标题
            if (AppThemeInstance.getInstance().getLeaderStyle() == 3
                    || AppThemeInstance.getInstance().getLeaderStyle() == 1) {
                flContainer.setBackgroundResource(R.color.login_register_bg);
                ChannelTitleAdapter channelTitleAdapter = new ChannelTitleAdapter(leaderChannels, viewPager);
                commonNavigator.setAdapter(channelTitleAdapter);

            } else {
                LeaderTabAdapter tabAdapter = new LeaderTabAdapter(leaderChannels, viewPager);
                commonNavigator.setAdapter(tabAdapter);
            }
            // With exactly one channel the title row is hidden, but only on the first-level path;
            // second-level pages keep a single title visible.
            if (leaderChannels.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            }

        } else {
            // 频道二级标题

            if (AppThemeInstance.getInstance().getLeaderStyle() == 3) {
                commonNavigator.setAdapter(createPlainTitleAdapter());
            } else {
                if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
                    flContainer.setBackgroundResource(R.color.login_register_bg);
                }
                commonNavigator.setAdapter(createBoxTitleAdapter());
            }
        }
        magicIndicator.setNavigator(commonNavigator);


        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, and the colorless ColorDrawable
        // reports an 8dp intrinsic width, so each divider acts as an 8dp gap. Three titles get two
        // 8dp gaps, plus 4dp of padding at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DisplayUtils.dpToPx(getContext(), 8);
            }
        });
        titleContainer.setPadding((int) DisplayUtils.dpToPx(getContext(), 4), 0, (int) DisplayUtils.dpToPx(getContext(), 4), 0);
        IndicatorBinder.bind(magicIndicator, viewPager);
    }

    public boolean isFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }

    /**
     * Defaults to false, so an instance that never gets setFirstLevel(true) builds the
     * second-level title row.
     */
    public boolean firstLevel = false;

    @Override
    public boolean onBackPressed() {
        // Returns false in every case, so this fragment does no back handling of its own.
        return false;
    }
}

/*
 * Builds the tabbed channel view of a search: it loads the channel list under the parent
 * channelId, turns each channel into a search page for the key, and shows the pages in a ViewPager
 * under a MagicIndicator title bar. onCreateView binds the views and calls loadChannels, whose
 * async callback hands the result to handleChannelResult. handleChannelResult fills titles,
 * fragments and tabInfos in step, feeds the pager adapter and then builds the indicator.
 * navigatorAdapter reads titles, so it only works after handleChannelResult has filled it. A
 * missing or empty result falls back to one untitled virtual search page.
 */
package com.dravator.basic.main.search.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import app.advert.AppFlags;
import app.advert.ChannelListManager;

import app.adapter.FragmentTabAdapter;

import statistic.StatisticInfo;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.search2.ChannelSearchNewsFragment;

import app.download.NightModeUtils;
import app.download.ColorParser;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class SearchMainFragment extends BaseFragment2 implements MainNewsFragmentWrapper.View {

    @BindView(R2.id.magic_indicator_search)
    public MagicIndicator magicIndicatorSearch;
    @BindView(R2.id.add_channel_iv)
    public ImageView addChannelIv;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;
    public Unbinder unbinder;
    /**
     * fragments, titles and tabInfos are parallel: index i of each describes the same tab, and
     * handleChannelResult adds to all three together.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles;
    public List<StatisticInfo> tabInfos = new ArrayList<>();
    /**
     * Created once and reused; later results swap its pages through replaceFragments.
     */
    public FragmentTabAdapter pagerAdapter;


    /**
     * Count and titles both come from titles, so the count matches the pages given to the pager
     * adapter.
     */
    public CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The indicator line takes the theme base colour while the indicator view is bound.
            LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
            if (magicIndicatorSearch != null) {
                linePagerIndicator.setColors(AppThemeInstance.getInstance().getThemeBaseColor());
            }
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            // Styling applies only while the indicator view is bound. Without a channel nav style
            // the title keeps its default colours; night mode uses fixed resource colours instead
            // of the theme's.
            if (magicIndicatorSearch != null) {
                colorTransitionPagerTitleView.setTextSize(15);
                ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if (channelNav != null) {
                    if (NightModeUtils.getInstance().isNightMode()) {
                        colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                        colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    } else {
                        colorTransitionPagerTitleView.setNormalColor(ColorParser.parseColor(channelNav.getDefaultColor()));
                        colorTransitionPagerTitleView.setSelectedColor(ColorParser.parseColor(channelNav.getActiveColor()));
                    }

                }
            }
            colorTransitionPagerTitleView.setText(titles.get(index));
            // Tapping a title jumps straight to that page without the smooth scroll.
            colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, false);
                }
            });
            return colorTransitionPagerTitleView;
        }
    };

    public String channelId;
    public String searchKey;
    public boolean isHomeNews;

    /**
     * loadChannels reads these keys back.
     */
    public static SearchMainFragment newInstance(String channel_id, String key, boolean isHomeNews) {
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channel_id);
        args.putString("search_key", key);
        args.putBoolean("is_home_news", isHomeNews);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_news, container, false);
        // Binding must come before loadChannels, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        loadChannels();
        return view;
    }

    public final void loadChannels() {
        addChannelIv.setVisibility(View.GONE);
        emptyView.setErrorType(2);
        channelId = getArguments().getString("channelId");
        searchKey = getArguments().getString("search_key");
        isHomeNews = getArguments().getBoolean("is_home_news");

        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setPid(channelId);

        // The result arrives later, possibly after onDestroyView; unbind has then set viewPager to
        // null, and the check below drops the late result.
        ChannelListManager.loadChannelListAsync(context, channelListParams, new ChannelListManager.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult result) {
                if (viewPager == null) {
                    return;
                }
                handleChannelResult(result);
            }
        });
    }




    @Override
    public void handleChannelResult(ChannelListResult result) {
        // Only a non-empty list builds tabs from channels; null or empty takes the single-page
        // fallback below.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            titles = new ArrayList<>();
            fragments.clear();
            tabInfos.clear();

            // For home news a virtual page over the whole channel comes first, with a fixed title
            // and a blank statistics entry.
            if (isHomeNews) {
                titles.add("综合");
                tabInfos.add(new StatisticInfo(null, "", ""));
                fragments.add(ChannelSearchNewsFragment.newVirtualInstance(channelId, searchKey));
            }

            for (ChannelBean bean : result.getList()) {
                String channelAlias = bean.getAlias();
                // Channels with these five aliases never get a tab.
                if ("mmpoliticalleader".equals(channelAlias)) {
                    continue;
                } else if ("qmppublish".equals(channelAlias)) {
                    continue;
                } else if ("qmpmy".equals(channelAlias)) {
                    continue;
                } else if ("flycard".equals(channelAlias)) {
                    continue;
                } else if ("xinhua_24_1_temp".equals(channelAlias)) {
                    continue;
                }

                Fragment fragment = null;
                // Picks a page per source type. A path that leaves fragment null adds no tab:
                // showlive, party, link, unknown types, channel type 5, and rft types other than 3
                // or 4.
                switch (bean.getSourceType()) {
                    case "topic":
                    case "inner":
                        // This continue skips the whole channel, not just the switch.
                        if (bean.getIsOpenRecommend() == 1) {//个人兴趣不处理
                            continue;
                        }
                        // Channels with sub-channels get a short-video page for channel type 3 and
                        // a news search page for any other type.
                        if (bean.getIsShowSub() != 0) {//多分频道
                            if (bean.getChannelType() == 3) {
                                fragment = SearchNewsShortVideoFragment.newInstance(bean.getId(),bean.getName(),searchKey);
                            } else {
                                fragment = ChannelSearchNewsFragment.newInstance(bean, searchKey);
                            }

                            break;
                        }
                        Bundle channelBundle = new Bundle();
                        channelBundle.putParcelable("channel", bean);
                        // Without sub-channels, type 3 gets the short-video page, type 5 gets
                        // none, and every other type gets the news search page.
                        if (bean.getChannelType() == 2) {
                            fragment = ChannelSearchNewsFragment.newInstance(bean, searchKey);
                        } else if (bean.getChannelType() == 3) {
                            fragment = SearchNewsShortVideoFragment.newInstance(bean.getId(),bean.getName(),searchKey);
                        } else if (bean.getChannelType() == 4) {
                            fragment = ChannelSearchNewsFragment.newInstance(bean, searchKey);
                        } else if (bean.getChannelType() == 5) {
                            // no fragment for this channel type
                        } else {
                            fragment = ChannelSearchNewsFragment.newInstance(bean, searchKey);
                        }

                        break;
                    case "showlive":
                        break;
                    case "live": // 直播
                        // AppFlags picks between the two live search routes; newlive always uses
                        // the first.
                        if (AppFlags.isChannelPrimary()) {
                            fragment = (Fragment) ARouter.getInstance().build(
                                    "/news/LiveNewSearchFragment").withString("searchKey",searchKey).navigation();
                        } else {
                            fragment = (Fragment) ARouter.getInstance().build("/news/liveFragment").withString("searchKey",searchKey).navigation();
                        }

                        break;
                    case "newlive":
                        fragment = (Fragment) ARouter.getInstance().build("/news/LiveNewSearchFragment").withString("searchKey",searchKey).navigation();

                        break;
                    case "rft":
                        // rftType 3 opens the search with type 1, and rftType 4 with type 2.
                        if (bean.getRftType() == 3) {
                            fragment = (BaseFragment2) ARouter.getInstance().build("/rft/rftSerachFragment").withString("searchKey",searchKey).withInt("type", 1).navigation();
                        } else if (bean.getRftType() == 4) {
                            fragment = (BaseFragment2) ARouter.getInstance().build("/rft/rftSerachFragment").withString("searchKey",searchKey).withInt("type", 2).navigation();
                        }
                        break;
                    case "mppp":
                    case "paipai": {
                        // The pai page receives its channel data and the key in one bundle under
                        // "bundle".
                        Bundle paiBundle = new Bundle();
                        paiBundle.putString("channelId", bean.getId());
                        paiBundle.putString("channel_alias", bean.getAlias());
                        paiBundle.putString("json_path", bean.getJsonPath());
                        paiBundle.putString("keyword", searchKey);
                        fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", paiBundle).navigation();
                        break;
                    }
                    case "mp":
                        fragment = (Fragment) ARouter.getInstance().build(
                                "/subscribe/fragment/SubscribeNewsFragment").withString("searchKey",searchKey).withInt("type", 2).navigation();
                        break;
                    case "party":
                        break;
                    case "link":
                        break;
                    default:
                        break;
                }

                // Example: isHomeNews true with channels inner type 2 "A", showlive "B" and rft
                // type 3 "C" gives three tabs: the fixed first one, "A" and "C".
                if (fragment != null) {
                    titles.add(bean.getName());
                    tabInfos.add(new StatisticInfo(null, bean.getName(), bean.getId()));
                    fragments.add(fragment);
                }
            }


            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.replaceFragments(fragments, titles);
            }

            pagerAdapter.setPageStatistics(tabInfos);
            // Set again on each result so the pager picks up the replaced pages.
            viewPager.setAdapter(pagerAdapter);
            // Must follow the filling of titles, because navigatorAdapter counts from it.
            initMagicIndicator();
            initPageListener();
            emptyView.setErrorType(4);

            // The title bar is hidden only when exactly one tab was built.
            if (fragments != null && fragments.size() == 1) {
                magicIndicatorSearch.setVisibility(View.GONE);
            } else {
                magicIndicatorSearch.setVisibility(View.VISIBLE);
            }

        } else {
            // Fallback: one virtual page under channelId with an empty title, the channel id kept
            // for statistics, and the title bar hidden.
            titles = new ArrayList<>();
            fragments.clear();
            titles.add("");
            tabInfos.clear();
            tabInfos.add(new StatisticInfo(null, "", channelId));
            fragments.add(ChannelSearchNewsFragment.newVirtualInstance(channelId, searchKey));

            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.replaceFragments(fragments, titles);
            }

            pagerAdapter.setPageStatistics(tabInfos);
            viewPager.setAdapter(pagerAdapter);
            initMagicIndicator();
            initPageListener();
            emptyView.setErrorType(4);


            magicIndicatorSearch.setVisibility(View.GONE);
        }
    }

    // The search page never requests the home merge data.
    @Override
    public void handleSjHomeResult(com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter.SjHomeData data) {
    }

    /**
     * Does nothing, so the empty view keeps the state last set.
     */
    @Override
    public void handleError(boolean done, String id, int code, String msg) {

    }

    public final void initMagicIndicator() {
        // Skipped while the indicator is unbound; otherwise a fresh navigator is built and bound
        // to the pager so taps and swipes stay in sync.
        if (magicIndicatorSearch != null) {
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicatorSearch.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
        }
    }

    public final void initPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the channel callback checks viewPager for this before
        // using a result.
        unbinder.unbind();

    }

    /**
     * Ignored; channels load through ChannelListManager, not a presenter.
     */
    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {

    }
}

package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import ui.ChannelFragmentFactory;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.advert.ChannelListManager;
import app.download.ColorParser;
import app.download.NightModeUtils;
import app.ui.AppRouter;
import app.ui.StatusBarUtils;
import butterknife.BindView;

/**
 * One bottom tab of the main screen (route /main/MainFragment, argument "FOOT_INDEX" = position in
 * the theme's foot list): a title bar with the search box and, for a tab with a channel, the
 * channel's sub-channels as tabs over a pager of channel pages, each created from its route. The
 * "personal" tab shows the personal centre, an "outlink" tab its web page, an "epaper" tab the
 * e-paper at the tab's link.
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends BaseFragment implements MainNewsFragmentWrapper.View {

    public static final String KEY_FOOT_INDEX = "FOOT_INDEX";

    @BindView(R.id.custom_title_bar)
    public CustomTitleBar customTitleBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.empty_view)
    public EmptyLayout emptyLayout;
    @BindView(R.id.iv_publish)
    public ImageView ivPublish;

    public Context context;
    public AppTheme appTheme;
    public FootListBean footBean;
    public int footIndex;
    public final List<ChannelBean> channelList = new ArrayList<>();
    public final List<Fragment> fragmentList = new ArrayList<>();
    /** The same list as fragmentList. */
    public final List<Fragment> fragments = fragmentList;
    /** Requests of variants that load their own home data (created by them on first use). */
    public MainNewsFragmentPresenter presenter;
    /** True while the fragment's view exists. */
    public boolean viewCreated;
    public ChannelPagerAdapter pagerAdapter;
    /** The channel page to select once the channels are loaded (a deep link can ask for one). */
    public int pendingPosition = -1;
    /** The channel tabs of the title bar (the title bar's own indicator). */
    public MagicIndicator magicIndicator;
    /** The foot tab this page stands for; its title bar is set up from it. */
    public FootListBean titleBarConfig;
    /** The foot tab's channel entry (tool type, channel id). */
    public FootListBean mainChannel;
    /** The names of the channel tabs, in pager order. */
    public final List<String> channelTitles = new ArrayList<>();
    /** The same list as channelTitles. */
    public final List<String> titleList = channelTitles;
    public final List<String> channelNames = channelTitles;
    /** The tab's own title bar items left and right of the search box (its top nav). */
    public final List<NavListBean> leftTools = new ArrayList<>();
    public final List<NavListBean> rightTools = new ArrayList<>();
    /** The same lists as leftTools and rightTools. */
    public final List<NavListBean> leftTitleMenus = leftTools;
    public final List<NavListBean> rightTitleMenus = rightTools;
    public Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        footIndex = bundle == null ? 0 : bundle.getInt(KEY_FOOT_INDEX, 0);
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        List<FootListBean> footList = appTheme == null ? null : appTheme.getFootList();
        if (footList != null && footIndex >= 0 && footIndex < footList.size()) {
            footBean = footList.get(footIndex);
        }
        titleBarConfig = mainChannel = footBean;
        leftTools.clear();
        rightTools.clear();
        if (footBean != null) {
            CustomTitleBar.splitTools(footBean.getTopNav().getNavList(), leftTools, rightTools);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        initEmptyView();
        magicIndicator = customTitleBar.magicIndicator;
        setupTitleBar();
        if (!customTitleBar.llyNavTopMiddle.hasOnClickListeners()) {
            customTitleBar.llyNavTopMiddle.setOnClickListener(v -> onTitleBarClick(CustomTitleBar.ITEM_SEARCH));
        }
        initTitleStyle();
        initView();
        initPageListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onLoadStart();
    }

    /** A tap on the empty or error page loads the pages again. */
    public void initEmptyView() {
        emptyLayout.setOnLayoutClickListener(v -> loadPages());
    }

    /** Hook for the variants to look up the views of their own layout. */
    public void initView() {
    }

    /** The tab starts loading its pages. */
    public void onLoadStart() {
        loadPages();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        if (presenter instanceof MainNewsFragmentPresenter) {
            this.presenter = (MainNewsFragmentPresenter) presenter;
        }
    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        onChannelListLoaded(result);
    }

    /** The home data of a variant that requests it (carousel, blocks, channels); none here. */
    @Override
    public void handleSjHomeResult(MainNewsFragmentPresenter.SjHomeData data) {
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        if (isAdded() && fragmentList.isEmpty()) {
            showEmpty(EmptyLayout.LOAD_FAILED);
        }
    }

    public MagicIndicator getMagicIndicator() {
        return customTitleBar.magicIndicator;
    }

    /** The title bar sits under the status bar; its items are set up by initTitleBar. */
    public void setupTitleBar() {
        customTitleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        initTitleBar();
    }

    /** Sets up the title bar's items (configureTitleBar). */
    public void initTitleBar() {
        configureTitleBar();
    }

    /**
     * Colours the title bar from the theme; a tap on the search box goes to onTitleBarClick, a tap
     * on one of the tab's side items to onToolSelected.
     */
    public void configureTitleBar() {
        customTitleBar.setup(appTheme, titleBarConfig, this::onTitleBarClick);
        customTitleBar.setTools(leftTools, rightTools, this::onToolSelected);
    }

    /** The status bar text follows the title bar: white over a dark bar (shouldUseWhiteStatus). */
    public void initTitleStyle() {
        if (activity == null) {
            return;
        }
        if (shouldUseWhiteStatus()) {
            StatusBarUtils.setDarkStatusBar(activity);
        } else {
            StatusBarUtils.setLightStatusBar(activity);
        }
    }

    /** True when the status bar should have white text: the bar is dark in night mode. */
    public boolean shouldUseWhiteStatus() {
        return NightModeUtils.getInstance().isNightMode();
    }

    /**
     * A side item of the title bar was tapped: an e-paper item opens the e-paper, an outlink item
     * its page, an item with a channel that channel.
     */
    public void onToolSelected(String type) {
        NavListBean tool = findTool(type);
        if (isToolType(type, AppTheme.ToolType.epaper)) {
            AppRouter.openEpaper();
        } else if (isToolType(type, AppTheme.ToolType.outlink) && tool != null && !TextUtils.isEmpty(tool.getOutLinkCode())) {
            AppRouter.openUrl(context, tool.getOutLinkCode());
        } else if (tool != null && !TextUtils.isEmpty(tool.getChannelId())) {
            AppRouter.openChannelByIdAndName(context, tool.getChannelId(), tool.getName());
        }
    }

    /** The same as onToolSelected (the title bar bound by bindNav). */
    public void onNavItemClick(String type) {
        onToolSelected(type);
    }

    /** A title bar item (search, add channel, left, right) or a side item's tool type was tapped. */
    public void onTitleAction(String action) {
        if (CustomTitleBar.ITEM_SEARCH.equals(action) || CustomTitleBar.ITEM_ADD_CHANNEL.equals(action)
                || CustomTitleBar.ITEM_LEFT.equals(action) || CustomTitleBar.ITEM_RIGHT.equals(action)) {
            onTitleBarClick(action);
        } else {
            onToolSelected(action);
        }
    }

    /** The tab's side item of that tool type, if any. */
    public NavListBean findTool(String type) {
        for (List<NavListBean> tools : java.util.Arrays.asList(leftTools, rightTools)) {
            for (NavListBean tool : tools) {
                if (TextUtils.equals(tool.getToolType(), type)) {
                    return tool;
                }
            }
        }
        return null;
    }

    /** The user logged in or out; the variants restyle their title bar items. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
    }

    /** A title bar item was tapped: the search box opens the search of this tab. */
    public void onTitleBarClick(String item) {
        if (CustomTitleBar.ITEM_SEARCH.equals(item) && footBean != null) {
            AppRouter.openSearch(footBean, 0, false);
        }
    }

    /** Follows the channel pager (bindPageListener). */
    public void initPageListener() {
        bindPageListener();
    }

    /** Every selected page goes to onPageSelectedChanged; variants add their own listeners. */
    public void bindPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageSelectedChanged(position);
            }
        });
    }

    /** Hook for the home variants that restyle their title bar per channel page. */
    public void onPageSelectedChanged(int position) {
    }

    /**
     * The page shown changed without a swipe (the pages were reloaded or one was selected from
     * code); goes to onPageSelectedChanged like a swipe.
     */
    public void onPageChanged(int newIndex) {
        onPageSelectedChanged(newIndex);
    }

    /** The channel page the tab opens on (its home channel) was selected once the channels loaded. */
    public void onTabSelected(int position) {
    }

    /** Fills the pager for this tab's tool type. */
    public void loadPages() {
        if (footBean == null) {
            showEmpty(EmptyLayout.NODATA);
            return;
        }
        String toolType = footBean.getToolType();
        if (isToolType(toolType, AppTheme.ToolType.personal) || isToolType(toolType, AppTheme.ToolType.personal2)) {
            showSinglePage(ARouter.getInstance().build("/me/meStyle2Fragment").withBoolean("FROM_ACTIVITY", false));
        } else if (isToolType(toolType, AppTheme.ToolType.outlink)) {
            WebBean webBean = new WebBean(4, footBean.getName(), footBean.getOutLinkCode());
            showSinglePage(ARouter.getInstance().build("/main/UrlFragment").withParcelable("web_bean", webBean));
        } else if (isToolType(toolType, AppTheme.ToolType.epaper)) {
            WebBean webBean = new WebBean(4, footBean.getName(), footBean.getOutLinkCode());
            showSinglePage(ARouter.getInstance().build("/main/paperFragment").withParcelable("web_bean", webBean));
        } else if (!TextUtils.isEmpty(footBean.getChannelId())) {
            loadChannels();
        } else {
            showEmpty(EmptyLayout.NODATA);
        }
    }

    private static boolean isToolType(String toolType, AppTheme.ToolType type) {
        return type.name().equalsIgnoreCase(toolType);
    }

    /** A tab that is one page: no title bar, no channel tabs. */
    public void showSinglePage(com.alibaba.android.arouter.facade.Postcard postcard) {
        customTitleBar.setVisibility(View.GONE);
        Object page = postcard.navigation(context);
        if (!(page instanceof Fragment)) {
            showEmpty(EmptyLayout.LOAD_FAILED);
            return;
        }
        channelList.clear();
        fragmentList.clear();
        fragmentList.add((Fragment) page);
        onPagesChanged();
    }

    /** Loads the sub-channels of this tab's channel (cached list first) and shows them as tabs. */
    public void loadChannels() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.showLoading();
        ChannelListParams params = new ChannelListParams();
        params.setCode(footBean.getChannelId());
        params.setUseCache(true);
        ChannelListManager.loadChannelListAsync(context, params, this::onChannelListLoaded);
    }

    public void onChannelListLoaded(ChannelListResult result) {
        if (!isAdded()) {
            return;
        }
        List<ChannelBean> channels = result == null ? null : result.getList();
        if (channels == null || channels.isEmpty()) {
            showEmpty(result != null && result.getList() != null ? EmptyLayout.NODATA : EmptyLayout.LOAD_FAILED);
            return;
        }
        onChannelsLoaded(channels);
    }

    public void onChannelsLoaded(List<ChannelBean> channels) {
        channelList.clear();
        channelList.addAll(channels);
        channelTitles.clear();
        for (ChannelBean channel : channels) {
            channelTitles.add(channel.getName());
        }
        fragmentList.clear();
        for (ChannelBean channel : channels) {
            fragmentList.add(getChannelFragment(channel));
        }
        initNavigator();
        onPagesChanged();
    }

    /**
     * The page of one channel, as ChannelFragmentFactory picks it: a link channel shows its web page, a
     * channel that shows its sub-channels the sub-channel tabs, a radio/TV channel its rft page, any other the channel's news list. A
     * route that is not in the build gives an empty page. The home tab's first channel shows its list on the
     * first-channel page.
     */
    public Fragment getChannelFragment(ChannelBean channel) {
        return ChannelFragmentFactory.create(context, channel, footIndex == 0 && channelList.indexOf(channel) == 0
                ? ChannelFragmentFactory.PATH_FIRST_NEWS : ChannelFragmentFactory.PATH_NEWS);
    }

    /** Channel tabs in the title bar, coloured by the theme's channel navigation style. */
    public void initNavigator() {
        initChannelViews();
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(channelList.size() <= 4);
        navigator.setAdapter(createNavigatorAdapter());
        getMagicIndicator().setNavigator(navigator);
        ViewPagerHelper.bind(getMagicIndicator(), viewPager);
        customTitleBar.llTabContent.setVisibility(channelList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                Main2ChannelTitleView titleView = new Main2ChannelTitleView(context);
                bindChannelTitle(titleView, index);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createTitleIndicator();
            }
        };
    }

    /** Before the channel tabs are (re)built; variants set up their holders of the title views. */
    public void initChannelViews() {
    }

    /** One channel tab: its name, the theme's colours, a tap selects its page. */
    public void bindChannelTitle(Main2ChannelTitleView titleView, int index) {
        titleView.setText(channelList.get(index).getName());
        titleView.setTextSize(16);
        titleView.setNormalColor(channelNavColor());
        titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeBaseColor());
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
    }

    /** The line under the selected channel tab, in the theme colour; null draws none. */
    public IPagerIndicator createTitleIndicator() {
        return createTitleIndicator(context, AppThemeInstance.getInstance().getThemeBaseColor());
    }

    public IPagerIndicator createTitleIndicator(Context context, int color) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(SizeUtils.dp2px(16));
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setRoundRadius(SizeUtils.dp2px(1.5f));
        indicator.setColors(color);
        return indicator;
    }

    private int channelNavColor() {
        if (appTheme != null && appTheme.getStyle() != null && appTheme.getStyle().getChannelNav() != null
                && !TextUtils.isEmpty(appTheme.getStyle().getChannelNav().getDefaultColor())) {
            return ColorParser.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
        }
        return 0xFF333333;
    }

    public void onPagesChanged() {
        emptyLayout.setVisibility(View.GONE);
        pagerAdapter.notifyDataSetChanged();
        if (pendingPosition >= 0 && pendingPosition < fragmentList.size()) {
            viewPager.setCurrentItem(pendingPosition, false);
            pendingPosition = -1;
        }
        if (viewPager.getCurrentItem() < channelList.size()) {
            onTabSelected(viewPager.getCurrentItem());
            onPageChanged(viewPager.getCurrentItem());
        }
    }

    public void showEmpty(int type) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(type);
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /** Selects a channel page, now or once the channels are loaded. */
    public void setCurrentPosition(int position) {
        if (position >= 0 && position < fragmentList.size()) {
            viewPager.setCurrentItem(position, false);
        } else {
            pendingPosition = position;
        }
    }

    /** Back on a web page tab goes back in the page first; true when it was handled here. */
    public boolean onBackPressed() {
        if (viewPager == null || fragmentList.isEmpty()) {
            return false;
        }
        Fragment current = fragmentList.get(Math.min(viewPager.getCurrentItem(), fragmentList.size() - 1));
        return current instanceof BaseWebViewFragment && ((BaseWebViewFragment) current).onBackPressed();
    }

    /** Pages of the channels; the fragments are kept by the tab. */
    public class ChannelPagerAdapter extends FragmentPagerAdapter {

        public ChannelPagerAdapter(@NonNull androidx.fragment.app.FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            return System.identityHashCode(fragmentList.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = fragmentList.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position < channelList.size() ? channelList.get(position).getName() : null;
        }
    }
}

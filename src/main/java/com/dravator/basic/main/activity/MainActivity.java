/*
 * Hosts the app's home screen. It turns the site theme's foot list into a bottom tab strip and a
 * matching fragment pager, applies site info (grey filter modes, ads, popup and float content,
 * update checks, micro-app HTML downloads), and routes incoming intents such as notification
 * messages, scheme URIs, push payloads and tab positions. Startup runs in a fixed order:
 * initWidget, then loadSiteInfo, then initMainView once site info exists, then a posted chain that
 * runs at 800 ms, then +100 ms, then +100 ms. footList, appTheme, mainPagerAdapter,
 * navigatorAdapter and fullscreenChannels are shared between the tab listener, the EventBus
 * handlers and the presenter callbacks. Most presenter calls are skipped while mPresenter is null.
 */
package com.dravator.basic.main.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.ShortVideoFullscreenSelectEvent;
import com.dravator.basic.dao.model.events.VideoShareEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.main.MainActivityPresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.MainCanKaoFragment;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.fragment.MainYiWuFragment;
import com.dravator.basic.main.fragment.ReadNewsFragment;
import com.dravator.client.ClientUtils;
import com.dravator.client.utils.WebViewPool;

import analytics.AnalyticsTracker;
import app.analytics.UserIdProvider;
import app.api.BasicApiService2;
import app.advert.AppFlags;
import app.advert.RxLifecycleUtils;
import app.advert.SiteThemeUpdater;
import app.advert.UnreadCounter;
import app.download.AppContext;
import app.download.AppIdProvider;
import app.download.BaseVideoAdapter;
import app.download.HorizontalTopicAdapter;
import app.download.Logger2;
import app.download.NightModeUtils;
import app.download.SpUtils;
import app.download.StatusBarHelper;
import app.download.ToastUtils2;
import app.events.OpenStatisticEvent;
import app.http.ApiConstants;
import app.http.HttpClient;
import app.http2.JsonUtils;
import app.home.popup.BindingGuildDialog;
import app.home.popup.ElderGuildDialog;
import app.localhtml.LocalHtmlManager;
import app.main.adapter.FootNavAdapter;
import app.main.adapter.MainTabPagerAdapter;
import app.player.VideoPlaybackManager;
import app.repository.LocalDataCache;
import app.statistics.PostImageListAdapter;
import app.statistics.TopicViewModel;
import app.ui.AppRouter;
import app.ui.PageStatistics;
import app.ui.ShareDialogManager;
import app.ui.SignInfoUploader;
import app.ui.StatusBarUtils;
import app.uni.UniManager;
import app.update.IntegralManager;
import app.update.UpdateManager;

import deeplink.DeepLinkRouter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import navigation.AppNavigator;
import user.UserManager;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityWrapper.View {

    /**
     * Shadow under the centre action button. setupFootTabs shows it only in the default phone
     * layout, and the keyboard listener hides and restores it.
     */
    @BindView(13204)
    public View viewAcrShadow;

    /**
     * Bottom tab strip. setupFootTabs binds it to viewPagerMain, and it is hidden whenever the
     * soft keyboard is open.
     */
    @BindView(12125)
    public MagicIndicator magicIndicatorMain;

    /**
     * Centre action image, handed to FootNavAdapter. Its size and background depend on the layout
     * and on short-video fullscreen state.
     */
    @BindView(13202)
    public ImageView viewAcr;

    /**
     * Extra centre view that only the tablet-style layout makes visible; handleShortVideo tints
     * its background while it is visible.
     */
    @BindView(13203)
    public ImageView viewAcrEerDuoSi;

    /**
     * Pager holding one page per foot tab, so page index equals footList index. Several delayed
     * tasks are posted on it and are skipped when it is null.
     */
    @BindView(13217)
    public NoScrollViewPager viewPagerMain;

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    public long lastBackPressTime;

    /**
     * Created in initMainView, so it stays null until site info is available;
     * handleNavigationIntent checks for that.
     */
    public MainTabPagerAdapter mainPagerAdapter;

    /**
     * Created in setupFootTabs only when both viewAcr and magicIndicatorMain are bound, which is
     * why the badge handler null-checks it.
     */
    public FootNavAdapter navigatorAdapter;

    /**
     * Foot tabs copied from the theme by initMainView. A non-empty list is used as the sign that
     * the main view exists before popup and float events are posted.
     */
    public final List<FootListBean> footList = new ArrayList<>();

    /**
     * Theme read in initMainView. Its hasUpdate flag is consumed by checkAppUpdate, which requests
     * the app config at most once per set flag.
     */
    public AppTheme appTheme;

    /**
     * Local store for integral responses, recreated on demand in handleAddIntegral if it is still
     * null.
     */
    public LocalDataCache integralHelper;

    /**
     * Static, so it outlives recreate(). initWidget reads it once and clears it, which keeps the
     * app-open report from being sent again after a recreate.
     */
    public static boolean isFirstEnterApp;

    /**
     * Static nested listener that holds the activity only through a WeakReference, so the adapter
     * keeping this listener does not keep a finished activity reachable.
     */
    public static class FootTabListener implements FootNavAdapter.OnTabClickListener {

        public final WeakReference<MainActivity> activityRef;

        public FootTabListener(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Runs every tab tap. It clamps the index, records it, lets outlink and mini-program tabs
         * leave early, switches or refreshes the page, sets the status-bar mode, and reapplies
         * short-video colours.
         */
        @Override
        public void onTabSelected(int index) {
            MainActivity activity = activityRef.get();
            if (activity == null) return;

            List<FootListBean> tabs = activity.footList;
            // Clamps a tapped index into the tab range; with 5 tabs, 7 becomes 4 and -1 becomes 0.
            // footList must be non-empty here for the get below to succeed.
            int idx = index < 0 ? 0 : (index >= tabs.size() ? tabs.size() - 1 : index);
            // Stored before any early return, so outlink and mini-program taps also update the
            // app-wide selected position.
            CoreApplication.getGsInstance().setMainPageSelectPos(idx);

            FootListBean tab = tabs.get(idx);
            AnalyticsTracker.getInstance().trackTabClick(tab.getName());

            // valueOf needs toolType to name a ToolType constant. An outlink carrying
            // xhOpenNewWindow=1 opens in a separate web page, and the pager stays where it is.
            if (AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(tab.getToolType())) {
                String link = tab.getOutLinkCode();
                if (!TextUtils.isEmpty(link) && link.contains("xhOpenNewWindow=1")) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, "", link))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                    return;
                }
            }

            // Mini-program tabs open their program and return, leaving the current page and the
            // status bar unchanged.
            if (AppTheme.ToolType.livehood == AppTheme.ToolType.valueOf(tab.getToolType())) {
                UniManager.getInstance().openMiniProgram(activity, "__UNI__LIVEHOOD_APP_ID");
                return;
            }

            if (AppTheme.ToolType.wish == AppTheme.ToolType.valueOf(tab.getToolType())) {
                UniManager.getInstance().openMiniProgram(activity, "__UNI__WISH_APP_ID");
                return;
            }

            // Tapping the tab that is already shown posts RefreshEvent instead of switching pages.
            if (activity.viewPagerMain.getCurrentItem() == idx) {
                EventBus.getDefault().post(new RefreshEvent());
            } else {
                activity.viewPagerMain.setCurrentItem(idx);
                // On sites with this flag, returning to the first tab also resets its cached
                // MainYiWuFragment to its first channel.
                if (AppFlags.isResetChannelOnFirstTab() && idx == 0) {
                    Fragment f = activity.mainPagerAdapter.getCachedFragment(idx);
                    if (f instanceof MainYiWuFragment) {
                        ((MainYiWuFragment) f).resetChannelPosition();
                    }
                }
            }

            // A news tab whose cached fragment is MainCanKaoFragment sets its own status bar;
            // every other case picks dark or light icons from night mode.
            if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(tab.getToolType())) {
                Fragment f = activity.mainPagerAdapter.getCachedFragment(idx);
                if (f instanceof MainCanKaoFragment) {
                    ((MainCanKaoFragment) f).setStatusMode();
                } else {
                    if (NightModeUtils.getInstance().isNightMode()) {
                        StatusBarUtils.setDarkMode(activity);
                    } else {
                        StatusBarUtils.setLightMode(activity);
                    }
                }
            } else {
                if (NightModeUtils.getInstance().isNightMode()) {
                    StatusBarUtils.setDarkMode(activity);
                } else {
                    StatusBarUtils.setLightMode(activity);
                }
            }

            // When any page is marked as a fullscreen short-video channel, the dark or light bar
            // styling is reapplied for the target page. For example, with {2} marked, tapping 2
            // applies the dark style and tapping 0 the light one; the early returns above skip
            // this step.
            HashSet<Integer> fullscreenChannels = activity.fullscreenChannels;
            if (!fullscreenChannels.isEmpty()) {
                if (fullscreenChannels.contains(idx)) {
                    activity.handleShortVideo(new ShortVideoFullscreenSelectEvent(true));
                } else {
                    activity.handleShortVideo(new ShortVideoFullscreenSelectEvent(false));
                }
            }
        }
    }

    /**
     * Single listener instance that setupFootTabs hands to FootNavAdapter.
     */
    public final FootNavAdapter.OnTabClickListener footTabListener = new FootTabListener(this);

    /**
     * Set by the first accepted checkAppUpdate call and not cleared in this class, so later calls
     * only go through its else branch.
     */
    public boolean updateChecking = false;

    /**
     * Creates the WeChat API object, stores it on the shared HorizontalTopicAdapter instance, and
     * registers the app id through the stored instance. initSharePlatforms calls it only with a
     * non-empty id.
     */
    public final void registerWeChat(String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appId, true);
        HorizontalTopicAdapter.getInstance().setWxApi(api);
        HorizontalTopicAdapter.getInstance().getWxApi().registerApp(appId);
    }

    /**
     * First setup hook. Order matters: the presenter exists before loadSiteInfo and userLocalData,
     * and push or intent routing runs after the site-info request has been started.
     */
    @Override
    public void initWidget() {
        // Builds the presenter against this view; the null checks that follow cover mPresenter not
        // being assigned yet.
        new MainActivityPresenter(mContext, this);
        StatusBarUtils.setLightMode(this);

        integralHelper = new LocalDataCache(mContext);

        BaseVideoAdapter.init();

        // Either builds the main view at once from cached site info or waits for the site-info
        // callback to do it.
        loadSiteInfo();

        if (isFirstEnterApp) {
            isFirstEnterApp = false;

            if (mPresenter != null) {
                mPresenter.setOpenApp();
            }
        }

        // false here, while onLoginChangedEvent passes true after a login.
        if (mPresenter != null) {
            mPresenter.userLocalData(false);
        }

        // Handles a push payload if present; otherwise falls back to notification, scheme and
        // cancellation extras.
        handlePushIntent();

        // The guide dialog defaults to shown when the preference key has never been written.
        if (AppFlags.isElderGuideSite() && SpUtils.getBoolean(mContext, "KEY_SHOW_ELDER_GUILD_DIALOG", true)) {
            new ElderGuildDialog(this).show();
        }
    }

    /**
     * Adds a WebView to the shared pool; it runs in the delayed startup chain rather than during
     * first layout.
     */
    public final void cacheWebView() {
        WebViewPool.getInstance().add(getApplication());
    }

    /**
     * True for large-centre-tab and street-binding sites. It selects the 48 dp centre button
     * layout and makes handleShortVideo recolour the navigator's holder at index 2.
     */
    public final boolean isTabletLayout() {
        return AppFlags.isLargeCenterTabSite() || AppFlags.isStreetBindingSite();
    }

    /**
     * Only M2O sites use the compact 37 dp transparent centre button.
     */
    public final boolean isShortVideoMode() {
        return AppFlags.isM2oSite();
    }

    /**
     * Filtered when the base class says so or when the status-bar helper has turned its filter on
     * through handleSiteInfoResult.
     */
    @Override
    public boolean isFilterMode() {
        return super.isFilterMode() || StatusBarHelper.getInstance().isFilterOn();
    }

    /**
     * Hides the tab strip and centre views while the keyboard is open. Tag 100 marks the views
     * this listener hid, so closing the keyboard restores only those; a view that was already GONE
     * stays hidden.
     */
    public final void setupKeyboardListener() {
        // 监听键盘事件
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A reported height of 0 is treated as the keyboard closing.
                if (height == 0) {
                    //键盘关闭
                    if (magicIndicatorMain != null) {
                        magicIndicatorMain.setVisibility(View.VISIBLE);
                    }
                    if (viewAcr != null && viewAcr.getTag() != null && (Integer) viewAcr.getTag() == 100) {
                        viewAcr.setVisibility(View.VISIBLE);
                    }
                    if (viewAcrEerDuoSi != null && viewAcrEerDuoSi.getTag() != null && (Integer) viewAcrEerDuoSi.getTag() == 100) {
                        viewAcrEerDuoSi.setVisibility(View.VISIBLE);
                    }
                    if (viewAcrShadow != null && viewAcrShadow.getTag() != null && (Integer) viewAcrShadow.getTag() == 100) {
                        viewAcrShadow.setVisibility(View.VISIBLE);
                    }
                } else {
                    //键盘打开
                    if (magicIndicatorMain != null) {
                        magicIndicatorMain.setVisibility(View.GONE);
                    }
                    // Only views that are currently visible get hidden and tagged.
                    if (viewAcr != null && viewAcr.getVisibility() == View.VISIBLE) {
                        viewAcr.setVisibility(View.GONE);
                        viewAcr.setTag(100);
                    }
                    if (viewAcrEerDuoSi != null && viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                        viewAcrEerDuoSi.setVisibility(View.GONE);
                        viewAcrEerDuoSi.setTag(100);
                    }
                    if (viewAcrShadow != null && viewAcrShadow.getVisibility() == View.VISIBLE) {
                        viewAcrShadow.setVisibility(View.GONE);
                        viewAcrShadow.setTag(100);
                    }
                }
            }
        });
    }

    /**
     * Reads the launch intent by priority: a NotifyMessage first, otherwise the schemeUri extra,
     * falling back to the intent's data string. The cancellation flag is applied after either
     * path.
     */
    public final void handleIntentExtras() {
        NotifyMessage notifyMessage = getIntent().getParcelableExtra("NotifyMessage");
        boolean isMotion = getIntent().getBooleanExtra("cancellation", false);

        String uri = getIntent().getStringExtra("schemeUri");
        if (TextUtils.isEmpty(uri)) {
            uri = getIntent().getDataString();
        }

        if (null != notifyMessage) {
            TopicViewModel.trackNotifyClick(true, notifyMessage.getId(), notifyMessage.getTitle());
            AnalyticsTracker.getInstance().trackNotifyOpen(notifyMessage.getId(), notifyMessage.getTitle());
            AppRouter.openNotifyMessage(mContext, notifyMessage);
            // Drops the stored intent once the notification has been opened.
            setIntent(null);
        } else if (!TextUtils.isEmpty(uri)) {
            try {
                Uri parseUri = Uri.parse(uri);
                String host = parseUri.getHost();

                // A URI without a host is mapped field by field from its query into an OpenAppBean
                // and opened from there.
                if (TextUtils.isEmpty(host)) {
                    OpenAppBean openAppBean = JsonUtils.fromUri(parseUri, OpenAppBean.class);
                    AppRouter.openByAppBean(mContext, openAppBean);
                } else if (TextUtils.equals(host, AppUtils.getAppPackageName())) {
                    if (TextUtils.equals(parseUri.getScheme(), "hogeapp")
                            && TextUtils.equals(parseUri.getPath(), "/webpage_hogeapp")) {
                        SignInfoUploader.uploadSignInfo(mContext, uri);
                    }
                } else if (TextUtils.equals(host, "h5")) {
                    String url = URLDecoder.decode(parseUri.getQueryParameter("redirect_url"), "UTF-8");
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // Client URLs open directly for a logged-in user; otherwise the open is routed
                    // through login first.
                    if (ClientUtils.isClientUrl(url)) {
                        if (UserManager.getInstance().isLogin()) {
                            AppNavigator.openClientUrl(this, url);
                        } else {
                            AppNavigator.openClientUrlAfterLogin(mContext, url);
                        }
                    } else {
                        // DeepLinkRouter gets the first chance at the URL; only when it declines
                        // does a generic web page open.
                        boolean consumed = DeepLinkRouter.Companion.route(mContext, url);
                        if (!consumed) {
                            ARouter.getInstance().build("/main/url")
                                    .withParcelable("web_bean", new WebBean(4, "", url))
                                    .navigation();
                        }
                    }
                }
            } catch (Exception e) {
                // Parse or decode failures are only printed, and the cancellation check below
                // still runs.
                e.printStackTrace();
            }
        }

        // With the cancellation extra, both the indicator and the pager return to the first tab.
        if (isMotion) {
            magicIndicatorMain.onPageSelected(0);
            viewPagerMain.setCurrentItem(0);
        }
    }

    /**
     * Ad requests are skipped for an empty path or while there is no presenter.
     */
    public final void requestAdByPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (mPresenter != null) {
                mPresenter.requestAppAd(path);
            }
        }
    }

    /**
     * Registers the site-info callback and, if site info is already cached, builds the main view
     * right away; handleSiteInfoResult then avoids building it a second time.
     */
    public final void loadSiteInfo() {
        AppFlags.fetchSiteInfo(this, new Function1<RequestSiteInfoResult, Unit>() {
            @Override
            public Unit invoke(RequestSiteInfoResult siteInfo) {
                handleSiteInfoResult(siteInfo);
                return null;
            }
        });

        if (AppThemeInstance.getInstance().isHasSiteInfo()) {
            initMainView();
        }
    }

    /**
     * Starts page statistics and analytics, sets the channel, and reports an install only for a
     * logged-in user whose stored install_flag differs from the current flag.
     */
    public final void initUmengChannel() {
        PageStatistics.start();

        AnalyticsTracker.getInstance().onAppStart();

        // Version name and code are joined as text, so name "3.1" with code 31 gives "3.131".
        String installFlag = AppContext.getVersionName(mContext) + AppContext.getVersionCode(mContext);
        TopicViewModel.setChannel(AppIdProvider.getValue("UMENG_CHANNEL"));
        if (!TextUtils.equals(SpUtils.getString(mContext, "install_flag"), installFlag)) {
            if (UserManager.getInstance().isLogin()) PageStatistics.reportInstall();
        }
    }

    @Override
    public boolean useCustomStatusBar() {
        return true;
    }

    /**
     * Returns no page name for this screen.
     */
    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Awards points only on M2O sites with a logged-in user, or when integral is enabled. Each
     * option type maps to a server code, and content-related types also send the event id as the
     * content id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addIntegral(AddIntegralEvent integralEvent) {
        if ((AppFlags.isM2oSite() && UserManager.getInstance().isLogin()) || UserManager.getInstance().isIntegralEnabled()) {
            if (null != integralEvent && mPresenter != null) {
                AddIntegralParam addIntegralParam = new AddIntegralParam();
                addIntegralParam.setUserId(UserManager.getInstance().getUserId());
                switch (integralEvent.getOptionType()) {
                    case 100:
                        // 关注
                        addIntegralParam.setCode("follow");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 0:
                        // 浏览
                        int type = integralEvent.getType();
                        // On M2O sites, browsing one of the listed content types earns the hzVideo
                        // code; any other browse earns read.
                        if (AppFlags.isM2oSite() && (type == 4 || type == 7 || type == 13 || type == 14 || type == 22 ||
                                type == 23 || type == 25 || type == 24 || type == 27 || type == 26)) {
                            addIntegralParam.setCode("hzVideo");
                            addIntegralParam.setContentId(integralEvent.getId());
                            mPresenter.addIntegral(addIntegralParam);
                        } else {
                            addIntegralParam.setCode("read");
                            addIntegralParam.setContentId(integralEvent.getId());
                            mPresenter.addIntegral(addIntegralParam);
                        }
                        break;
                    case 1:
                        // 分享
                        addIntegralParam.setCode("share");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 2:
                        // 点赞
                        addIntegralParam.setCode("praise");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 3:
                        // 评论
                        addIntegralParam.setCode("comment");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 4:
                        // 投票
                        addIntegralParam.setCode("vote");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 5:
                        // 报名
                        addIntegralParam.setCode("entry");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 6:
                        // 问卷
                        addIntegralParam.setCode("survey");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    // Codes from here on send no content id; the request carries only the user id.
                    case 7:
                        addIntegralParam.setCode("politics");
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 8:
                        // 登录
                        addIntegralParam.setCode("login");
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 9:
                        addIntegralParam.setCode("fqa");
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 10:
                        addIntegralParam.setCode("cqa");
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 11:
                        // 注册
                        addIntegralParam.setCode("register");
                        // Registration replaces the user id with the event id, because
                        // registration happens before the cached user id is set.
                        addIntegralParam.setUserId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 13:
                        addIntegralParam.setCode("fingerprint");
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 14:
                        // 弹窗
                        addIntegralParam.setCode("ppup");
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 15:
                        // 定时上报
                        addIntegralParam.setCode("keepOnLine");
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 12:
                        addIntegralParam.setCode("login_continuous");
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    case 16:
                        addIntegralParam.setCode("hzCollect");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    // Sends hzVideo for this option type on every site, not only M2O.
                    case 101:
                        addIntegralParam.setCode("hzVideo");
                        addIntegralParam.setContentId(integralEvent.getId());
                        mPresenter.addIntegral(addIntegralParam);
                        break;
                    // Unlisted option types send nothing.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Recreates the activity so views and colours are inflated again under the new night-mode
     * setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        recreate();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * Saves the response locally, adds the awarded points to the cached user, and toasts when
     * points were gained. For example, 120 held plus 5 awarded stores 125 and shows "增加5分". The
     * cached user info must be non-null.
     */
    @Override
    public void handleAddIntegral(AddIntegralResponse response) {
        if (integralHelper == null) {
            integralHelper = new LocalDataCache(mContext);
        }
        integralHelper.saveAddIntegral(response);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        userInfoBean.setIntegral(userInfoBean.getIntegral() + response.getIntegral());
        UserManager.getInstance().setUserInfo(userInfoBean);
        if (response.getIntegral() > 0) {
            ToastUtils2.show("增加" + response.getIntegral() + "分");
        }
        // A keepOnLine response with power 0 stops the periodic online reporting.
        if (TextUtils.equals("keepOnLine", response.getCode()) && response.getPower() == 0) {
            IntegralManager.getInstance().dispose();
        }
    }

    /**
     * Sticky, so a subscriber that registers later still receives the latest popup state.
     */
    public static void postEmptyPopEvent() {
        EventBus.getDefault().postSticky(new PopEvent(null));
    }

    public static void postPopEvent(PopDataBean popDataBean) {
        EventBus.getDefault().postSticky(new PopEvent(popDataBean));
    }

    /**
     * Reacts only to errors tagged by PopNewsLogic. Error code 0 gets an empty popup event after
     * 300 ms and code 1 an empty float event, both only once tabs exist; the update check deferred
     * by handleSiteInfoResult then runs.
     */
    @Override
    public void handleError(boolean tagResult, String tag, int errorCode, String message) {
        if (PopNewsLogic.class.getName().equals(tag)) {
            if (footList.size() > 0) {
                if (errorCode == 0) {
                    mHandler.postDelayed(() -> postEmptyPopEvent(), 300);
                } else if (errorCode == 1) {
                    EventBus.getDefault().postSticky(new FloatEvent(null));
                }
            }

            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                checkAppUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }
        }
    }

    /**
     * Float data goes out at once as a sticky FloatEvent and returns without the update check.
     * Popup data first triggers the update check, then is posted after 300 ms.
     */
    @Override
    public void handlePopNews(PopDataBean popDataBean) {
        if (popDataBean == null) return;

        // Counts as float data when either the float title or the float URL is non-empty.
        boolean floatIsEmpty = TextUtils.isEmpty(popDataBean.getFloatTitle()) && TextUtils.isEmpty(popDataBean.getFloatUrl());
        if (!floatIsEmpty) {
            if (footList.size() > 0) {
                EventBus.getDefault().postSticky(new FloatEvent(popDataBean));
            }
            return;
        }

        if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
            checkAppUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
        }

        // No popup is posted until the tabs have been built.
        if (footList.size() > 0) {
            mHandler.postDelayed(() -> postPopEvent(popDataBean), 300);
        }
    }

    /**
     * Switches the bottom bar between dark fullscreen-video colours and the normal light ones, and
     * records the current page in fullscreenChannels. The indicator refresh is posted so it runs
     * after the text colour change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShortVideo(ShortVideoFullscreenSelectEvent event) {
        navigatorAdapter.setWhiteText(event.isSelectShortVideoFullscreenChannel());
        magicIndicatorMain.post(new Runnable() {
            @Override
            public void run() {
                magicIndicatorMain.onPageSelected(viewPagerMain.getCurrentItem());
            }
        });
        if (event.isSelectShortVideoFullscreenChannel()) {
            // Pages are tracked by index, so switching back to them restores the dark styling
            // through the tab listener.
            fullscreenChannels.add(viewPagerMain.getCurrentItem());
            magicIndicatorMain.setBackgroundResource(R.color.color_22);
            if (isTabletLayout()) {
                // In the tablet-style layout the navigator item at index 2 is recoloured;
                // otherwise the centre image's background drawable is swapped.
                navigatorAdapter.getHolder(2).container.setBackgroundResource(R.color.color_22);
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg_black);
            }
            // The extra centre view is tinted only while it is visible.
            if (viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                Drawable background = viewAcrEerDuoSi.getBackground();
                if (background != null) {
                    background.setTint(ContextCompat.getColor(this, R.color.color_22));
                }
            }
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_22));
            StatusBarUtils.setWhiteIcons(this);
        } else {
            fullscreenChannels.remove(viewPagerMain.getCurrentItem());
            magicIndicatorMain.setBackgroundResource(R.color.login_register_bg);
            if (isTabletLayout()) {
                navigatorAdapter.getHolder(2).container.setBackgroundResource(R.color.login_register_bg);
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg);
            }
            if (viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                Drawable background = viewAcrEerDuoSi.getBackground();
                if (background != null) {
                    background.setTint(ContextCompat.getColor(this, R.color.white));
                }
            }
            // The light state also restores the light status-bar colour and dark icons.
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ef));
            StatusBarUtils.setBlackIcons(this);
        }
    }

    /**
     * Applies site info. Mode 1 turns on the full filter and mode 3 the home filter, anything else
     * clears them. When the mode differs from the stored one the activity recreates and skips the
     * rest, and the new instance runs this again.
     */
    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult siteInfo) {
        if (siteInfo != null) {
            int curMode = AppThemeInstance.getInstance().getCurrentMode();
            int mode = AppThemeInstance.getInstance().getModeFor(siteInfo.getExpandInfo());
            if (mode == 1 || mode == 3) {
                enableFilterMode();
                StatusBarHelper.getInstance().setFullFilter(mode == 1);
                StatusBarHelper.getInstance().setHomeFilter(mode == 3);
            } else {
                StatusBarHelper.getInstance().setFullFilter(false);
                StatusBarHelper.getInstance().reset(getWindow());
            }
            // Captured before saveSiteInfo, so the check below reflects whether loadSiteInfo
            // already built the main view.
            boolean hasSiteInfo = AppThemeInstance.getInstance().isHasSiteInfo();
            SiteThemeUpdater.saveSiteInfo(this, siteInfo);
            if (curMode != mode) {
                // 发生了模式切换
                recreate();
            } else {
                {
                    SiteThemeUpdater.checkUpdate(siteInfo);

                    if (!hasSiteInfo) {
                        initMainView();
                    }

                    requestAdByPath(siteInfo.getAdJsonPath());

                    // With a popup path, the update check waits for handlePopNews or handleError.
                    // Without one, an empty popup event is posted and the update check runs here.
                    if (!TextUtils.isEmpty(siteInfo.getEjectJsonPath())) {
                        requestPopupNews(siteInfo.getEjectJsonPath(), false);
                    } else {
                        mHandler.postDelayed(() -> postEmptyPopEventLater(), 300);
                        // 检测APP更新
                        if (!TextUtils.isEmpty(siteInfo.getVersionJsonPath())) {
                            checkAppUpdate(siteInfo.getVersionJsonPath());
                        }
                    }

                    // 通用-浮窗
                    if (!TextUtils.isEmpty(siteInfo.getFloatJsonPath())) {
                        // The float request is separate from the popup one and is flagged by the
                        // true argument.
                        requestPopupNews(siteInfo.getFloatJsonPath(), true);
                    } else {
                        EventBus.getDefault().postSticky(new FloatEvent(null));
                    }

                    // 街道-公会绑定
                    if (AppFlags.isStreetBindingSite()) {
                        showBindingGuildDialog();
                    }
                }

                {
                    // Micro-app HTML downloads start after the pager's next layout pass plus 3000
                    // ms, keeping them out of the first frames.
                    if (viewPagerMain != null) {
                        viewPagerMain.post(new Runnable() {
                            @Override
                            public void run() {
                                //查询是否有新版本的html资源
                                if (viewPagerMain != null) {
                                    viewPagerMain.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LocalHtmlManager.INSTANCE.downloadAll(getApplicationContext(), siteInfo.getMicroAppList());
                                        }
                                    }, 3000);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Only shown while the preference is unset or true. Fetches the binding config off the main
     * thread and shows the dialog when enabled is 1 and a cover image is given; errors are
     * ignored, and the request is tied to this activity's lifecycle.
     */
    public final void showBindingGuildDialog() {
        if (SpUtils.getBoolean(mActivity, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", true)) {
            HttpClient.getInstance().createService(BasicApiService2.class)
                    .getBindRankConfig("https://static.example/json/template.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContext(mActivity))
                    .subscribe(new Observer<BindRankModilarConfig>() {
                        @Override
                        public void onNext(BindRankModilarConfig config) {
                            if (config != null && config.getEnabled() == 1) {
                                if (!TextUtils.isEmpty(config.getCoverLayerImage())) {
                                    String image = config.getCoverLayerImage();
                                    new BindingGuildDialog(MainActivity.this, image).show();
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        }
    }

    /**
     * Wraps the JSON URL in params; isFloat tells the presenter which result handler applies.
     */
    public final void requestPopupNews(String jsonUrl, boolean isFloat) {
        PopNewsParams popNewsParams = new PopNewsParams();
        popNewsParams.setJsonUrl(jsonUrl);
        if (mPresenter != null) {
            mPresenter.requestPopupsNews(popNewsParams, isFloat);
        }
    }

    /**
     * Posts FollowListChangeEvent 100 ms later, and only while the pager exists.
     */
    @Override
    public void handleUserFollowList() {
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FollowListChangeEvent());
                }
            }, 100);
        }
    }

    /**
     * Stores the fresh user info, then asks listeners to redraw their user UI.
     */
    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        UserManager.getInstance().setUserInfo(userInfoBean);
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI));
    }

    /**
     * Builds the home UI from the theme. Tabs come first so the navigator adapter exists, then the
     * pager adapter over the same footList, then the delayed startup chain and the keyboard
     * listener.
     */
    public final void initMainView() {
        CustomRefreshHeader.refreshAnimRes = R.drawable.anim_refresh;
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        // Appends to footList rather than replacing it.
        footList.addAll(appTheme.getFootList());
        EmptyLayout.themeColorString = AppThemeInstance.getInstance().getThemeColorString();
        setupFootTabs();
        mainPagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), footList);
        if (viewPagerMain != null) {
            viewPagerMain.setAdapter(mainPagerAdapter);
        }
        scheduleDelayedStartup();
        setupKeyboardListener();
    }

    /**
     * Forwards results to the share SDK so its callbacks complete. A successful result for request
     * code 57 opens the modify-info page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 57) {
            AppRouter.openPage("/me/ModifyInfoActivity");
        }
    }

    /**
     * Back is handled in this order: leave fullscreen video, let an epaper or outlink tab consume
     * it, then require a double press. For example, a press at 10000 ms shows the toast; a press
     * at 11500 exits; a press at 12500 instead shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return;
        }

        // Any lookup or cast failure is only logged, and the press falls through to the exit
        // logic.
        try {
            FootListBean footBean = footList.get(viewPagerMain.getCurrentItem());
            String toolType = footBean.getToolType();
            if (toolType.equalsIgnoreCase(AppTheme.ToolType.epaper.toString())) {
                MainFragment fragment = (MainFragment) mainPagerAdapter.getItem(viewPagerMain.getCurrentItem());
                ReadNewsFragment readNewsFragment = (ReadNewsFragment) fragment.getFragmentList().get(0);
                if (readNewsFragment.onBackPressed()) return;
            } else if (toolType.equalsIgnoreCase(AppTheme.ToolType.outlink.toString())) {
                MainFragment fragment = (MainFragment) mainPagerAdapter.getCachedFragment(viewPagerMain.getCurrentItem());
                if (fragment.onBackPressed()) return;
            }
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }

        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils2.show(R.string.main_string_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The list audio player and video playback are released before finishing.
            ListAudioPlayer audioPlayer = VideoPlaybackManager.getInstance().getAudioPlayer();
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            VideoPlaybackManager.releaseVideoPlayback();
            finish();
        }
    }

    /**
     * Stops statistics, releases audio, stops ALogicService, and resets the theme singleton so
     * that the next launch fetches site info again.
     */
    @Override
    public void onDestroy() {
        PageStatistics.stop();
        super.onDestroy();
        VideoPlaybackManager.releaseAudio();

        AppContext.get().stopService(new Intent(this, ALogicService.class));

        // 关闭APP，重置
        AppThemeInstance.getInstance().setHasSiteInfo(false);
        AppThemeInstance.getInstance().initData();
    }

    /**
     * Option type 0 adds a read count and 1 a share count; the content type is sent as text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCountEvent event) {
        if (event != null) {
            switch (event.getOptionType()) {
                case 0:
                    AddReadCountParams addReadCountParams = new AddReadCountParams();
                    addReadCountParams.setId(event.getId());
                    addReadCountParams.setType(String.valueOf(event.getType()));
                    if (mPresenter != null) {
                        mPresenter.addReadCount(addReadCountParams);
                    }
                    break;
                case 1:
                    AddShareCountParams addShareCountParams = new AddShareCountParams();
                    addShareCountParams.setId(event.getId());
                    addShareCountParams.setType(String.valueOf(event.getType()));
                    if (mPresenter != null) {
                        mPresenter.addShareCount(addShareCountParams);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * After a login, reloads local user data with true and starts the periodic integral reporting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent != null) {
            if (mPresenter != null) {
                mPresenter.userLocalData(true);
            }
            IntegralManager.getInstance().start();
        }
    }

    /**
     * setIntent comes first so handlePushIntent and handleIntentExtras read the new intent through
     * getIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNavigationIntent(intent);
        handlePushIntent();
    }

    /**
     * Both refresh-header classes share one static theme colour, and it is re-synced on pause and
     * on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.themeColor = AppThemeInstance.getInstance().getThemeBaseColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.themeColor = AppThemeInstance.getInstance().getThemeBaseColor();
    }

    /**
     * Updates the tab badge with the unread count once the navigator exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdateCountEvent(UnreadCounter.UnreadEvent event) {
        if (event != null) {
            if (navigatorAdapter != null) {
                navigatorAdapter.setBadgeText(event.getCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openStatistic(OpenStatisticEvent openStatisticEvent) {
        if (mPresenter != null) {
            mPresenter.openStatistic();
        }
    }

    /**
     * 检测更新
     */
    public final void checkAppUpdate(String url) {
        // Runs at most one update check per activity through updateChecking. The theme colour
        // switches to color_22 while compliance or solemn home mode is active.
        if (!TextUtils.isEmpty(url) && !updateChecking) {
            updateChecking = true;
            new UpdateAppManager.Builder()
                    .setActivity(this)
                    .setHttpManager(new UpdateManager())
                    .setUpdateUrl(url)
                    .setThemeColor((AppThemeInstance.getInstance().canShowCompliance() || AppThemeInstance.getInstance().isSolemnHomeMode()) ? ContextCompat.getColor(mContext, R.color.color_22) : AppThemeInstance.getInstance().getThemeBaseColor())
                    .hideDialogOnDownloading()
                    .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                        @Override
                        public void onUpdateNotifyDialogCancel(UpdateAppBean versionBean) {
                            // Cancelling a forced update skips the config refresh.
                            if (versionBean.isConstraint()) {
                                return;
                            }
                            if (mPresenter == null) return;
                            // A pending theme update triggers a single config request, then the
                            // flag is cleared so neither callback repeats it.
                            if (appTheme.hasUpdate) {
                                mPresenter.requestAppConfig();
                                appTheme.hasUpdate = false;
                            }
                        }
                    }).build().checkNewApp(new UpdateCallback() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    if (mPresenter == null) return;
                    if (appTheme.hasUpdate) {
                        mPresenter.requestAppConfig();
                        appTheme.hasUpdate = false;
                    }
                }
            });
        } else {
            // Without a check to run, a pending theme update is still consumed here.
            if (appTheme.hasUpdate) {
                mPresenter.requestAppConfig();
                appTheme.hasUpdate = false;
            }
        }
    }

    /**
     * Second step of startup, 100 ms after the 800 ms step: share platforms, then the next step.
     */
    public final void postDelayedInitTasks() {
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initSharePlatforms();
                    postPermissionRequest();
                }
            }, 100);
        }
    }

    /**
     * Third step, 100 ms later still. It caches a WebView, starts analytics, posts the login
     * integral events for a logged-in user, and asks for notification permission.
     */
    public final void postPermissionRequest() {
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cacheWebView();
                    initAnalytics();
                    if (UserManager.getInstance().isLogin()) {
                        EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
                        EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
                    }

                    // 申请通知权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        new RxPermissions(MainActivity.this).request("android.permission.POST_NOTIFICATIONS")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(granted -> {
                                });
                    }
                }
            }, 100);
        }
    }

    /**
     * Reloads user info from the server only for a logged-in user and only for RELOAD_USER_INFO
     * events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        if (event.getType() == MediaCheckEvent.RELOAD_USER_INFO) {
            requestUserInfo();
        }
    }

    /**
     * Opens a tab and a sub-page from the first_navigation_position and second_navigation extras;
     * second_navigation reads as 0 when absent. This only works once the pager and adapter exist,
     * and the first-level fragment must be a MainFragment.
     */
    public final void handleNavigationIntent(Intent intent) {
        if (null != intent) {
            BaseBundle bundle = intent.getExtras();
            if (null != bundle && bundle.containsKey("first_navigation_position")) {
                if (null == viewPagerMain || null == mainPagerAdapter) {
                    return;
                }
                // 判断是哪个一级页面,再取该一级页面的二级页
                int firstPos = bundle.getInt("first_navigation_position");
                int secondPos = bundle.getInt("second_navigation");
                viewPagerMain.setCurrentItem(firstPos);
                ((MainFragment) mainPagerAdapter.getCachedFragment(firstPos)).setCurrentPosition(secondPos);
                StatusBarUtils.setLightMode(this);
            }
        }
    }

    /**
     * A PushMessage extra takes priority. Its custom part picks either an RTC push or a reporter
     * connection, each served by a router-provided service, and runs on the UI thread. Without
     * push content the other intent extras are handled instead.
     */
    public final void handlePushIntent() {
        String pushContent = getIntent().getStringExtra("PushMessage");
        if (!TextUtils.isEmpty(pushContent)) {
            PushBean pushBean = JsonUtils.fromJson(pushContent, PushBean.class);
            if (pushBean != null) {
                PushCustomBean pushCustomBean = pushBean.getCustom();
                if (null == pushCustomBean) return;

                // The RTC service receives the parsed bean serialised back to JSON, not the raw
                // extra.
                String pushContentJson = JsonUtils.toJson(pushBean);
                if (pushCustomBean.isXWMRTCPush()) {
                    AliRtcService service = ARouter.getInstance().navigation(AliRtcService.class);
                    if (service == null) return;
                    runOnUiThread(() -> sendRtcPush(service, pushContentJson));
                } else if (pushCustomBean.isReporterConnection()) {
                    ReporterConnectService service = ARouter.getInstance().navigation(ReporterConnectService.class);
                    if (service == null) return;
                    runOnUiThread(() -> sendReporterPush(service, pushCustomBean, pushBean));
                }
            }
        } else {
            handleIntentExtras();
        }
    }

    private void sendRtcPush(AliRtcService service, String json) {
        service.handlePushMessage(mActivity, json);
    }

    private void sendReporterPush(ReporterConnectService service, PushCustomBean pushCustomBean, PushBean pushBean) {
        // Passes the connection fields from the custom part together with the push title; the
        // final argument is false.
        service.handleConnection(mActivity, pushCustomBean.getId(), pushCustomBean.getConnectionId(), pushCustomBean.getPhone(), pushBean.getTitle(), false);
    }

    /**
     * First delayed step, 800 ms after the decor view is posted to. It starts push, records the
     * location client's privacy consent, raises the pager's off-screen limit to 5 when it is below
     * 2, and starts the next steps, with the last one at about 1000 ms.
     */
    public final void scheduleDelayedStartup() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                initPush();
                AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);

                if (viewPagerMain != null && viewPagerMain.getOffscreenPageLimit() < 2) {
                    viewPagerMain.setOffscreenPageLimit(5);
                }
                postDelayedInitTasks();
            }
        }, 800);
    }

    /**
     * The PUSH_SWITCH flag being true turns push off; otherwise push is turned on after
     * initialisation.
     */
    public final void initPush() {
        PushManager.getInstance().initialize(this);
        if (SpUtils.getFlag(AppContext.get(), "PUSH_SWITCH")) {
            PushManager.getInstance().turnOffPush(this);
        } else {
            PushManager.getInstance().turnOnPush(this);
        }
    }

    /**
     * With footAcr 1, the centre button uses one of three layouts: 37 dp transparent for
     * short-video sites, 48 dp plus the extra view and a 45 dp strip for tablet-style sites, or
     * the plain image with its shadow. Otherwise both are hidden. The navigator is attached only
     * when the bound views exist.
     */
    public final void setupFootTabs() {
        if (appTheme.getFootAcr() == 1) {
            // ADD ICON
            if (isShortVideoMode()) {
                if (viewAcr != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
                    layoutParams.width = SizeUtils.dp2px(37);
                    layoutParams.height = SizeUtils.dp2px(37);
                    layoutParams.bottomMargin = SizeUtils.dp2px(6);
                    viewAcr.setLayoutParams(layoutParams);
                    viewAcr.setBackgroundResource(R.color.trans);
                    viewAcr.setVisibility(View.VISIBLE);
                }
            } else {
                if (isTabletLayout()) {
                    if (viewAcrEerDuoSi != null) {
                        viewAcrEerDuoSi.setVisibility(View.VISIBLE);
                    }
                    if (magicIndicatorMain != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) magicIndicatorMain.getLayoutParams();
                        layoutParams.height = SizeUtils.dp2px(45);
                        magicIndicatorMain.setLayoutParams(layoutParams);
                    }
                    if (viewAcr != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
                        layoutParams.width = SizeUtils.dp2px(48);
                        layoutParams.height = SizeUtils.dp2px(48);
                        layoutParams.bottomMargin = SizeUtils.dp2px(8);
                        viewAcr.setLayoutParams(layoutParams);
                        viewAcr.setBackgroundResource(R.color.trans);
                        viewAcr.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (viewAcr != null) {
                        viewAcr.setVisibility(View.VISIBLE);
                    }
                    if (viewAcrShadow != null) {
                        viewAcrShadow.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (viewAcr != null) {
                viewAcr.setVisibility(View.GONE);
            }
            if (viewAcrShadow != null) {
                viewAcrShadow.setVisibility(View.GONE);
            }
        }

        if (viewAcr != null && magicIndicatorMain != null) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            // Adjust mode spreads the tab items evenly across the strip's width.
            commonNavigator.setAdjustMode(true);
            navigatorAdapter = new FootNavAdapter(appTheme, viewAcr, footTabListener);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicatorMain.setNavigator(commonNavigator);
            // Keeps the strip and the pager in step in both directions.
            ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain);
        }
    }

    /**
     * Sets static config on PostImageListAdapter, initialises TopicViewModel and the tracker, and
     * installs a user-id provider before the channel and install reporting.
     */
    public final void initAnalytics() {
        PostImageListAdapter.setLogEnabled(false);
        PostImageListAdapter.extraValue = ApiConstants.extraValue;
        PostImageListAdapter.reservedText = ApiConstants.reservedText;
        PostImageListAdapter.backupReservedText = ApiConstants.reservedText;
        PostImageListAdapter.setConfigEnabled(false);
        // user_id
        PostImageListAdapter.setUserId(UserManager.getInstance().getUserId());
        TopicViewModel.init(getApplication(), "", ApiConstants.extraValue);
        // 初始化埋点
        AnalyticsTracker.getInstance().init(getApplication());
        // 配置id
        AnalyticsTracker.getInstance().setUserIdProvider(new UserIdProvider() {
            // Read at each call, so the id follows login changes. M2O sites report the M2O id, and
            // a missing id becomes "".
            @Override
            public String getUserId() {
                String userId;
                if (AppFlags.isM2oSite()) {
                    userId = UserManager.getInstance().getUserInfo().getM2oId();
                } else {
                    userId = UserManager.getInstance().getUserId();
                }
                return TextUtils.isEmpty(userId) ? "" : userId;
            }
        });

        initUmengChannel();
    }

    /**
     * Each share platform is configured only when its keys are present; the file-provider
     * authority, package name plus ".fileProvider", is set for every platform.
     */
    public final void initSharePlatforms() {
        // 初始化友盟日志输出
        UMConfigure.setLogEnabled(false);
        final String fileProvider = getPackageName() + ".fileProvider";
        // 初始化友盟AppKey和Channel
        UMConfigure.init(this, AppIdProvider.getValue("UMENG_APPKEY"), AppIdProvider.getValue("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");

        // 获取QQ分享AppID以及AppKey
        String qqAppId = AppIdProvider.getValue("QQ_APPID");
        String qqAppKey = AppIdProvider.getValue("QQ_APPKEY");
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppKey)) {
            Tencent.setIsPermissionGranted(true);
            PlatformConfig.setQQZone(qqAppId, qqAppKey);
        }
        PlatformConfig.setQQFileProvider(fileProvider);
        // 获取微信AppID和AppKey
        String wechatAppId = AppIdProvider.getValue("WECHAT_APPID");
        String wechatAppKey = AppIdProvider.getValue("WECHAT_APPKEY");
        // WeChat is registered from the app id alone; the key is needed only for the share
        // configuration.
        if (!TextUtils.isEmpty(wechatAppId)) {
            registerWeChat(wechatAppId);
            if (!TextUtils.isEmpty(wechatAppKey)) {
                PlatformConfig.setWeixin(wechatAppId, wechatAppKey);
            }
        }
        PlatformConfig.setWXFileProvider(fileProvider);
        // 获取微博分享AppID和AppKey以及回调地址
        String weiboAppKey = AppIdProvider.getValue("WEIBO_APPKEY");
        String weiboAppSecret = AppIdProvider.getValue("WEIBO_APPSECRET");
        if (!TextUtils.isEmpty(weiboAppKey) && !TextUtils.isEmpty(weiboAppSecret)) {
            PlatformConfig.setSinaWeibo(weiboAppKey, weiboAppSecret, AppIdProvider.getValue("WEIBO_REDIRECTURL"));
        }
        PlatformConfig.setSinaFileProvider(fileProvider);
    }

    /**
     * Requests user info by the current user id; mPresenter is used here without a null check.
     */
    public final void requestUserInfo() {
        UserInfoParams params = new UserInfoParams();
        params.setUserId(UserManager.getInstance().getUserId());
        mPresenter.userInfo(params);
    }

    @Override
    public void setPresenter(MainActivityWrapper.Presenter presenter) {
        // The presenter arrives through the wrapper interface and is cast to the concrete type.
        mPresenter = (MainActivityPresenter) presenter;
    }

    @Override
    public void handleWebStyle(boolean nightMode) {
    }

    /**
     * Posts the same sticky empty PopEvent as postEmptyPopEvent; handleSiteInfoResult uses this
     * one.
     */
    public static void postEmptyPopEventLater() {
        EventBus.getDefault().postSticky(new PopEvent(null));
    }

    /**
     * Indices of pages marked as fullscreen short-video channels, read by the tab listener and
     * updated by handleShortVideo.
     */
    public final HashSet<Integer> fullscreenChannels = new HashSet<>();

    /**
     * Only type 101 opens the share sheet, and its bean must be a NewsItemBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent event) {
        if (event != null) {
            if (event.getType() == 101) {
                ShareInfo info = ShareInfo.getShareInfo(((NewsItemBean) event.getBean()).getArticleBean());
                ShareDialogManager.getInstance().showShareSheetWithOptions(mActivity, info, false);
            }
        }
    }

    @Override
    public boolean isHomeActivity() {
        return true;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Writes push messages under the PUSH_LOG tag.
     */
    public static void logPushMessage(String message) {
        Logger2.debug("PUSH_LOG", message);
    }
}

/*
 * Shows service groups as tabs over a ViewPager, with a header that is restyled for whichever tab
 * is selected. On lazy resume it asks the presenter for a JSON group list, and the result callback
 * rebuilds the group list, the page list and the tab strip together. handleGroups keeps groups and
 * fragments in the same order, so the navigator adapter's titles, the pager adapter's pages and
 * updateBackground all refer to the same index. Selecting a page, by swipe or by tapping a title,
 * reaches updateBackground through the page-change listener. The empty view's error type tracks
 * loading (2), reset (4), no data (9) and failure (1).
 */
package app.channel.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentLjServiceListBinding;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseTitleFragment;
import app.main.adapter.FragmentTabAdapter;
import app.download.ToastUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/main/LJServiceListFragment")
public class ServiceListFragment2 extends BaseTitleFragment<FragmentLjServiceListBinding> implements ServiceListWrapper.View {

    /*****************IntentParams**************/
    @Autowired
    public String groupName;
    @Autowired
    public String groupCode;

    /**
     * Created lazily in loadData unless setPresenter has already supplied one.
     */
    public ServiceListWrapper.Presenter presenter;
    /**
     * Holds one page per entry of groups, in the same order, and is handed to pagerAdapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentTabAdapter pagerAdapter;
    /**
     * Holds only the groups that have a non-null child list; the navigator adapter reads it for
     * the tab count and titles, and updateBackground reads it by page index.
     */
    public List<ServiceGroupBean> groups = new ArrayList<>(); //分组数据
    public ServiceParams serviceParams;
    /**
     * After handleGroups this holds the child list of the last group that had one; each page was
     * given its own group's list when it was created.
     */
    public ArrayList<ServiceGroupBean> childGroups = new ArrayList<>(); //子分组


    /**
     * setupIndicator wraps this adapter in a new navigator on each call, so the tab count and
     * titles are read again after groups is rebuilt.
     */
    public final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            // Equals the number of pages handed to the pager, so tab i maps to page i.
            return groups.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {

            MainChannelTitleView titleView = new MainChannelTitleView(context);
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.black_80));
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_3999FB));
            titleView.setTextSize(16);
            titleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);

            // A null entry keeps its tab slot but gets no text.
            if (groups.get(index) != null) {
                titleView.setText(groups.get(index).getGroupname());
            }
            titleView.setNeedBold(true);

            // A tap only moves the pager; the header restyle then comes from onPageSelected.
            titleView.setOnClickListener(v -> selectItem(index, v));

            return titleView;
        }


        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineWidth(80);
            indicator.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
            // MODE_EXACTLY draws the line at the fixed width of 80 instead of the width of the
            // title.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(ContextCompat.getColor(context, R.color.color_3999FB));
            indicator.setRoundRadius(SizeUtils.dp2px(2));
            return indicator;
        }


        private void selectItem(int index, View v) {

            // 选择模块
            viewBinding.serviceViewpager.setCurrentItem(index);

        }

    };


    /**
     * Only selection matters here, so the scroll callbacks are left empty.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Selecting the "xwmLink" page opens the web page again every time it is selected.
            updateBackground(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public void handleServiceListResult(AppServiceResult result) {

    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {

    }

    @Override
    public void handleServiceListResultJson(AppServiceResult result) {
        // The error type is reset before groups are built. A null result or group list switches it
        // to type 9 instead.
        viewBinding.emptyView.setErrorType(4);
        // handleGroups iterates the list directly, so a null list must not reach it.
        if (result != null && result.getList() != null) {
            handleGroups(result.getList());
        } else {
            viewBinding.emptyView.setErrorType(9);
        }

    }


    @Override
    public void handleError(boolean isList, String message, int code, String pagerIndex) {
        ToastUtils2.show(pagerIndex);
        // Type 1 is the failure state; the empty-view click set in onLazyLoadResume retries the
        // load.
        viewBinding.emptyView.setErrorType(1);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills groupName and groupCode from the arguments.
        ARouter.getInstance().inject(this);

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The tab strip serves as the header. setupIndicator runs here with no groups yet, so the
        // strip stays empty until handleGroups rebuilds it.
        titleBar.setVisibility(View.GONE);
        setupIndicator();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();

        // Type 2 stays on screen while the request runs, until handleServiceListResultJson sets 4
        // or 9.
        viewBinding.emptyView.setErrorType(2);

        loadData();

        viewBinding.emptyView.setOnLayoutClickListener(this::retryLoad);

    }


    public void loadData() {
        // The presenter is reused on every reload, including retries.
        if (presenter == null)
            presenter = new ServiceListPresenter(getContext(), this);
        if (serviceParams == null) serviceParams = new ServiceParams();

        // Requests a fixed JSON address; the answer arrives in handleServiceListResultJson.
        presenter.requestServiceListResultJson("https://static.example/upload/citycard/json/service/subject/subject.json");

    }

    /**
     * data must be non-null. groups is rebuilt from the entries that have a child list, and an
     * empty result shows the empty view.
     */
    public final void handleGroups(List<ServiceGroupBean> data) {

        // All three lists are cleared, so a reload replaces the earlier tabs and pages rather than
        // adding to them.
        childGroups.clear();
        fragments.clear();
        groups.clear();
        groups = new ArrayList<>();

        for (ServiceGroupBean serviceGroupBean : data
        ) {
            // Only groups with a child list get a tab and a page, so tab i matches page i.
            if (serviceGroupBean.getChildGroupList() != null) {
                groups.add(serviceGroupBean);
                // The cast requires the child list to be an ArrayList, or a ClassCastException is
                // thrown.
                childGroups = (ArrayList<ServiceGroupBean>) serviceGroupBean.getChildGroupList();

                // The group code must be non-null here. For example, input [theme (with children),
                // A (no children), B (with children)] gives groups [theme, B] and pages [theme
                // page, recommend page].
                if (serviceGroupBean.getGroupcode().equals("theme")) { //专题
                    fragments.add(ServiceThemeFragment.newInstance(childGroups));
                } else if (serviceGroupBean.getGroupcode().equals("xwmLink")) { //文明志愿

                    fragments.add(ServiceOtherLinkFragment.newInstance());
                } else {
                    fragments.add(ServiceRecommendFragment.newInstance(childGroups));
                }

            }
        }

        // Rebuilds the navigator so the tab count and the adjust mode match the new groups.
        setupIndicator();

        // Styles page 0 up front. If that group is "xwmLink", this already opens the web page.
        // With no groups the empty view is shown instead.
        if (groups.isEmpty()) {
            viewBinding.emptyView.setErrorType(9);
        } else {
            updateBackground(0);
        }


        // The adapter is kept across reloads, and setFragments swaps in the new pages.
        if (pagerAdapter == null)
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);


        viewBinding.serviceViewpager.setAdapter(pagerAdapter);
        // Removing before adding keeps a reload from registering the listener twice, which would
        // run updateBackground twice on each selection.
        viewBinding.serviceViewpager.removeOnPageChangeListener(pageChangeListener);
        viewBinding.serviceViewpager.addOnPageChangeListener(pageChangeListener);

    }


    /**
     * Builds a new navigator on each call. With more than 3 groups the tabs scroll; with 3 or
     * fewer, adjust mode spreads them across the width. For example, 5 groups scroll and 2 groups
     * split the width.
     */
    public final void setupIndicator() {

        viewBinding.serviceMagicIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setLeftPadding(22);
        commonNavigator.setAdapter(navigatorAdapter);
        if (groups.size() > 3) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        viewBinding.serviceMagicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager's scrolling and selection.
        ViewPagerHelper.bind(viewBinding.serviceMagicIndicator, viewBinding.serviceViewpager);
    }


    /**
     * After 500 ms, navigates to the web route with a WebBean and asks for the page title to be
     * read from the HTML; once navigation arrives, the pager is moved on.
     */
    public final void openCivilizationWeb() {

        viewBinding.serviceViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 文明志愿
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", "http://civilization.example/statics/h5-civilization/index.html#/?appId=APP_ID&showOutlinkMenu=0&showStatusBar=1&hideTopView=1&backType=1"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation(activity, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // onArrival runs only when navigation reaches its target, so a
                                // failed navigation leaves the pager where it is.
                                scrollToSecondPage();
                            }
                        });
            }
        }, 500);

    }

    public final void scrollToSecondPage() {
        viewBinding.serviceViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Switches pages without animation after a further 500 ms; ViewPager clamps the
                // index to 0 when there is only one page.
                viewBinding.serviceViewpager.setCurrentItem(1, false);

            }
        }, 500);

    }


    /**
     * pos must be a valid index in groups. "theme" and other codes get their own background colour
     * and corner shape, then the group's top image. "xwmLink" opens the web page and returns
     * before any image loads.
     */
    public final void updateBackground(int pos) {
        if (groups.get(pos) != null) {
            if ("theme".equals(groups.get(pos).getGroupcode())) { //专题
                viewBinding.ctConst.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
                viewBinding.viewTop.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_service_header_corner));
            } else if ("xwmLink".equals(groups.get(pos).getGroupcode())) { //文明志愿
                openCivilizationWeb();
                return;
            } else {
                viewBinding.ctConst.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5));
                viewBinding.viewTop.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_service_header_f5_corner));
            }
        }
        // The placeholder shows until the group's top image is loaded.
        Glide.with(context).load(groups.get(pos).getTopBackUrl()).placeholder(R.drawable.ic_service_recommend_bg).into(viewBinding.ivTitleBg);
    }


    /**
     * The clicked view is ignored, and the parameter only fits the click-listener signature.
     */
    private void retryLoad(View view) {

        loadData();

    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        // A presenter set here before loadData is used in place of a new ServiceListPresenter.
        this.presenter = presenter;
    }


}

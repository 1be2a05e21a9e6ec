/*
 * Shows service groups as pages in a ViewPager, with two MagicIndicator tab strips and a toolbar
 * that appears as the app bar collapses. onCreateView binds views, injects tabName, registers for
 * EventBus and themes the header. It then either shows only a scan entry or calls loadData.
 * loadData asks a ServiceListPresenter for the list, and the presenter answers through
 * handleServiceListResult or handleError; a ServiceRefreshEvent or a tap on the empty layout asks
 * again. applyServiceResult rebuilds the content fragments and serviceGroups, which
 * setupIndicators and both navigator adapters read for their counts and titles.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.ServiceRefreshEvent
import com.dravator.basic.dao.model.params.main.ServiceParams
import com.dravator.basic.dao.model.response.user.AppServiceResult
import com.dravator.basic.dao.model.response.user.ServiceGroupBean
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult
import com.dravator.basic.dao.presenter.main.ServiceListPresenter
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper
import com.dravator.basic.main.R
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout
import app.base.BaseFragment2
import app.widget.DisplayUtils
import app.download.ToastUtils2
import app.main.adapter.FragmentTabAdapter
import analytics.AnalyticsTracker
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.ScanActions
import java.util.ArrayList

@Route(path = "/main/serviceListFragment")
class ServiceListFragment : BaseFragment2(), ServiceListWrapper.View {
    /**
     * Created on the first loadData or set through setPresenter; onDestroy destroys it and sets it
     * to null.
     */
    private var presenter: ServiceListWrapper.Presenter? = null
    private var pagerAdapter: FragmentTabAdapter? = null
    /**
     * Holds one ServiceContentFragment per group, or a single one when the result level is 1, and
     * is handed to the pager adapter.
     */
    val fragments = mutableListOf<Fragment>()
    private var unbinder: Unbinder? = null
    /**
     * Request parameters; loadData creates a default ServiceParams when none was set.
     */
    var serviceParams: ServiceParams? = null

    @Autowired
    @JvmField
    var tabName: String? = null

    @Autowired
    @JvmField
    var serviceTitle: String? = null
    /**
     * Groups shown as tabs; it stays empty for level-1 results, which hides both indicators.
     */
    var serviceGroups = mutableListOf<ServiceGroupBean>()
    /**
     * Copy of the latest result list, passed whole to every content fragment.
     */
    private var groupList = ArrayList<ServiceGroupBean>()
    /**
     * Read from the isDetaild argument; it changes the toolbar height and how the toolbar reacts
     * to scrolling.
     */
    private var detailed = false
    private var toolbarColored = false

    @BindView(12559)
    lateinit var app_bar: AppBarLayout

    @BindView(11404)
    lateinit var emptyLayout: EmptyLayout

    @BindView(12067)
    lateinit var llScan: LinearLayout

    @BindView(11926)
    lateinit var mIvTitleBg: ImageView

    @BindView(12446)
    lateinit var mRlNormalTitle: RelativeLayout

    @BindView(12841)
    lateinit var mTvBottomLine: TextView

    @BindView(13076)
    lateinit var mTvTitleCenter: TextView

    @BindView(12564)
    lateinit var mViewPager: ViewPager

    @BindView(12560)
    lateinit var magicIndicator: MagicIndicator

    @BindView(12561)
    lateinit var magicIndicatorNormal: MagicIndicator

    @BindView(12529)
    lateinit var scrollView: NestedScrollView

    @BindView(12563)
    lateinit var toolbar: Toolbar


    /**
     * Binding must happen before any view is touched, and injection before tabName is read; the
     * order below relies on both.
     */
    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_service_list, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        ARouter.getInstance().inject(this)
        // EventBus throws if an object registers twice, so this check avoids that exception when
        // onCreateView runs while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Festive mode uses a drawable header; otherwise displayMode 0 picks blue and any other
        // value picks red.
        if (AppThemeInstance.getInstance().isFestiveMode) {
            val drawable = ContextCompat.getDrawable(activity, R.drawable.service_jubilation_bg)
            mIvTitleBg.background = drawable
        } else {
            val bgColor = if (AppThemeInstance.getInstance().displayMode == 0) {
                ContextCompat.getColor(activity, R.color.color_theme_blue)
            } else {
                ContextCompat.getColor(activity, R.color.color_theme_red)
            }
            mIvTitleBg.setBackgroundColor(bgColor)
        }
        // A tabName of exactly "activity" hides the centre title; any other value, null included,
        // becomes the title text.
        if (TextUtils.equals("activity", tabName)) {
            mTvTitleCenter.visibility = View.GONE
        } else {
            mTvTitleCenter.text = tabName
        }
        // The loading state stays until handleServiceListResult or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        if (arguments != null) {
            detailed = arguments!!.getBoolean("isDetaild", false)
        }
        // In the open-market case nothing is requested: the list views are hidden and only the
        // scan entry is shown.
        if (AppThemeInstance.getInstance().isInOpenMarket(activity)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            toolbar.visibility = View.GONE
            scrollView.visibility = View.GONE
            magicIndicator.visibility = View.GONE
            llScan.visibility = View.VISIBLE
            llScan.setOnClickListener {
                startScan(it)
            }
        } else {
            llScan.visibility = View.GONE
            loadData()
        }
        return rootView
    }

    private fun startScan(view: View) {
        // context must be a BaseActivityKt, or this cast throws.
        ScanActions.startScan(context as BaseActivityKt)
    }

    override fun setPresenter(p: ServiceListWrapper.Presenter?) {
        presenter = p
    }

    /**
     * Ignores the JSON form of the result.
     */
    override fun handleServiceListResultJson(result: AppServiceResult?) {
    }

    /**
     * The loading layout is hidden even when result is null, and in that case the old pages stay.
     */
    override fun handleServiceListResult(result: AppServiceResult?) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        result?.let {
            applyServiceResult(it)
        }
    }

    /**
     * Reuses the presenter and params across calls, so retries and refresh events send the same
     * ServiceParams again.
     */
    fun loadData() {
        if (presenter == null) {
            presenter = ServiceListPresenter(context, this)
        }
        if (serviceParams == null) {
            serviceParams = ServiceParams()
        }
        presenter!!.requestServiceListResult(serviceParams)
    }

    override fun handleServiceNoChildResult(result: ServiceNoChildResult?) {
    }

    /**
     * Only msg is shown, and tag, error and code are ignored; the error layout lets the user retry
     * through onClick.
     */
    override fun handleError(tag: Boolean, error: String?, code: Int, msg: String?) {
        ToastUtils2.show(msg)
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
    }
    /**
     * Of the clicks bound here, only R.id.empty_view reloads; any other id falls through the when
     * and does nothing.
     */
    @OnClick(11404)
    fun onClick(view: View) {
        when (view.id) {
            R.id.empty_view -> {
                loadData()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * After this, loadData builds a fresh presenter because the field is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    /**
     * Pairs with the registration in onCreateView, so a recreated view can register again without
     * error.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The float window is enabled each time the fragment becomes visible, and onPauseLoaded
     * disables it.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        resumeFloatWindow()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        suspendFloatWindow()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        resumeFloatWindow()
    }

    /**
     * Delivered on the main thread; a null event is ignored and any other event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRootRefresh(event: ServiceRefreshEvent?) {
        if (event != null) {
            loadData()
        }
    }

    /**
     * Rebuilds all pages from result. Level 1 gives one fragment with no group and the whole list.
     * Any other level gives one fragment per group; for example, three groups at level 2 give
     * three pages and three tabs. The scroll listener and the adapter are then attached to the new
     * data.
     */
    fun applyServiceResult(result: AppServiceResult) {
        groupList.clear()
        fragments.clear()
        serviceGroups.clear()
        groupList.addAll(result.list)
        if (1 == result.level) {
            fragments.add(ServiceContentFragment.newInstance(null, groupList, result.level))
        } else {
            // serviceGroups now refers to result.list itself, while groupList holds its own copy.
            serviceGroups = result.list
            for (i in serviceGroups.indices) {
                fragments.add(ServiceContentFragment.newInstance(serviceGroups[i], groupList, result.level))
            }
        }
        setupIndicators()
        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // offset负值，是整数（零）的最大值
                // 计算总的scrollRange下滑范围，
                val totalScrollRange = appBarLayout.totalScrollRange
                // 计算百分比数值变化范围: 0-1变化
                val percentage = Math.abs(verticalOffset).toFloat() / totalScrollRange
                // Example: a totalScrollRange of 200 and a verticalOffset of -150 give 0.75, so
                // the toolbar shows. A zero range makes 0/0 NaN, which fails this test and hides
                // the toolbar.
                if (percentage > 0.5) {
                    // In detailed mode the toolbar appears only when there are tabs to show;
                    // otherwise it is recoloured and marked as coloured.
                    if (detailed) {
                        if (serviceGroups.size > 1) {
                            toolbar.visibility = View.VISIBLE
                        } else {
                            toolbar.visibility = View.GONE
                        }
                    } else {
                        toolbar.setBackgroundColor(resources.getColor(R.color.login_register_bg))
                        toolbar.visibility = View.VISIBLE
                        toolbarColored = true
                    }
                } else {
                    // Below half collapse the toolbar hides; toolbarColored is reset only outside
                    // detailed mode.
                    toolbar.visibility = View.GONE
                    if (!detailed) {
                        toolbarColored = false
                    }
                }
            }
        })

        // The adapter is created once and then refilled, so later results reuse the same adapter
        // backed by childFragmentManager.
        if (pagerAdapter == null) {
            pagerAdapter = FragmentTabAdapter(childFragmentManager)
        }
        pagerAdapter!!.setFragments(fragments)
        mViewPager.adapter = pagerAdapter
    }

    /**
     * Tab strip for magicIndicator: each tab is an inflated cover image plus the group name, with
     * no indicator line.
     */
    private val commonTitleAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return serviceGroups.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = CommonPagerTitleView(context)
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_service_title, null)
            val ivTitle = inflate.findViewById<ImageView>(R.id.iv_service_title)!!
            val tvTitle = inflate.findViewById<TextView>(R.id.tv_service_title)!!
            val rlBg = inflate.findViewById<RCRelativeLayout>(R.id.fl_bg)!!
            Glide.with(context).load(serviceGroups[index].coverImg).into(ivTitle)
            tvTitle.text = serviceGroups[index].groupname
            simplePagerTitleView.setContentView(inflate)
            // Selection swaps colours: the selected tab gets the theme base colour as its
            // background, and the others get the same colour at 0.12 alpha with the default text
            // colour.
            simplePagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onDeselected(index: Int, totalCount: Int) {
                    tvTitle.setTextColor(resources.getColor(R.color.theme_first_text_color))
                    val bgWithAlpha = ColorUtils.setAlphaComponent(AppThemeInstance.getInstance().themeBaseColor, 0.12f)
                    rlBg.setBackgroundColor(bgWithAlpha)
                }

                override fun onSelected(index: Int, totalCount: Int) {
                    tvTitle.setTextColor(resources.getColor(R.color.login_register_bg))
                    rlBg.setBackgroundColor(AppThemeInstance.getInstance().themeBaseColor)
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            })
            // Tapping a tab selects the matching page, and ViewPagerHelper keeps the strip in sync
            // when the pager moves.
            simplePagerTitleView.setOnClickListener { mViewPager.currentItem = index }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }
    /**
     * Text-only tab strip for magicIndicatorNormal, whose titles fade between theme_black and the
     * theme colour as pages change.
     */
    private val colorTransitionAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return serviceGroups.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // An 80-pixel line sits under the selected title; compliance mode forces it black,
            // otherwise the theme picks blue or red.
            val indicator = LinePagerIndicator(context)
            indicator.lineWidth = 80f
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
            if (AppThemeInstance.getInstance().canShowCompliance()) {
                indicator.setColors(resources.getColor(R.color.black))
            } else {
                if (AppThemeInstance.getInstance().isBlueTheme) {
                    indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_blue))
                } else {
                    indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_red))
                }
            }
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
            val clipPagerTitleView = ColorTransitionPagerTitleView(context)
            clipPagerTitleView.normalColor = ContextCompat.getColor(activity, R.color.theme_black)
            if (AppThemeInstance.getInstance().isBlueTheme) {
                clipPagerTitleView.selectedColor = ContextCompat.getColor(activity, R.color.color_theme_blue)
            } else {
                clipPagerTitleView.selectedColor = ContextCompat.getColor(activity, R.color.color_theme_red)
            }
            clipPagerTitleView.text = serviceGroups[index].groupname
            clipPagerTitleView.setOnClickListener { mViewPager.currentItem = index }
            return clipPagerTitleView
        }
    }

    /**
     * With more than one group, both strips get their own CommonNavigator and are bound to the
     * same ViewPager, so they follow one page position. With zero or one group, both strips and
     * the bottom line are hidden.
     */
    fun setupIndicators() {
        val layoutParams = toolbar.layoutParams
        val statusBarHeight = DisplayUtils.getStatusBarHeight(context)
        if (serviceGroups.size > 1) {
            magicIndicator.visibility = View.VISIBLE
            magicIndicatorNormal.visibility = View.VISIBLE
            mTvBottomLine.visibility = View.VISIBLE
            val commonNavigator = CommonNavigator(activity)
            // 8dp side padding applies to the image tabs only.
            commonNavigator.leftPadding = UIUtil.dip2px(context, 8.0)
            commonNavigator.rightPadding = UIUtil.dip2px(context, 8.0)
            commonNavigator.adapter = commonTitleAdapter
            magicIndicator.navigator = commonNavigator

            val commonNavigator2 = CommonNavigator(activity)
            commonNavigator2.adapter = colorTransitionAdapter
            magicIndicatorNormal.navigator = commonNavigator2

            ViewPagerHelper.bind(magicIndicator, mViewPager)
            ViewPagerHelper.bind(magicIndicatorNormal, mViewPager)
        } else {
            magicIndicator.visibility = View.GONE
            magicIndicatorNormal.visibility = View.GONE
            mTvBottomLine.visibility = View.GONE
        }
        // Detailed mode sets the toolbar height to 40dp on its existing layout params; the toolbar
        // is then padded down by the status-bar height.
        if (detailed) {
            layoutParams.height = DisplayUtils.dp2px(40f)
        } else {
            toolbar.setPadding(0, statusBarHeight, 0, 0)
        }
        toolbar.setPadding(0, statusBarHeight, 0, 0)
    }

    fun suspendFloatWindow() {
        AnalyticsTracker.instance().setFloatWindow(false)
    }

    fun resumeFloatWindow() {
        AnalyticsTracker.instance().setFloatWindow(true)
    }
}

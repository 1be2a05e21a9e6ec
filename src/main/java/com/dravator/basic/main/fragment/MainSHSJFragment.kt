/*
 * Builds a home channel page on top of MainFragment. It has a collapsing app bar with a carousel
 * and a header list, a channel indicator, and pull-to-refresh over the channel pager. loadData
 * asks MainNewsFragmentPresenter for home data, and handleSjHomeResult spreads the answer into the
 * banner and into headerListAdapter entries of type 20004 (the below-carousel list) and type 20019
 * (the channel list). As the app bar collapses, the background fades, and the title bar and status
 * bar swap between white and dark styling at half the scroll range. initView must run before any
 * result or event arrives, because it sets every lateinit view field.
 */
package com.dravator.basic.main.fragment

import app.adapter.ChannelHeaderAdapter
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNewsListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.widget.SmartRefreshHeaderView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.db.entities.ServiceData
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.MainChannelTitleView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlin.math.abs
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.view.gone
import app.download.SpUtils
import app.ui.StatusBarUtils

@Route(path = "/main/MainSHSJFragment")
class MainSHSJFragment : MainFragment() {
    /**
     * This field and the other lateinit views are assigned only in initView. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var ivAddChannel: ImageView
    /**
     * The adapter stays null until initView, and every add or remove below is skipped while it is
     * null.
     */
    var headerListAdapter: ChannelHeaderAdapter? = null
    lateinit var appBarLayout: AppBarLayout
    lateinit var banner: CommonCarouselView<NewsItemBean?>
    lateinit var indicator: MagicIndicator
    lateinit var rvBelowCarousel: RecyclerView
    /**
     * The theme color is read once, when the fragment is constructed.
     */
    private val themeColor: Int = AppThemeInstance.getInstance().getThemeColor()
    /**
     * The white styling matches the expanded app bar. The offset listener in initView swaps it as
     * the bar crosses half its range.
     */
    override fun initTitleBar() {
        customTitleBar.setOnTitleItemSelectedListener(
            leftTitleMenus,
            rightTitleMenus
        ) { s -> onTitleAction(s) }
        customTitleBar.ivNavTopLeft1.setColorFilter(Color.WHITE)
        customTitleBar.ivNavTopRight1.setColorFilter(Color.WHITE)
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white)
        customTitleBar.ivSearchBox.setImageResource(R.mipmap.main_icon_search_white)
        customTitleBar.searchNavTopMiddle.setText(customTitleBar.getContext().getString(R.string.input_key_search))
        customTitleBar.searchNavTopMiddle.setTextColor(Color.WHITE)
    }

    override fun initEmptyView() {
        // This is the same error type 4 that handleSjHomeResult restores after data arrives.
        // Tapping the layout retries loadData.
        emptyLayout.setErrorType(4)
        emptyLayout.setOnLayoutClickListener(View.OnClickListener { loadData() })
    }

    override fun createNavigatorAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channelNames.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: MainChannelTitleView = MainChannelTitleView(context)
                simplePagerTitleView.setTextSize(16f)
                simplePagerTitleView.setNormalColor(Color.BLACK)
                // Selected titles are white when compliance display is on; otherwise they use the
                // theme color.
                val selectedColor: Int =
                    if (AppThemeInstance.getInstance().canShowCompliance()) Color.WHITE else themeColor
                simplePagerTitleView.setSelectedColor(selectedColor)
                simplePagerTitleView.setText(channelNames.get(index))
                simplePagerTitleView.setNeedBold(true)
                // Passing false to setCurrentItem jumps straight to the page without a smooth
                // scroll.
                simplePagerTitleView.setOnClickListener(View.OnClickListener { viewPager.setCurrentItem(index, false) })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null leaves the navigator with no indicator drawn under the titles.
                return null
            }
        }
    }

    fun setBannerData(
        result: NewsContentResult?
    ) {
        if (result == null) return
        banner.setData(mContext, result.getList(), 100)
    }

    fun setBelowCarouselData(result: NewsContentResult?) {
        if (result == null) return
        // A non-empty list adds a type 20004 entry. A null or empty list removes that type instead
        // and, unlike the channel-list branch, leaves rvBelowCarousel visible.
        if (result.list != null && !result.list.isEmpty()) {
            rvBelowCarousel.visibility = View.VISIBLE
            val data = ChannelHeaderData(20004, result.list)
            if (null != headerListAdapter) {
                headerListAdapter!!.addItem(data)
            }
        } else {
            if (null != headerListAdapter) {
                headerListAdapter!!.removeItemByType(20004)
            }
        }
    }

    override fun handleSjHomeResult(homeMergeData: MainNewsFragmentPresenter.SjHomeData) {
        // The refresh animation is finished first, whichever parts of the result turn out to be
        // null.
        refreshLayout.finishRefresh()
        setBannerData(homeMergeData.getBanner())
        setBelowCarouselData(homeMergeData.getBelowCarousel())
        // A null channel list leaves any existing 20019 entry unchanged, and only an empty list
        // removes it.
        val result: ChannelListResult? = homeMergeData.getChannelList()
        if (result != null) {
            if (result.list != null && !result.list.isEmpty()) {
                rvBelowCarousel.visibility = View.VISIBLE
                val data = ChannelHeaderData(20019, result.list)
                if (null != headerListAdapter) {
                    headerListAdapter!!.addItem(data)
                }
            } else {
                if (null != headerListAdapter) {
                    headerListAdapter!!.removeItemByType(20019)
                    // The list is hidden only when nothing is left. For example, a remaining 20004
                    // entry keeps it visible.
                    if (headerListAdapter!!.getItemCount() == 0) {
                        rvBelowCarousel.visibility = View.GONE
                    }
                }
            }
        }
        // A safe call is used, so a layout without this container is tolerated.
        rootView.findViewById<View>(R.id.rlChannelContainer)?.gone()
        emptyLayout.setErrorType(4)
    }

    override fun onLoadStart() {
        super.onLoadStart()
        // Type 2 is shown while the request runs, and handleSjHomeResult sets type 4 when data
        // comes back.
        emptyLayout.setErrorType(2)
        loadData()
    }

    override fun initView() {
        super.initView()
        // These non-null assertions require the layout to contain every id here; otherwise
        // initView throws NullPointerException.
        val ivBg: ImageView = rootView.findViewById<ImageView>(R.id.iv_bg)!!
        val vBg: View = rootView.findViewById<View>(R.id.v_tab_bg)!!
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        banner = rootView.findViewById<CommonCarouselView<NewsItemBean?>>(R.id.head_carousel)!!
        rvBelowCarousel = rootView.findViewById<RecyclerView>(R.id.rv_below_carousel)!!
        indicator = rootView.findViewById<MagicIndicator>(R.id.indicator)!!
        ivAddChannel = rootView.findViewById<ImageView>(R.id.iv_add)!!
        appBarLayout = rootView.findViewById<AppBarLayout>(R.id.appbar_layout)!!
        // Both locals are captured by the listener and keep their values between callbacks.
        var height = 0
        var lastPercent = 0f
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (height != appBarLayout.getTotalScrollRange()) {
                height = appBarLayout.getTotalScrollRange()
            }
            // With a range of 400 and an offset of -100, percent is 0.25 and both backgrounds get
            // alpha 0.75; at -400, percent is 1 and they vanish. A range of 0 makes 0/0 give NaN,
            // which fails both comparisons below.
            val percent = abs(verticalOffset * 1.0f) / height
            ivBg.alpha = 1 - percent
            vBg.setAlpha(1 - percent)
            val titleBar = customTitleBar
            // Comparing with the previous fraction applies each style once per crossing of 0.5,
            // not on every frame. A frame landing exactly on 0.5 counts as crossing upward.
            // Switching back needs the previous fraction to be at or above 0.5.
            if (lastPercent < 0.5 && percent >= 0.5) {
                // Collapsed styling: dark status-bar text and dark title icons, search box and
                // hint over the now-visible content.
                StatusBarUtils.setStatusBarDarkText(mActivity)
                titleBar.ivNavTopLeft1.setColorFilter(Color.parseColor("#FF430200"))
                titleBar.ivNavTopRight1.setColorFilter(
                    ContextCompat.getColor(
                        titleBar.context,
                        R.color.black_80
                    )
                )
                titleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner30)
                titleBar.ivSearchBox.setColorFilter(
                    ContextCompat.getColor(
                        titleBar.context,
                        R.color.black_30
                    )
                )
                titleBar.searchNavTopMiddle.setTextColor(
                    ContextCompat.getColor(
                        titleBar.context,
                        R.color.black_30
                    )
                )
            } else if (lastPercent >= 0.5 && percent < 0.5) {
                // Expanded styling restores exactly the white look set by initTitleBar.
                StatusBarUtils.setStatusBarLightText(mActivity)
                titleBar.ivNavTopLeft1.setColorFilter(Color.WHITE)
                titleBar.ivNavTopRight1.setColorFilter(Color.WHITE)
                titleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white)
                titleBar.ivSearchBox.setColorFilter(Color.WHITE)
                titleBar.searchNavTopMiddle.setTextColor(Color.WHITE)
            }
            // The stored fraction is the previous value used by the crossing check on the next
            // callback.
            lastPercent = percent
        })
        // From here on, results can add header entries.
        headerListAdapter = ChannelHeaderAdapter(mContext)
        rvBelowCarousel.setLayoutManager(LinearLayoutManager(rvBelowCarousel.getContext()))
        rvBelowCarousel.setAdapter(headerListAdapter)
        // This adds a transparent gap of dimen10 after every item, the last one included.
        rvBelowCarousel.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(rvBelowCarousel.getContext())
                .sizeResId(R.dimen.dimen10)
                .colorResId(R.color.trans)
                .showLastDivider()
                .build()
        )
        val headerView: SmartRefreshHeaderView = SmartRefreshHeaderView(mContext)
        // The refresh header is white so it stays readable over the expanded background.
        headerView.setStatusTextColor(Color.WHITE)
        headerView.setProgressColor(Color.WHITE)
        refreshLayout.setRefreshHeader(headerView)
        // Pull-to-refresh reloads the home data and also refreshes the current child page when it
        // is a BaseNewsListFragment. The index check skips this when fragments is empty or the
        // pager index is out of range.
        refreshLayout.setOnRefreshListener {
            loadData()
            if (viewPager.getCurrentItem() >= 0 && viewPager.getCurrentItem() < fragments.size) {
                val f: Fragment = fragments.get(viewPager.getCurrentItem())
                if (f is BaseNewsListFragment) {
                    f.refresh()
                }
            }
        }
        // The add button triggers the same "addChannel" action as the title bar.
        ivAddChannel.setOnClickListener(View.OnClickListener { v: View? -> onTitleAction("addChannel") })
    }

    override fun getLayoutId(): Int = R.layout.fragment_main_shsj

    fun loadData() {
        // The presenter is created on first use and reused afterwards.
        if (null == presenter) {
            presenter = MainNewsFragmentPresenter(getContext(), this)
        }
        presenter.requestSjHomeData()
    }

    /**
     * Runs only when the "common_service_key" preference is true. Each stored ServiceData becomes
     * a NewsItemBean with content type 21, and the batch goes through setBelowCarouselData, so it
     * fills the type 20004 slot. An empty table removes that entry.
     */
    fun loadServiceShortcuts() {
        if (SpUtils.getBoolean(mContext, "common_service_key")) {
            val dao = AppDataBase.getInstance(mContext).postPraiseDao()
            if (dao != null) {
                val data: List<ServiceData>? = dao.getAll()
                if (data != null) {
                    val result: NewsContentResult = NewsContentResult()
                    val newsItemBeans: MutableList<NewsItemBean> = ArrayList()
                    for (serviceData: ServiceData in data) {
                        val newsItemBean: NewsItemBean = NewsItemBean()
                        newsItemBean.setContentType(21)
                        newsItemBean.setServiceBean(serviceData.getServiceBean())
                        newsItemBeans.add(newsItemBean)
                    }
                    result.setList(newsItemBeans)

                    //服务配置列表数据
                    setBelowCarouselData(result)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        // The event acts only on a created, visible, user-visible fragment. When nested, the
        // parent must also be user-visible; a top-level fragment acts directly.
        if (viewCreated && isVisible && getUserVisibleHint()) {
            val parentFragment = getParentFragment()
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                appBarLayout.setExpanded(true)
                // autoRefresh is posted 20 ms later instead of being called at once, so it runs on
                // a later message after the expand request.
                refreshLayout.postDelayed(Runnable { refreshLayout.autoRefresh() }, 20)
            } else if (parentFragment == null) {
                appBarLayout.setExpanded(true)
                refreshLayout.postDelayed(Runnable { refreshLayout.autoRefresh() }, 20)
            }
        }
    }

    override fun onTabSelected(position: Int) {
        super.onTabSelected(position)
        // After the base tab handling, the title bar's tab content is hidden on every selection.
        customTitleBar.llTabContent.visibility = View.GONE
    }

    override fun getChannelFragment(bean: ChannelBean?): Fragment {
        // Every channel bean is forced to content type 1 before the base class builds its
        // fragment. A null bean is passed through unchanged.
        bean?.setContentType(1)
        val fragment: Fragment = super.getChannelFragment(bean)
        return fragment
    }

    /**
     * Supplies the indicator found in initView, so MainFragment must not ask for it before then.
     */
    override fun getMagicIndicator(): MagicIndicator = indicator
}

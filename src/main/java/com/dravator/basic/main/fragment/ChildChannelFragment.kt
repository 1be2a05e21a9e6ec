/*
 * Shows the sub-channels of a parent channel passed in as the "channel" argument, loading them
 * through a ChildChannelPresenter and laying them out in one of three ways. loadChannelList sends
 * a request built from the parent's alias, JSON path and long code. The answer arrives in
 * handleChannelListByCode, which may prepend a virtual "all" entry and then picks side motion
 * navigation, a single routed fragment or a tab strip from the parent's subChannelShowStyle. The
 * channels, fragments and titles lists are shared state: each layout path clears and refills them
 * before handing fragments to the pager adapter, and onDestroyView empties them.
 */
package com.dravator.basic.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BasePresenterFragment
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.presenter.main.ChildChannelPresenter
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.basic.main.widget.CommonNavigator2
import com.dravator.carousel.ScrollableViewPager
import com.dravator.client.ClientUtils
import app.advert.AppFlags
import app.adapter.TabFragmentAdapter
import app.download.ColorParser
import app.download.NightModeUtils
import app.main.adapter.ShortVideoChannelAdapter
import app.player.VideoPlaybackManager
import ui.ChannelFragmentFactory
import app.ui.IndicatorBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import statistic.StatisticInfo
import analytics.AnalyticsTracker
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Registered under this route path so ARouter navigation can create it. mChannel must be set
 * before loadChannelList, createFragment, setupTabs or handleChannelListByCode run, since they
 * dereference it with !!.
 */
@Route(path = "/main/fragment/ChildChannelFragment")
open class ChildChannelFragment : BasePresenterFragment<ChildChannelPresenter>(), ChildChannelWrapper.View {
    @BindView(R2.id.ll_child_channel_navigation)
    lateinit var llNavigation: LinearLayout

    @BindView(R2.id.tvNavigation)
    lateinit var tvNavigation: TextView

    @BindView(R2.id.ivNavigation)
    lateinit var ivNavigation: ImageView

    @BindView(R2.id.fl_magic_indicator_container)
    lateinit var flMagicIndicatorContainer: FrameLayout

    @BindView(R2.id.magic_indicator)
    lateinit var magicIndicator: MagicIndicator

    @BindView(R2.id.view_pager)
    lateinit var viewPager: ScrollableViewPager

    @BindView(R2.id.empty_view)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R2.id.motionLayout)
    lateinit var motionLayout: MotionLayout

    @BindView(R2.id.ll_content)
    lateinit var llContent: LinearLayout

    @BindView(R2.id.recycler_view_child_channel)
    lateinit var rvChildChannel: RecyclerView

    /**
     * Created in initViews and used by every layout path, each of which passes the refreshed
     * fragments list to replaceFragments.
     */
    var pagerAdapter: TabFragmentAdapter? = null
    /**
     * Each layout path adds one title per fragment, so fragments and titles stay index-aligned.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Read by the navigator and the page listener, so its length can differ from fragments: in
     * motion mode it holds every channel while fragments holds one.
     */
    val channels = mutableListOf<ChannelBean>()
    val titles = mutableListOf<StatisticInfo>()

    var commonNavigator: CommonNavigator2? = null

    var themeColor: Int = 0

    /**
     * Filled from the "channel" argument both by the ARouter injector and again in initViews.
     */
    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null


    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        themeColor = AppThemeInstance.getInstance().themeBaseColor
        pagerAdapter = TabFragmentAdapter(childFragmentManager)

        // The pager starts with whatever fragments holds, which stays empty until a channel list
        // arrives.
        pagerAdapter!!.replaceFragments(fragments)
        pagerAdapter!!.statisticInfos = titles
        viewPager.adapter = pagerAdapter
        // Keeps up to ten pages on each side of the current one alive, so switching tabs in a long
        // strip doesn't recreate the child fragments.
        viewPager.offscreenPageLimit = 10
        viewPager.addOnPageChangeListener(pageChangeListener)
        // Tapping the empty or error layout sends the request again.
        emptyLayout.setOnLayoutClickListener(View.OnClickListener { loadChannelList() })
        // Reads the argument again so mChannel is set even without the injector; if the key is
        // absent, this sets mChannel to null.
        if (arguments != null) {
            mChannel = arguments?.getParcelable("channel")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_child_channel
    }

    /**
     * Empties the shared lists so a recreated view starts with no stale entries until the next
     * load refills them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titles.clear()
        fragments.clear()
        channels.clear()
    }


    /**
     * Reports entry and starts the request. onResumeLoaded reports entry without reloading.
     */
    public override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportPageEnter()
        loadChannelList()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageLeave()
        // Posted to the pager's message queue so the side panel goes back to its start state after
        // the pause callback returns, not during it.
        viewPager.post { this.resetMotionLayout() }
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportPageEnter()
    }


    /**
     * Copies the parent's contentType onto the child before ChannelFragmentFactory builds the
     * page, so the bean passed in is changed.
     */
    fun createFragment(mChannel: ChannelBean): Fragment {
        mChannel.contentType = this.mChannel!!.contentType
        return ChannelFragmentFactory.create(mContext, mChannel)
    }

    fun createNavigatorAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {

            /**
             * Jumps to the page without a scroll animation.
             */
            private fun selectPage(position: Int, view: View) {
                viewPager.setCurrentItem(position, false)
            }

            override fun getCount(): Int {
                return channels.size
            }

            /**
             * Builds one title per channels entry. Colours come from the theme's channelNav config
             * when it sets them.
             */
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val channelNav = AppThemeInstance.getInstance().appTheme.style.channelNav
                val simplePagerTitleView = object : ColorTransitionPagerTitleView(context) {


                    // When a title becomes selected, its background is the compliance drawable as
                    // it stands; otherwise it is the selected-tab shape tinted with the theme base
                    // colour.
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight)
                        var bg: Drawable?
                        if (AppThemeInstance.getInstance().canShowCompliance()) {
                            bg = ContextCompat.getDrawable(context, R.drawable.solemn_child_tab_bg)
                        }else {
                            bg = ContextCompat.getDrawable(context, R.drawable.shape_child_channel_bg_selected)
                            if (bg != null) {
                                if (AppThemeInstance.getInstance().canShowCompliance()) {
                                    DrawableCompat.setTint(
                                            bg,
                                            ContextCompat.getColor(context, R.color.color_34))
                                } else {
                                    DrawableCompat.setTint(
                                            bg,
                                            AppThemeInstance.getInstance().themeBaseColor)
                                }
                            }
                        }
                        background = bg
                    }

                    // When a title loses selection, it gets the unselected shape. The shape is
                    // tinted only when channelNav supplies a default background colour:
                    // color_272728 in night mode, the parsed config colour otherwise. It stays
                    // untinted when that config is empty or missing.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight)
                        val bg = ContextCompat.getDrawable(context, R.drawable.shape_child_channel_bg_unselect)
                        val subChannelDefaultBgColor = channelNav?.subChannelDefaultBgColor
                        if (!TextUtils.isEmpty(subChannelDefaultBgColor) && bg != null) {
                            DrawableCompat
                                    .setTint(
                                            bg,
                                            if (NightModeUtils.getInstance().isNightMode())
                                                resources.getColor(R.color.color_272728)
                                             else
                                                ColorParser.parseColor(subChannelDefaultBgColor)
                                    )
                        }
                        background = bg
                    }
                }
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                val defaultColor = ContextCompat.getColor(context, R.color.color_66)
                val subChannelDefaultColor = channelNav?.subChannelDefaultColor
                // An empty subChannelDefaultColor falls back to color_66; a set value goes through
                // ColorParser.
                simplePagerTitleView.normalColor = if (!TextUtils.isEmpty(subChannelDefaultColor)) ColorParser.parseColor(subChannelDefaultColor) else defaultColor
                // -0x1 is 0xFFFFFFFF, opaque white, used for the selected title's text.
                simplePagerTitleView.selectedColor = -0x1
                val bean = channels[index]
                // Virtual entries, such as the prepended "全部" entry, show virtualName instead of
                // name.
                simplePagerTitleView.text = if (bean.isVirtual) bean.virtualName else bean.name
                simplePagerTitleView.setOnClickListener { selectPage(index, it) }
                return simplePagerTitleView
            }

            /**
             * No indicator line is drawn; selection shows only through the title backgrounds set
             * in onEnter and onLeave.
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }

    /**
     * Filters the list in place, and only when AppThemeInstance reports the open market. It drops
     * entries with channelType 5 whose linkUrl ClientUtils recognises as a client O2O URL.
     * Iterator.remove avoids a ConcurrentModificationException during the loop. A null or empty
     * list is left alone.
     */
    fun removeClientO2oChannels(channelList: MutableList<ChannelBean>?) {
        if (!channelList.isNullOrEmpty() && AppThemeInstance.getInstance().isInOpenMarket(mActivity)) {
            val iterator = channelList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.channelType == 5 && ClientUtils.isClientO2OUrl(item.linkUrl)) {
                    iterator.remove()
                }
            }
        }
    }

    fun setupNavigator() {
        // Returns without building a navigator when the fragment has no context.
        commonNavigator = CommonNavigator2(context ?: return)
        if (AppFlags.isChannelTOrU()) {
            // Pulls the titles 2dp closer together when AppFlags.isChannelTOrU is set.
            commonNavigator?.setTabSpacing(SizeUtils.dp2px(-2f))
        }
        commonNavigator?.adapter = createNavigatorAdapter()
        magicIndicator.navigator = commonNavigator
        // Bound only after the navigator is attached, so IndicatorBinder links the ready indicator
        // to the pager.
        IndicatorBinder.bind(magicIndicator, viewPager)
    }

    /**
     * Style 2 layout: the tab strip is hidden, and one fragment routed for the parent gets the
     * filtered child list under "arg_child_channel". channels stays empty in this path, so the
     * navigator count is zero and the page listener reports nothing.
     */
    fun setupSingleFragment(parcelableArrayList: ArrayList<ChannelBean>) {
        removeClientO2oChannels(parcelableArrayList)
        channels.clear()
        fragments.clear()
        titles.clear()

        flMagicIndicatorContainer.visibility = View.GONE
        val fragment = ChannelFragmentFactory.route(mChannel)
                .withParcelable("channel", mChannel)
                .withParcelableArrayList("arg_child_channel", parcelableArrayList)
                .navigation() as Fragment
        fragments.add(fragment)
        // One title for the parent keeps titles aligned with the single fragment.
        titles.add(StatisticInfo(null, mChannel!!.name, mChannel!!.id))
        pagerAdapter!!.replaceFragments(fragments)
    }

    /**
     * Style 3 layout: a side panel lists the channels in a RecyclerView, and the pager holds one
     * page at a time, swapped by showChannel. With a single channel, the panel setup is skipped
     * and only that channel is shown. channels[0] below relies on the caller passing a non-empty
     * list.
     */
    fun setupMotionNavigation(list: List<ChannelBean>) {
        channels.clear()
        channels.addAll(list)

        if (channels.size > 1) {
            motionLayout.visibility = View.VISIBLE
            rvChildChannel.visibility = View.VISIBLE
            llNavigation.visibility = View.VISIBLE
            // In the collapsed state, the side tab uses the start shape filled with the theme base
            // colour.
            val background = ContextCompat.getDrawable(mContext, R.drawable.shape_side_child_channel_navigation_start)
            if (background is GradientDrawable) {
                background.setColor(AppThemeInstance.getInstance().themeBaseColor)
                llNavigation.background = background
            }

            // Keeps the side tab in step with MotionLayout's state. At the start state it shows
            // the vertical label in white, with the arrow unrotated on a theme-coloured shape. At
            // the end state it shows the two-character label in black, the arrow turned 180
            // degrees and the end drawable.
            motionLayout.addTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    super.onTransitionCompleted(motionLayout, currentId)
                    if (currentId == R.id.start_child_channel_navigation) {
                        tvNavigation.text = "频\n道\n导\n航"
                        tvNavigation.setTextColor(Color.WHITE)
                        ivNavigation.rotation = 0f
                        ivNavigation.setColorFilter(Color.TRANSPARENT)
                        val startBackground = ContextCompat.getDrawable(mContext, R.drawable.shape_side_child_channel_navigation_start)
                        if (startBackground is GradientDrawable) {
                            startBackground.setColor(AppThemeInstance.getInstance().themeBaseColor)
                            llNavigation.background = startBackground
                        }
                    } else if (currentId == R.id.end_child_channel_navigation) {
                        tvNavigation.text = "收\n起"
                        tvNavigation.setTextColor(Color.BLACK)
                        ivNavigation.rotation = 180f
                        ivNavigation.setColorFilter(Color.BLACK)
                        llNavigation.setBackgroundResource(R.drawable.ic_side_child_channel_navigation_end2)
                    }
                }
            })
            rvChildChannel.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // The count check stops repeated setups from adding another spacer; the divider is a
            // transparent dimen20 gap between rows.
            if (rvChildChannel.itemDecorationCount == 0) {
                rvChildChannel.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(mContext)
                                .sizeResId(R.dimen.dimen20)
                                .color(Color.TRANSPARENT)
                                .build()
                )
            }
            val channelAdapter = ShortVideoChannelAdapter(channels, 1)
            channelAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Stops any playing video before the page is replaced, then swaps the page,
                    // marks the row selected and collapses the panel on the next pager message.
                    VideoPlaybackManager.releaseVideoPlayback()
                    val channelBean = channels[position]
                    showChannel(channelBean)
                    channelAdapter.setSelectedPosition(position)
                    viewPager.post { motionLayout.transitionToStart() }
                }
            })
            rvChildChannel.adapter = channelAdapter
            // Row 0 is marked selected to match showChannel(channels[0]) below.
            channelAdapter.setSelectedPosition(0)
        }

        showChannel(channels[0])

    }

    /**
     * Default layout: one tab and one fragment per entry, built in list order so channels, titles
     * and fragments stay index-aligned. The entry whose id equals the parent's is routed with the
     * parent's route and gets that entry in its bundle, and the parent's index is set to -1. Every
     * other entry goes through createFragment, with isShowSub cleared unless its
     * subChannelShowStyle is 2. Example: three children plus the virtual entry give four tabs.
     */
    fun setupTabs(list: List<ChannelBean>) {
        channels.clear()
        fragments.clear()
        titles.clear()
        for (childChannel in list) {
            channels.add(childChannel)
            if (TextUtils.equals(childChannel.id, mChannel!!.id)) {
                mChannel!!.index = -1
                val bundle = Bundle()
                bundle.putParcelable("channel", childChannel)
                val fragment = ChannelFragmentFactory.route(mChannel)
                        .with(bundle)
                        .navigation() as Fragment
                titles.add(StatisticInfo(null, childChannel.name, childChannel.id))
                fragments.add(fragment)
            } else {
                if (childChannel.isShowSub == 1 && childChannel.subChannelShowStyle != 2) {
                    childChannel.isShowSub = 0
                }
                var fragment = createFragment(childChannel)
                titles.add(StatisticInfo(null, childChannel.name, childChannel.id))
                fragments.add(fragment)
            }
        }
        // The navigator must exist before the strip is shown and before titleContainer is read
        // below.
        setupNavigator()
        pagerAdapter!!.replaceFragments(fragments)


        // handleChannelListByCode prepends the virtual entry whenever isSubShowAll is 1 on this
        // path. So a list of one here means the server returned no children, and the strip is
        // hidden.
        if (list.size == 1 && mChannel!!.isSubShowAll == 1) {
            flMagicIndicatorContainer.visibility = View.GONE
        } else {
            flMagicIndicatorContainer.visibility = View.VISIBLE
            magicIndicator.navigator.notifyDataSetChanged()
        }

        val titleContainer = commonNavigator!!.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // ColorDrawable() is transparent by default, so the divider only adds a 12dp gap between
        // titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(mContext, 12.0)
            }
        }
    }

    private fun resetMotionLayout() {
        motionLayout.transitionToStart()
    }

    /**
     * Reports the selected page's channel name to analytics. The bounds check skips positions with
     * no channels entry, such as in the single-fragment layout, where channels is empty.
     */
    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            if (channels != null && !channels.isEmpty() && position < channels.size) {
                val name = channels[position].name
                AnalyticsTracker.getInstance().onChannelSelected(name)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }


    override fun handleChannelListByCode(result: ChannelListResult?) {
        // Returns when the views aren't bound yet, so the callback can't touch an uninitialised
        // lateinit.
        if (!this::emptyLayout.isInitialized) return
        emptyLayout.visibility = View.GONE
        // A null or empty result becomes a new empty list; otherwise the result's own list is used
        // and may be extended below.
        val list = if (result?.list.isNullOrEmpty()) arrayListOf<ChannelBean>() else result!!.list as ArrayList<ChannelBean>
        // The virtual "all" entry is a clone of the parent with channelType 0, inserted first; it
        // is skipped for style 3. Example: three children, isSubShowAll 1 and style 1 give four
        // entries, with "全部" at index 0.
        if (mChannel!!.isSubShowAll == 1 && mChannel!!.subChannelShowStyle != 3) {
            val allChannel = mChannel!!.clone() as ChannelBean
            allChannel.virtualName = "全部"
            allChannel.channelType = 0
            allChannel.isVirtual = true
            list.add(0, allChannel)
        }

        // Style 3 goes to motion navigation, 2 to the single routed fragment, and anything else to
        // tabs. An empty list sets the empty layout to error type 9 and leaves the pager as it
        // was.
        if (list.isNotEmpty()) {
            viewPager.visibility = View.VISIBLE
            if (mChannel!!.subChannelShowStyle == 3) {
                setupMotionNavigation(list)
            } else if (mChannel!!.subChannelShowStyle == 2) {
                setupSingleFragment(list)
            } else {
                setupTabs(list)
            }
        } else {
            emptyLayout.setErrorType(9)
        }
    }

    override fun handleError(hasJson: Boolean, errMsg: String?, errCode: Int, url: String?) {

    }


    override fun setPresenter(presenter: ChildChannelWrapper.Presenter) {
        // The cast requires a ChildChannelPresenter; any other implementation throws
        // ClassCastException.
        mPresenter = presenter as ChildChannelPresenter
    }

    fun loadChannelList() {
        // Shows the empty layout in state 2 while the request runs; handleChannelListByCode hides
        // it again.
        emptyLayout.visibility = View.VISIBLE
        emptyLayout.setErrorType(2)
        // The presenter is created and started on the first load, and later loads reuse it.
        if (mPresenter == null) {
            mPresenter = ChildChannelPresenter(context, this)
            mPresenter.start()
        }
        val channelListParams = ChannelListParams()
        channelListParams.code = mChannel!!.alias
        channelListParams.jsonPath = mChannel!!.channelInfoJsonPath
        channelListParams.setUseCache(true)
        channelListParams.longCode = mChannel!!.longCode
        // The answer comes back through handleChannelListByCode.
        mPresenter.requestChannelListByCode(channelListParams)
    }

    override fun onBackPressed(): Boolean {
        // Returns false, so back presses aren't consumed here.
        return false
    }

    /**
     * Replaces the pager contents with a single page for the given channel. isShowSub is cleared
     * on the bean first, so the caller's bean changes, and createFragment needs mChannel set.
     */
    fun showChannel(channelBean: ChannelBean) {
        fragments.clear()
        titles.clear()
        if (channelBean.isShowSub == 1) {
            channelBean.isShowSub = 0
        }
        var fragment = createFragment(channelBean)

        titles.add(StatisticInfo(null, channelBean.name, channelBean.id))
        fragments.add(fragment)
        pagerAdapter!!.replaceFragments(fragments)
    }

    /**
     * Reports leaving with the parent channel's name; does nothing while mChannel is null.
     */
    fun reportPageLeave() {
        if (mChannel != null) {
            AnalyticsTracker.getInstance().trackPage(false, mChannel!!.name)
        }
    }

    /**
     * Reports entering with the parent channel's name; does nothing while mChannel is null.
     */
    fun reportPageEnter() {
        if (mChannel != null) {
            AnalyticsTracker.getInstance().trackPage(true, mChannel!!.name)
        }
    }
}

/*
 * Shows search results in two tabs, articles and media accounts, paged by a ViewPager and labelled
 * by a MagicIndicator tab strip. onCreateView inflates the layout and binds the views. It then has
 * ARouter inject searchKey and only then builds the pages, so each child fragment receives the
 * injected key rather than null. initViewPager fills titles and fragments, creates or refreshes
 * the adapter and attaches the tab strip. The strip's navigatorAdapter reads titles for the tab
 * count and text, and reads AppThemeInstance for colours. The ButterKnife binding is released in
 * onDestroyView.
 */
package com.dravator.basic.subscribe.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentTabAdapter
import app.base.BaseFragment2
import app.download.ColorParser
import app.download.NightModeUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.config.ChannelNavFont
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/subscribe/subscribeSearchFragment")
open class SubscribeSearchFragment : BaseFragment2() {

    @JvmField
    @Autowired(name = "searchKey")
    var searchKey: String? = null
    /**
     * Assigned in onCreateView and released in onDestroyView; touching it before onCreateView
     * throws because it is lateinit.
     */
    lateinit var unbinder: Unbinder

    @BindView(R2.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.magic_indicator_search)
    lateinit var magicIndicatorSearch: MagicIndicator

    // 标题列表
    var titles: MutableList<String> = arrayListOf()

    // fragment 列表
    var fragments: MutableList<Fragment> = arrayListOf()

    /**
     * Created on the first initViewPager call; later calls reuse it through replaceFragments
     * instead of building a new adapter.
     */
    var pagerAdapter: FragmentTabAdapter? = null

    /**
     * The order matters: views must be bound before initViewPager touches viewPager, and inject
     * must run before initViewPager so the pages get searchKey.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subscribe_search, container, false)
        unbinder = ButterKnife.bind(this, view)
        ARouter.getInstance().inject(this)
        initViewPager()
        initExtra()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun initExtra() {
    }

    fun initViewPager() {
        // titles is replaced with a fresh list and fragments is cleared, so a repeated call ends
        // with exactly two tabs instead of four.
        titles = arrayListOf()
        fragments.clear()
        titles.add("文章")
        titles.add("媒体号")


        // The article tab gets the search key along with the fixed arguments 2 and false.
        fragments.add(
            SubscribeNewsFragment.getNewInstance(
                2,
                searchKey,
                false
            )
        )
        fragments.add(SubcribeMeidaFragment.getNewInstance(searchKey))


        // The first call builds the adapter from the child fragment manager; after that the same
        // adapter only swaps in the new lists.
        if (pagerAdapter == null) {
            pagerAdapter = FragmentTabAdapter(childFragmentManager, fragments, titles)
        } else {
            pagerAdapter!!.replaceFragments(fragments, titles)
        }
        viewPager.adapter = pagerAdapter
        initMagicIndicator()
        addPageChangeListener()
        emptyView.setErrorType(4)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }


    /**
     * Queried by the CommonNavigator. getCount reads titles on every call, so it reports the
     * current list size, which is 2 after initViewPager.
     */
    val navigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles!!.size
        }

        // The underline colour comes from the theme's channelNav.underLineColor; when channelNav
        // is null, the indicator keeps its default colours.
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = CustomLinePageIndicator(context)
            if (magicIndicatorSearch != null) {
                val channelNav: ChannelNavFont? = AppThemeInstance.getInstance().appTheme.style.channelNav
                channelNav?.let {
                    val color = ColorParser.parseColor(it.underLineColor)
                    indicator.setColors(color)
                }
            }
            return indicator
        }

        // Each title uses 15f text. In night mode it takes the fixed resource colours color_99 and
        // color_dd; otherwise it takes the theme's default and active colours. When channelNav is
        // null, no colours are set at all.
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView: ColorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            if (magicIndicatorSearch != null) {
                simplePagerTitleView.textSize = 15f
                val channelNav: ChannelNavFont? = AppThemeInstance.getInstance().appTheme.style.channelNav
                channelNav?.let {
                    if (NightModeUtils.getInstance().isNightMode()) {
                        simplePagerTitleView.normalColor = resources.getColor(R.color.color_99)
                        simplePagerTitleView.selectedColor = resources.getColor(R.color.color_dd)
                    } else {
                        simplePagerTitleView.normalColor = ColorParser.parseColor(it.defaultColor)
                        simplePagerTitleView.selectedColor = ColorParser.parseColor(it.activeColor)
                    }
                }
            }
            simplePagerTitleView.text = titles!![index]
            // Tapping a title jumps straight to that page, with smooth scrolling turned off.
            simplePagerTitleView.setOnClickListener { viewPager!!.setCurrentItem(index, false) }
            return simplePagerTitleView
        }
    }

    /**
     * Turning adjust mode off lets titles keep their own widths instead of sharing the strip
     * equally. ViewPagerHelper.bind forwards the pager's scroll and selection events to the
     * indicator so the two stay in step.
     */
    fun initMagicIndicator() {
        if (magicIndicatorSearch != null) {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = navigatorAdapter
            commonNavigator.isAdjustMode = false
            magicIndicatorSearch.navigator = commonNavigator
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager)
        }
    }

    fun addPageChangeListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
        })
    }


    override fun onBackPressed(): Boolean {
        return false
    }
}

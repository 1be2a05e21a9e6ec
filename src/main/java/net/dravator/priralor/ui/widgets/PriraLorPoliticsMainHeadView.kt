/*
 * Header view built from one inflated layout holding a carousel, two count labels and a paged
 * channel grid with a dot indicator. Every constructor runs initViews, which inflates the layout
 * into this LinearLayout and looks up the child views, so each setter depends on it. Callers feed
 * data through setCarouselList, setSubColumnList and bindStatData. Each setter updates only its
 * own part of the header.
 */
package net.dravator.priralor.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.indicator.CircleNavigator
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.priralor.PriraLorCaseStatData
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.politics.gy.R

import adapters.GyQmpChannelPagerAdapter

import net.lucode.hackware.magicindicator.MagicIndicator

import app.widget.DisplayUtils

import app.ui.IndicatorBinder

class PriraLorPoliticsMainHeadView : LinearLayout {
    private lateinit var mContext : Context
    lateinit var banner: CommonCarouselView<NewsItemBean>
    lateinit var childChannelViewPager2: ViewPager2
    lateinit var childChannelIndicator: MagicIndicator

    // 问政统计
    private lateinit var tvTotalAccepted: TextView
    private lateinit var tvSettlement: TextView

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        this.mContext = context
        // With this as root, the layout is attached as children and the returned view is this, so
        // the lookups below search the inflated children.
        val view = inflate(context, R.layout.priralor_layout_main_head, this)
        // Each !! throws during construction if the layout lacks that id.
        banner = view.findViewById<CommonCarouselView<NewsItemBean>>(R.id.banner)!!
        tvTotalAccepted = view.findViewById<TextView>(R.id.tv_total_accepted_value)!! // 受理总数
        tvSettlement = view.findViewById<TextView>(R.id.tv_total_settlement_value)!! // 结案总数
        childChannelIndicator = view.findViewById<MagicIndicator>(R.id.sub_column_indicator)!!
        childChannelViewPager2 = view.findViewById<ViewPager2>(R.id.viewPager2_channel)!!
    }

    fun setCarouselList(list: List<NewsItemBean>?) {
        // Null and empty lists both hide the banner instead of binding nothing.
        if (list == null || list.isEmpty()) {
            banner.visibility = GONE
        } else {
            banner.visibility = VISIBLE
            // The carousel style comes from the app theme.
            banner.bindData(context, list, AppThemeInstance.getInstance().carouselType)
        }
    }

    fun setSubColumnList(list: List<ChannelBean>?) {
        // For example, 12 channels become pages of 5, 5 and 2.
        val groupList = groupChannels(list)
        // ViewPager2 keeps up to five pages on each side of the current one alive.
        childChannelViewPager2.offscreenPageLimit = 5
        childChannelViewPager2.adapter = GyQmpChannelPagerAdapter(groupList)
        // With one page or none, the dots are hidden; 12 channels give 3 pages and so 3 dots.
        if (groupList.size > 1) {
            childChannelIndicator.visibility = View.VISIBLE
            val navigator = CircleNavigator(context)
            navigator.circleCount = groupList.size
            // dp2px scales 2 dp by screen density, and toInt drops any fraction of a pixel.
            navigator.radius = DisplayUtils.dp2px(context, 2f).toInt()
            navigator.setCircleColor(AppThemeInstance.getInstance().themeBaseColor)
            navigator.setUnSelectColor(Color.parseColor("#ffdedede"))
            childChannelIndicator.navigator = navigator
            IndicatorBinder.bind(childChannelIndicator, childChannelViewPager2)
        } else {
            childChannelIndicator.visibility = View.GONE
        }
    }

    /**
     * 绑定受理/结案数
     */
    fun bindStatData(data: PriraLorCaseStatData?) {
        // A null stat object leaves the previously shown counts in place.
        data?.let {
            tvTotalAccepted.text = it.acceptanceCount.toString()
            tvSettlement.text = it.closeCount.toString()
        }
    }


    // group channel list into pages of five
    private fun groupChannels(list: List<ChannelBean>?): List<List<ChannelBean>> {
        val groupList = ArrayList<List<ChannelBean>>()
        // This first list is a placeholder: index 0 replaces it before anything is added.
        var group = ArrayList<ChannelBean>()
        // Null or empty input yields no pages, which setSubColumnList treats as too few for an
        // indicator.
        if (list.isNullOrEmpty()) return groupList
        for (i in list.indices) {
            // Indices 0, 5, 10… each open a new page, so 7 channels split into 5 and 2. The page
            // is added before it is filled, because groupList holds the same list that later items
            // go into.
            if (i % 5 == 0) {
                group = ArrayList()
                groupList.add(group)
            }
            group.add(list[i])
        }
        return groupList
    }
}

/*
 * Shows a two-page list of punch-the-clock tasks: position 0 is unfinished, position 1 is
 * finished, each page a PunchTheClockListFragment for the same time range. The fragments report
 * their totals back through CountListener, and an IncompleteEventHandler lowers the unfinished
 * total on each PunchTheClockEvent from the broadcast bus. Every count change calls
 * notifyDataSetChanged, which makes the tab titles refresh with the new numbers. startTime and
 * endTime must hold values before initWidget and the adapter read them.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityPunchTheClockBinding
import app.selderex.PunchTheClockListFragment
import kotlinx.coroutines.launch

@Route(path = "/me/activity/PunchTheClockActivity")
class PunchTheClockActivity : BaseTitleActivity<ActivityPunchTheClockBinding>(),
    PunchTheClockListFragment.CountListener {

    /**
     * Shown in the tab titles. The event handler changes inCompleteTaskNum directly, while
     * completed and inComplete replace the values.
     */
    var completedTaskNum = 0
    var inCompleteTaskNum = 0

    lateinit var startTime: String
    lateinit var endTime: String

    lateinit var pagerAdapter: PagerAdapter2


    private fun onBackClick(view: View) {
        finish()
    }

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override fun initData() {
        super.initData()
        // The collection stays suspended for as long as lifecycleScope is active, so events keep
        // arriving until the activity is destroyed.
        lifecycleScope.launch {
            BroadcastEventBus.events.collect(IncompleteEventHandler(this@PunchTheClockActivity))
        }
    }

    /**
     * The times are set only when a bundle arrives. A missing key turns into the text "null"
     * because of toString on a null String.
     */
    override fun initParams(b: Bundle?): Boolean {
        if (b != null) {
            startTime = b.getString("START_TIME").toString()
            endTime = b.getString("END_TIME").toString()
        }
        return super.initParams(b)
    }

    override fun completed(completedTaskNum: Int) {
        this.completedTaskNum = completedTaskNum
        pagerAdapter.notifyDataSetChanged()
    }

    override fun inComplete(inCompleteTaskNum: Int) {
        this.inCompleteTaskNum = inCompleteTaskNum
        pagerAdapter.notifyDataSetChanged()
    }


    /**
     * Used by TabLayoutMediator. For example, with inCompleteTaskNum 3, tab 0 reads 未完成 followed
     * by （3件） in smaller type.
     */
    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            if (position == 0) {
                Html.fromHtml("<font>未完成</font><small><font>（$inCompleteTaskNum" + "件）</font></small>")
            } else {
                Html.fromHtml("<font>已完成</font><small><font>（$completedTaskNum" + "件）</font></small>")
            }
        )
    }

    override fun initWidget(b: Bundle?) {
        super.initWidget(b)
        loadingView.visibility = View.GONE
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle("打卡列表")

        titleBar.setLeftButton(0, R.drawable.ic_left_back_black,
            View.OnClickListener {
                onBackClick(it)
            })
        // Selected tab text and the indicator use the theme color, and unselected text is black.
        val themeColor = AppThemeInstance.getInstance().themeBaseColor
        binding.tvTip.text = context.getString(R.string.punch_the_clock_tip, startTime, endTime)
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(context, R.color.black),
            themeColor
        )
        binding.tabLayout.setSelectedTabIndicatorColor(themeColor)
        binding.viewPager.apply {
            pagerAdapter = PagerAdapter2(this@PunchTheClockActivity)
            adapter = pagerAdapter
        }
        // With only two pages, this limit keeps both fragments alive, so the one not on screen is
        // created as well.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A selected tab shows the same title as bindTabTitle but with the label in bold.
                // Unselecting it removes the bold.
                tab.setText(if (tab.position == 0) {
                    Html.fromHtml("<b><font>未完成</font></b><small><font>（$inCompleteTaskNum" + "件）</font></small>")
                } else {
                    Html.fromHtml("<b><font>已完成</font></b><small><font>（$completedTaskNum" + "件）</font></small>")
                })
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setText(if (tab.position == 0) {
                    Html.fromHtml("<font>未完成</font><small><font>（$inCompleteTaskNum" + "件）</font></small>")
                } else {
                    Html.fromHtml("<font>已完成</font><small><font>（$completedTaskNum" + "件）</font></small>")
                })
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        // By default the mediator rebuilds the tabs when the adapter reports a change. That is how
        // notifyDataSetChanged refreshes the counts.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position -> bindTabTitle(tab, position) }
            .attach()
    }

    class PagerAdapter2(val activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // The cast means this adapter works only when its host is a PunchTheClockActivity.
            // Each fragment gets its page position and the shared time range.
            val fragment = PunchTheClockListFragment().newInstance(position,
                (activity as PunchTheClockActivity).startTime,
                activity.endTime)
            fragment.listener = activity as PunchTheClockListFragment.CountListener
            return fragment
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}

/*
 * Shows a two-tab pager of the user's own items under a visible title bar, with the top view
 * hidden. A ViewPager2 is bound to a TabLayout through TabLayoutMediator. PoliticsPagerAdapter
 * creates a list fragment for the first tab and a grid fragment for the second. onTabConfigured
 * labels each tab from a string array indexed by position.
 */
package net.dravator.priralor.ui.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorActivityMyPoliticsBinding

import priralor.politics.PriraLorEventGridFragment
import priralor.politics.PriraLorEventListFragment

import res.ResUtils

@Route(path = "/priralor/activity/PriraLorMyPoliticsActivity")
class PriraLorMyPoliticsActivity: BaseTitleActivity<PriralorActivityMyPoliticsBinding>() {
    private var pagerAdapter: PoliticsPagerAdapter? = null

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        topView.visibility = View.GONE
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle("我的问政")
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) {
            onBackClick(it)
        }

        with(viewBinding) {
            // The tab indicator takes the theme's base colour.
            tabLayout.setSelectedTabIndicatorColor(AppThemeInstance.getInstance().themeBaseColor)
            pagerAdapter = PoliticsPagerAdapter(this@PriraLorMyPoliticsActivity)
            viewPager.adapter = pagerAdapter
            // attach() must come after the adapter is set, or TabLayoutMediator throws; it then
            // makes one tab per adapter item and calls onTabConfigured for each.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                onTabConfigured(tab, position)
            }.attach()
        }
    }
    
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // The array needs at least getItemCount() entries, or the lookup throws for the missing
        // position.
        tab.text = ResUtils.getStringArray(mContext, R.array.my_politics)[position]
    }

    class PoliticsPagerAdapter(val activity: FragmentActivity): FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 yields the grid fragment; with a count of 2 that is only
            // position 1.
            return if (position == 0) {
                PriraLorEventListFragment()
            } else {
                PriraLorEventGridFragment()
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}

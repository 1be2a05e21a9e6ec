/*
 * Builds one FlyCardListFragment per channel for a ViewPager2. Each fragment gets its channel as a
 * parcelable argument and the shared detail-data callback.
 */
package app.main.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.channel.ui.FlyCardListFragment
import com.dravator.basic.dao.model.response.ChannelBean

class ChannelPagerAdapter2(
    fragment: Fragment,
    private val channelList: List<ChannelBean>,
    private val onDetailDataCallback: (Any?) -> Unit
): FragmentStateAdapter(fragment){

    override fun createFragment(position: Int): Fragment {
        val channel = channelList[position]
        val alias = channel.alias
        // An alias containing "flycard" is rewritten on the list's own object: id and jsonPath are
        // cleared, and the marker and every underscore are removed, so "flycard_news" becomes
        // "news".
        if (alias.contains("flycard")) {
            channel.id = null
            channel.jsonPath = null
            channel.alias = channel.alias.replace("flycard", "").replace("_", "")
        }
        val fragment = FlyCardListFragment()
        val bundle = Bundle()
        bundle.putParcelable("channel", channel )
        fragment.arguments = bundle
        fragment.setDataCallback(onDetailDataCallback)
        return fragment
    }

    override fun getItemCount(): Int {
        return channelList.size
    }
}

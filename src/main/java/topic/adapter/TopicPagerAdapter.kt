/*
 * Supplies two TopicListFragment pages for one topic.
 */
package topic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import topics.fragment.TopicListFragment

class TopicPagerAdapter(val topicId: String, val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    /**
     * Page 0 passes 1 and page 1 passes 2 as the second argument, alongside topicId.
     */
    override fun createFragment(position: Int): Fragment = TopicListFragment().newInstance(topicId, when (position) {
        0 -> 1
        else -> 2
    })
}

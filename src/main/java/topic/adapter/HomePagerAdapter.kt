/*
 * Supplies the three pages of the home ViewPager2: page 1 gets TopicFragmentThree, page 2
 * TopicFragmentTwo, and page 0 or any other position TopicFragmentOne.
 */
package topic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import topics.fragment.TopicFragmentOne
import topics.fragment.TopicFragmentThree
import topics.fragment.TopicFragmentTwo

class HomePagerAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> TopicFragmentThree()
            2 -> TopicFragmentTwo()
            else -> TopicFragmentOne()
        }
    }

}

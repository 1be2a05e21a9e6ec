/*
 * Provides the two ViewPager2 pages of a user's profile, each fragment resolved by route path
 * through AppRouter with a new Bundle holding the user id and the show-list flag.
 */
package topic.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.AppRouter

class UserPagerAdapter(
    val userId: String,
    private val isShowList: Boolean,
    val activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        val bundle =
            Bundle().apply {
                putString("KEY_USER_ID", userId)
                putBoolean("KEY_IS_SHOW_LIST", isShowList)
            }

        val fragment: Fragment =
            when (position) {
                0 -> {
                    // Only the post list on page 0 also gets KEY_IS_SHOW_SUBSCRIBE set to false;
                    // page 1 and any other position load the question fragment.
                    bundle.putBoolean("KEY_IS_SHOW_SUBSCRIBE", false)
                    AppRouter.getFragment("/topics/UserPostListFragment", bundle)
                }
                else -> AppRouter.getFragment("/topics/UserQuestionFragment", bundle)
            }

        return fragment
    }

}

/*
 * Supplies a ViewPager2 with one preview fragment per media path. All pages use the same fragment
 * type: video fragments when mediaType equals PictureMimeType.ofVideo(), image fragments
 * otherwise. getItemId and containsItem both derive page IDs from the path's hash code, so they
 * stay consistent when the list changes.
 */
package topic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravator.luck.picture.lib.config.PictureMimeType
import topics.fragment.MediaPreviewImageFragment
import topics.fragment.MediaPreviewVideoFragment

class MediaPreviewPagerAdapter(val activity: FragmentActivity,
                               val mediaType: Int,
                               val mediaList: ArrayList<String>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun createFragment(position: Int): Fragment {
        val media = mediaList[position]
        // The type is chosen once for the whole adapter, so a mixed list still gets a single
        // fragment type for every page.
        return if (mediaType == PictureMimeType.ofVideo()) {
            MediaPreviewVideoFragment.newInstance(media)
        } else {
            MediaPreviewImageFragment.newInstance(media)
        }
    }

    override fun getItemId(position: Int): Long {
        val media = mediaList[position]
        return media.hashCode().toLong()
    }

    /**
     * Returns true only if some current path hashes to itemId; fragments whose ID no longer
     * matches can then be dropped.
     */
    override fun containsItem(itemId: Long): Boolean {
        return mediaList.any { it.hashCode().toLong() == itemId }
    }

}

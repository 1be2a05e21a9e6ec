/*
 * Serves a fixed list of fragments built by the caller to a ViewPager, the page at each index
 * being the list's fragment at that index.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of MyCollectActivity, one fragment each, in the order given.
 */
public class CollectionPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;

    public CollectionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

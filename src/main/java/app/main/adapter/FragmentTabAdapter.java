/*
 * Supplies a pager with a replaceable list of fragments. setFragments removes the fragments it
 * currently holds from the manager, but only when the manager holds any fragments at all. It then
 * swaps in the new list and tells the pager to refresh, and getCount and getItem read that same
 * list.
 */
package app.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentManager fragmentManager;

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = new ArrayList<>();
    }

    /**
     * The removal is committed allowing state loss and then executed at once, so the old fragments
     * are detached before notifyDataSetChanged runs.
     */
    public void setFragments(List<Fragment> mFragments) {
        if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        // The list object itself is kept and only its contents are replaced.
        fragments.clear();
        fragments.addAll(mFragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

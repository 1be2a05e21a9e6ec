/*
 * Pages a list of fragments with optional titles in a ViewPager and can swap the whole set through
 * updateData. updateData removes every fragment of the old list from the manager, applies that at
 * once, then installs the new list and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, the pager then rebuilds every page. Titles are read by the same index as
 * fragments, so both lists must line up.
 */
package ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    public List<String> titles = new ArrayList<>();
    public FragmentManager fragmentManager;
    /**
     * Starts empty rather than null, so updateData called from the three-argument constructor
     * finds an empty old list and removes nothing.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Stores the list without any transaction; titles stays empty here.
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager=fm;
        this.fragments=fragments;
    }

    /**
     * Goes through updateData so the old-list cleanup and notifyDataSetChanged run.
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragemnts, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager=fm;
        this.updateData(fragemnts,titles);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as stale on each notifyDataSetChanged, so after updateData all
        // pages are recreated from the new list.
        return POSITION_NONE;
    }

    public void updateData(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if(this.fragments!=null){
            // One transaction removes all old fragments; executePendingTransactions applies it
            // before the new list is set and the pager refreshes.
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            for(Fragment f:this.fragments){
                transaction.remove(f);
            }
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments=fragments;
        notifyDataSetChanged();
    }


    // Fragments are only hidden here and shown again in instantiateItem
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This uses the page object itself, so it does not depend on the current fragments list.
        Fragment fragment=(Fragment) object;
        // Hiding keeps the fragment added to the manager with its view, instead of the removal the
        // base class would do.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title becomes "".
        return TextUtils.isEmpty(titles.get(position)) ? "" : titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base call finds or adds this position's fragment; showing it undoes a hide from
        // destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();

        return fragment;
    }

}

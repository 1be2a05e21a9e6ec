/*
 * Pages a list of fragments with titles. Every fragment stays in the FragmentManager and is shown
 * or hidden as pages enter and leave, instead of being detached. Replacing the list removes the
 * old fragments first and forces every page to be created again. When page statistics are set,
 * each created page is bound to the entry at its index.
 */
package app.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import statistic.StatisticInfo;
import app.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public List<StatisticInfo> pageStatistics;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        fragmentManager = fm;
        replaceFragments(fragments, titles);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as changed makes notifyDataSetChanged rebuild all pages, which
        // replaceFragments relies on.
        return POSITION_NONE;
    }

    public void replaceFragments(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        // In the three-argument constructor, this is the empty list from the field initializer, so
        // nothing is removed on that first call.
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                ft.remove(fragment);
            }
            ft.commitAllowingStateLoss();
            // Runs the removals at once, so the superclass's later instantiateItem cannot find an
            // old fragment stored for the same page position.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setPageStatistics(List<StatisticInfo> statistics) {
        pageStatistics = statistics;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The superclass is not called, so the fragment is only hidden and stays in the manager
        // for instantiateItem to show again.
        fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        if (fragment != null) {
            if (pageStatistics != null && pageStatistics.size() > position) {
                StatisticsManager.getInstance().bindPage(fragment.hashCode(), pageStatistics.get(position));
                return fragment;
            }
        }
        Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, every page title is an empty string.
        return titles != null && !titles.isEmpty() ? titles.get(position) : "";
    }
}

/*
 * Pager adapter over a replaceable list of fragments, where only the current fragment is resumed.
 * replaceFragments removes the old fragments from the FragmentManager before swapping in the new
 * list and notifying. Because getItemPosition returns POSITION_NONE, that notify makes the pager
 * drop and re-create every page. Each instantiated fragment is bound to the statistic info at the
 * same index. setPrimaryItem tracks the fragment on screen for getCurrentFragment, and saveState
 * returns null, so the adapter saves no page state.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import statistic.StatisticInfo;
import app.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<StatisticInfo> statisticInfos = new ArrayList<>();
    public FragmentManager fragmentManager;
    public Fragment currentFragment;

    @SuppressLint("WrongConstant")
    public TabFragmentAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }


    public void replaceFragments(List<Fragment> fragments) {
        // Null or empty input leaves the current pages as they are, so this method cannot clear
        // the pager.
        if (null == fragments || fragments.isEmpty()) {
            return;
        }
        // executePendingTransactions runs the removal immediately, so it has finished before
        // notifyDataSetChanged makes the pager add the new fragments. commitAllowingStateLoss lets
        // it proceed even after state has been saved.
        if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                ft.remove(fragment);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    /**
     * 设置统计集
     */
    public void setStatisticInfos(List<StatisticInfo> statisticInfos) {
        // The list is stored as given and may be null. instantiateItem checks for null before
        // using it.
        this.statisticInfos = statisticInfos;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds the fragment tag from this id. Because the id comes from the
        // fragment's hashCode, a new fragment at the same position gets a new tag instead of
        // reusing the old fragment.
        return fragments.get(position).hashCode();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Statistic infos are matched to pages by index. A page without a matching info only logs
        // its title.
        if (statisticInfos != null && statisticInfos.size() > position) {
            // Pages are bound under the fragment's hashCode, the same value getItemId uses.
            StatisticsManager.getInstance().bindPage(fragment.hashCode(), statisticInfos.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (getCurrentFragment() != object) {
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}

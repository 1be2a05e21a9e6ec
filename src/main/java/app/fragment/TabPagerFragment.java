/*
 * Builds a tabbed pager screen from the TabInfo array a subclass returns from getTabs. initWidget
 * hides the inherited title bar and status view, gives the tabs to a TabPagerAdapter on the child
 * fragment manager, and links the tab strip to the pager. The adapter creates each page fragment
 * by class name with its arguments and keeps the page the pager last made primary.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.xinhuasdk.databinding.FragmentBaseViewpagerBinding;

import presenter.BasePresenter2;

public abstract class TabPagerFragment extends BaseFragment3<FragmentBaseViewpagerBinding, BasePresenter2<?, ?>> {

    public static class TabInfo {
        public String title;
        public Class<?> pageClass;
        public Bundle pageArgs;

        public static Class getPageClass(TabInfo info) {
            return info.pageClass;
        }

        public static Bundle getPageArgs(TabInfo info) {
            return info.pageArgs;
        }

        public static String getPageTitle2(TabInfo info) {
            return info.title;
        }

        public TabInfo(String title, Class<?> pageClass, Bundle pageArgs) {
            this.title = title;
            this.pageClass = pageClass;
            this.pageArgs = pageArgs;
        }
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public Fragment currentFragment;
        public TabInfo[] tabs;

        public TabPagerAdapter(FragmentManager fm, TabInfo[] tabs) {
            super(fm);
            this.tabs = tabs;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int index) {
            // Builds a new fragment from the tab's class name and args on each call.
            // Fragment.instantiate needs the class to be a Fragment subclass with a public no-arg
            // constructor.
            TabInfo tab = tabs[index];
            return Fragment.instantiate(getContext(), TabInfo.getPageClass(tab).getName(), TabInfo.getPageArgs(tab));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TabInfo.getPageTitle2(tabs[position]);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt rather than kept by position.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // currentFragment keeps its last value, null before the first call, when the primary
            // object is not a Fragment.
            if (object instanceof Fragment) {
                this.currentFragment = (Fragment) object;
            }
        }
    }

    public abstract TabInfo[] getTabs();

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        // getTabs must not return null, because getCount reads its length.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getTabs());
        binding.baseViewPager.setAdapter(tabPagerAdapter);
        binding.tabNav.setupWithViewPager(binding.baseViewPager);
        binding.baseViewPager.setCurrentItem(0, true);
    }
}

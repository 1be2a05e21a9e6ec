/*
 * Shows a row of tabs over a swipeable pager whose pages are child fragments described by TabInfo
 * entries. initWidget hides the inherited title bar and divider, builds a TabPagerAdapter from
 * getTabInfos on the child fragment manager, and links the TabLayout to the pager so tab labels
 * come from getPageTitle. Each page's fragment is created by class name with its stored arguments.
 * The adapter records whichever fragment is currently primary.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravator.xinhuasdk.R;

public abstract class BaseViewPagerFragment extends BaseTitleFragment {

    public TabLayout tabLayout;//tab导航栏
    public ViewPager viewPager;

    /**
     * This layout fills the base frame's content stub and provides the tab_nav and base_viewPager
     * views that initWidget looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_base_viewpager;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);
        tabLayout = (TabLayout) findViewById(R.id.tab_nav);
        viewPager = (ViewPager) findViewById(R.id.base_viewPager);
        TabInfo[] loader = getTabInfos();
        // Child fragments live in this fragment's own manager, so pages are bound to its lifecycle
        // rather than the activity's.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                loader);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Opens on the first tab; with an empty tab array there is no page to select.
        viewPager.setCurrentItem(0, true);
    }

    /**
     * Must not return null, because getCount reads the array's length; entry order sets tab order.
     */
    public abstract TabInfo[] getTabInfos();


    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabInfo[] tabs;
        public Fragment currentFragment;

        /**
         * 当前的fragment
         */
        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        public TabPagerAdapter(FragmentManager fm, TabInfo[] tabItems) {
            super(fm);
            tabs = tabItems;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        /**
         * FragmentPagerAdapter calls this only for a page it has no fragment for yet; the fragment
         * class is found by name and gets the tab's Bundle as arguments.
         */
        @Override
        public Fragment getItem(int position) {
            TabInfo tab = tabs[position];
            return Fragment.instantiate(BaseViewPagerFragment.this.getContext(),
                    TabInfo.getFragmentClass(tab).getName(),
                    TabInfo.getArgs(tab));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TabInfo.getTitle(tabs[position]);
        }

        /**
         * POSITION_NONE makes the pager treat every item as changed whenever notifyDataSetChanged
         * is called, rather than keeping its current position.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * The pager calls this for the page it is showing, so currentFragment follows swipes and
         * tab taps.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                currentFragment = (Fragment) object;
            }
        }
    }

    /**
     * Describes one tab: its label, the Fragment class to create and that fragment's arguments,
     * which may be null.
     */
    public static class TabInfo {
        public String title;

        public Class<?> fragmentClass;

        public Bundle args;

        public TabInfo(String title, Class<?> fragmentClass, Bundle args) {
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }

        public static Class getFragmentClass(TabInfo tab) {
            return tab.fragmentClass;
        }

        public static Bundle getArgs(TabInfo tab) {
            return tab.args;
        }

        public static String getTitle(TabInfo tab) {
            return tab.title;
        }
    }
}

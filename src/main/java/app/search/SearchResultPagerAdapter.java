/*
 * Supplies ten search-result tabs, each a fragment built for the current keyword, with tab titles
 * read from a string array. Each position selects a fragment type; the news tabs also pass a
 * comma-separated value list to SearchNewsFragment. getItemPosition returns POSITION_NONE, so
 * after setKeyword and notifyDataSetChanged the pager discards its pages and calls getItem again
 * with the new keyword.
 */
package app.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.fragment.ClassifySearchShortVideoFragment;

import app.search2.ChannelSearchNewsFragment;
import app.search2.PolicySearchFragment;
import app.search2.SearchDeptFragment;
import app.search2.SearchEntryFragment;
import app.search2.SearchNewsFragment;
import app.search2.ServiceSearchFragment;

public class SearchResultPagerAdapter extends FragmentStatePagerAdapter {

    public String keyword;
    public Context context;

    /**
     * Child fragments are managed by the host fragment's child manager; context is read once here
     * and later used by getPageTitle, so the host should be attached when this runs.
     */
    public SearchResultPagerAdapter(Fragment fragment, String keyword) {
        super(fragment.getChildFragmentManager());
        this.keyword = keyword;
        context = fragment.getContext();
    }

    /**
     * Only stores the keyword; pages pick it up once the caller notifies the adapter and getItem
     * runs again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Position 2 searches a channel with alias policy, positions 3 to 7 use dedicated fragment
        // types, and any position outside 0 to 9 falls to the default news search.
        switch (position) {
            case 0:
                fragment = SearchNewsFragment.newInstance(keyword, "1,2,5,6,8,9,10,11,15");
                break;
            case 1:
                fragment = SearchNewsFragment.newInstance(keyword, "4,14");
                break;
            case 2:
                ChannelBean channelBean = new ChannelBean();
                channelBean.setAlias("policy");
                fragment = ChannelSearchNewsFragment.newInstance(channelBean, keyword);
                break;
            case 3:
                fragment = SearchEntryFragment.newInstance(keyword);
                break;
            case 4:
                fragment = SearchDeptFragment.newInstance(keyword);
                break;
            case 5:
                fragment = PolicySearchFragment.newInstance(keyword);
                break;
            case 6:
                fragment = ServiceSearchFragment.newInstance(keyword);
                break;
            case 7:
                fragment = ClassifySearchShortVideoFragment.newInstance(keyword);
                break;
            case 8:
                fragment = SearchNewsFragment.newInstance(keyword, String.valueOf(6));
                break;
            case 9:
                fragment = SearchNewsFragment.newInstance(keyword, "17,7");
                break;

            default:
                fragment = SearchNewsFragment.newInstance(keyword, String.valueOf(2));
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title array is indexed directly by position, so search_result_tab needs at least
        // getCount() entries or this throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.search_result_tab)[position];
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and the length of the title array.
        return 10;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone forces all pages to be rebuilt on each data-set change.
        return POSITION_NONE;
    }
}

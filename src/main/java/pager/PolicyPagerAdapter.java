/*
 * Builds one policy list fragment per institution, using the institution's name both as the
 * fragment's argument and as the tab title.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.news.fragment.CqljPolicyListFragment;

import java.util.List;

/**
 * One policy list page per institution label of the policy library.
 */
public class PolicyPagerAdapter extends FragmentPagerAdapter {

    private final List<InstitutionBean> institutions;

    public PolicyPagerAdapter(FragmentManager fm, List<InstitutionBean> institutions) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.institutions = institutions;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built per call; FragmentPagerAdapter calls getItem only when no
        // fragment is attached yet for that position.
        return CqljPolicyListFragment.getInstance(institutions.get(position).getName());
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so no position is ever asked of getItem or getPageTitle.
        return institutions == null ? 0 : institutions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return institutions.get(position).getName();
    }
}

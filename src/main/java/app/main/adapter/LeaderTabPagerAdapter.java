/*
 * Builds one list fragment per leader channel, keyed by the channel's numeric id.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the others stay at most
 * STARTED.
 */
package app.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;

import java.util.List;

public class LeaderTabPagerAdapter extends FragmentPagerAdapter {
	public List<LeaderChannelBean> leaders;

	public LeaderTabPagerAdapter(@NonNull FragmentManager fm, List<LeaderChannelBean> leaders) {
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.leaders = leaders;
	}

	@Override
	public int getCount() {
		return leaders.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		// A null or non-numeric id is logged and falls back to channel 0. For example, "7" gives 7
		// and "" gives 0.
		String id = leaders.get(position).getId();
		int channelId = 0;
		try {
			channelId = Integer.parseInt(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return LeaderListFragment.getInstance(channelId);
	}
}

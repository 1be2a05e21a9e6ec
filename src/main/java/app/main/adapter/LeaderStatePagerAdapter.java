/*
 * Builds one pager page per leader channel. A channel with children gets a parent fragment built
 * from its child list. Any other channel gets a list fragment keyed by its numeric id.
 * FragmentStatePagerAdapter saves state for off-screen pages and can destroy their fragments.
 */
package app.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import java.util.List;

public class LeaderStatePagerAdapter extends FragmentStatePagerAdapter {
	public List<LeaderChannelBean> leaders;

	public LeaderStatePagerAdapter(@NonNull FragmentManager fm, List<LeaderChannelBean> leaders) {
		super(fm);
		this.leaders = leaders;
	}

	@Override
	public int getCount() {
		return leaders.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		LeaderChannelBean leaderChannelBean = leaders.get(position);
		if (leaderChannelBean.hasChildren()) {
			return LeaderParentFragment.getInstance(leaderChannelBean.getChildren());
		} else {
			// A null or non-numeric id is logged and falls back to channel 0. For example, "12"
			// gives 12 and "abc" gives 0.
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
}

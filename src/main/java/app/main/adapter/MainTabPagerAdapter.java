/*
 * Creates the main screen's bottom-tab pages through ARouter, one per foot item. destroyItem only
 * hides a fragment and instantiateItem shows it again, so pages stay in the FragmentManager.
 * getItem stores each new fragment in a position cache and records a StatisticInfo built from the
 * foot item's tool type at that position. instantiateItem binds that record to the fragment's hash
 * code in StatisticsManager. When super.instantiateItem finds an existing fragment, getItem is
 * skipped, so only a log line is written if no record exists.
 */
package app.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.config.FootListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.advert.AppFlags;
import app.download.Logger2;
import app.statistics.StatisticsManager;
import statistic.StatisticInfo;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainTabPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Kept so the hide and show transactions in destroyItem and instantiateItem run on the same
	 * manager the pager uses.
	 */
	public final FragmentManager fragmentManager;
	public final List<FootListBean> footItems;
	/**
	 * Indexed by page position; slots below a position never built through getItem stay null.
	 */
	public final List<StatisticInfo> toolTypes;
	/**
	 * Holds the fragment getItem last built for each position; fragments reused without a getItem
	 * call are not added.
	 */
	public final HashMap<Integer, Fragment> fragmentCache;

	public MainTabPagerAdapter(@NonNull FragmentManager fm, List<FootListBean> footItems) {
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fragmentManager = fm;
		this.footItems = footItems;
		this.toolTypes = new ArrayList<>();
		this.fragmentCache = new HashMap<>();
	}

	/**
	 * Returns null for any position getItem has not built.
	 */
	public Fragment getCachedFragment(int position) {
		return fragmentCache.get(position);
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// super is not called, so the fragment is hidden instead of detached and keeps its view
		// and state.
		Fragment fragment = (Fragment) object;
		fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		// A null foot list yields zero pages.
		return footItems == null ? 0 : footItems.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		String mainPath;
		// Only the first tab varies by flag. The flags are checked in order and the first match
		// wins; every other tab uses the default route.
		if (position == 0) {
			if (AppFlags.isChannelW()) {
				mainPath = "/main/MainSHSJFragment";
			} else if (AppFlags.isNewsChannelGroupD()) {
				mainPath = "/main/MainCanKaoFragment";
			} else if (AppFlags.isChannelO()) {
				mainPath = "/main/MainJiaXiuFragment";
			} else if (AppFlags.isChannelF()) {
				mainPath = "/main/MainEerDuoSiFragment";
			} else if (AppFlags.isChannelPrimary()) {
				mainPath = "/main/MainYiWuFragment";
			} else if (AppFlags.isChannelTOrU()) {
				mainPath = "/main/MainNTHFragment";
			} else if (AppFlags.isNewsChannelGroupE()) {
				mainPath = "/main/MainCQLJFragment";
			} else if (AppFlags.isChannelN()) {
				mainPath = "/main/MainJXNMFragment";
			} else {
				mainPath = "/main/MainFragment";
			}
		} else {
			mainPath = "/main/MainFragment";
		}

		// The route must resolve to a Fragment for this cast to succeed; FOOT_INDEX passes the tab
		// position to it.
		Fragment fragment = (Fragment) ARouter.getInstance().build(mainPath)
				.withInt("FOOT_INDEX", position)
				.navigation();
		fragmentCache.put(position, fragment);
		// One record is stored per call at its position, so instantiateItem can read toolTypes
		// by position whatever order pages are created in.
		StatisticInfo record = new StatisticInfo(footItems.get(position).getToolType());
		// Pads with nulls up to the position. For example, size 1 and position 3 adds slots 1 to
		// 3, then slot 3 gets the record.
		while (toolTypes.size() <= position) {
			toolTypes.add(null);
		}
		toolTypes.set(position, record);
		return fragment;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		// Reverses the hide done in destroyItem, because the same fragment instance is reused.
		fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
		// If no record exists at this position, binding is skipped and only a log line is written.
		if (toolTypes.size() > position && toolTypes.get(position) != null) {
			StatisticsManager.getInstance().bindPage(fragment.hashCode(), toolTypes.get(position));
		} else {
			Logger2.log("statistic", "instantiateItem: " + getPageTitle(position));
		}
		return fragment;
	}
}

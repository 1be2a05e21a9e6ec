/*
 * Pages one fragment per channel in a view pager. Each position builds a
 * SubstationChannelListFragment from that channel's alias and titles its tab with the channel
 * name, and getCount, getItem and getPageTitle all read the public channels list.
 */
package app.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import app.channel.ui.SubstationChannelListFragment;

public class ChannelFragmentPagerAdapter extends FragmentPagerAdapter {

    public final List<ChannelBean> channels = new ArrayList<>();

    public ChannelFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends rather than replaces, then notifies the pager so the page count grows; passing the
     * same channels twice shows them twice.
     */
    public void addChannels(List<ChannelBean> list) {
        channels.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return SubstationChannelListFragment.newInstance(channels.get(position).getAlias());

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }


}

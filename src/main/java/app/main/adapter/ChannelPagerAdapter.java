/*
 * Builds a state-saving pager of news pages, one per channel, getting each fragment from ARouter
 * by route path instead of constructing it. The channel list is kept by reference as passed in,
 * and a null list yields zero pages.
 */
package app.main.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<ChannelBean> channels;

    @SuppressLint("UseSparseArrays")
    public ChannelPagerAdapter(FragmentManager fm, ArrayList<ChannelBean> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels != null ? channels.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the id and JSON path go into a fresh ChannelBean, with content type 1, and that
        // copy is passed to the routed fragment as the "channel" parcelable argument.
        ChannelBean info = channels.get(position);
        Bundle extras = new Bundle();
        ChannelBean param = new ChannelBean();
        param.setId(info.getId());
        param.setJsonPath(info.getJsonPath());
        param.setContentType(1);
        extras.putParcelable("channel", param);
        Fragment fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/fragment/NewsFragment").with(extras).navigation();
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

}

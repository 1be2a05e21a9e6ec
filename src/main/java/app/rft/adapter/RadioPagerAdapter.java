/*
 * Supplies the pages for one channel: a single programme-guide fragment built from the current
 * channel's id and record flag, or no pages while no channel is set. Item ids mix the channel id's
 * hash with the position, and containsItem checks against those ids, so after a channel change the
 * old fragment's id is no longer contained and the pager builds a new one. setCurrentChannel does
 * not notify the pager itself, so a data-change notification is needed before the new page
 * appears.
 */
package app.rft.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.fragment.EPGFragment;

/**
 * Pages under the radio player for the channel being played: its programme guide. A new channel
 * gives new pages (their ids carry the channel id).
 */
public class RadioPagerAdapter extends FragmentStateAdapter {

    private RTFLiveBean currentChannel;

    public RadioPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setCurrentChannel(RTFLiveBean channel) {
        this.currentChannel = channel;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String channelId = currentChannel != null ? currentChannel.getId() : null;
        boolean openRecord = currentChannel != null && currentChannel.isOpenRecord();
        return EPGFragment.newInstance(openRecord, channelId, -1, null, false, 0);
    }

    @Override
    public int getItemCount() {
        return currentChannel == null ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        String id = currentChannel != null ? currentChannel.getId() : "";
        // The hash is shifted left by 8 bits and the position is added into the low bits; for
        // channel id "a" (hash 97) position 0 gives 97 << 8 = 24832. A null id is hashed as the
        // text "null".
        return ((long) String.valueOf(id).hashCode() << 8) + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Only ids for the current positions count, that is at most one id, the current channel's.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }
}

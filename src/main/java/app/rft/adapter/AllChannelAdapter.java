/*
 * Binds each channel bean to a cell showing its title, and marks the cell whose id matches the
 * remembered selected channel. The selection is kept as a whole bean but compared by id, so a
 * different bean instance with the same id still counts as selected; setting it redraws every
 * cell.
 */
package app.rft.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

/**
 * Grid of all radio channels in the channel drop-down; the channel that is playing is marked.
 */
public class AllChannelAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    private RTFLiveBean selectedChannel;

    public AllChannelAdapter() {
        super(R.layout.rtf_item_all_channel);
    }

    public RTFLiveBean getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedChannel(RTFLiveBean channel) {
        this.selectedChannel = channel;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        TextView name = holder.getView(R.id.tv_channel_name);
        name.setText(item.getTitle());
        // A null selection marks nothing; otherwise ids go through TextUtils.equals, so a selected
        // bean and an item that both have a null id also match.
        name.setSelected(selectedChannel != null && TextUtils.equals(selectedChannel.getId(), item.getId()));
    }
}

/*
 * Binds each live channel to a tab showing its title and marks the tab whose id equals the stored
 * selected id. Only the id string is kept, so the mark survives a list reload with fresh bean
 * instances; setting it redraws all tabs.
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
 * Horizontal tabs of the live channels under the channel carousel; the selected channel is marked.
 */
public class LiveChannelAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    private String selectedChannelId;

    public LiveChannelAdapter() {
        super(R.layout.rtf_item_live_channel);
    }

    public String getSelectedChannelId() {
        return selectedChannelId;
    }

    public void setSelectedChannelId(String channelId) {
        this.selectedChannelId = channelId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        TextView name = holder.getView(R.id.tv_channel_name);
        name.setText(item.getTitle());
        // With a null selected id, any item whose id is also null is marked, since
        // TextUtils.equals treats two nulls as equal.
        name.setSelected(TextUtils.equals(selectedChannelId, item.getId()));
    }
}

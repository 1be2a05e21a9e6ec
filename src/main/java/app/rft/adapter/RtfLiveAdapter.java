/*
 * Binds each live channel to a strip cell with its title, and marks the cell whose id matches the
 * selected channel bean. The selection is held as a bean and compared by id. Setting it redraws
 * the whole strip, not just the two cells that change.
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
 * Horizontal strip of live radio channels; the channel playing is marked.
 */
public class RtfLiveAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    private RTFLiveBean selectedItem;

    public RtfLiveAdapter() {
        super(R.layout.rtf_item_live_channel);
    }

    public RTFLiveBean getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(RTFLiveBean item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        TextView name = holder.getView(R.id.tv_channel_name);
        name.setText(item.getTitle());
        // A null selection marks no cell.
        name.setSelected(selectedItem != null && TextUtils.equals(selectedItem.getId(), item.getId()));
    }
}

/*
 * The adapter keeps the selection only in selectedId. setSelectedId stores the id without
 * notifying anything, so the caller has to notify the old and the new row, passing
 * PAYLOAD_SELECTED to take the light path. A full bind sets title and time and then the mark,
 * while a payload bind refreshes only the mark.
 */
package adapters;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import java.util.List;

/**
 * On-demand (VOD) programme list: title and time of each programme; the row whose id equals
 * selectedId is marked as playing. A change of selection is redrawn with PAYLOAD_SELECTED, which
 * only updates the mark.
 */
public class VodProgramAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    /**
     * The value only has to match between the notify call and the payload check in convert.
     */
    public static final int PAYLOAD_SELECTED = 1001;

    public String selectedId;

    public VodProgramAdapter() {
        super(R.layout.item_vod_program);
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        // Nothing is redrawn here; rows on screen keep their old mark until they are notified.
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item) {
        holder.setText(R.id.tv_vod_title, item.getTitle());
        holder.setText(R.id.tv_vod_time, item.getCreatetime());
        bindSelected(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            // Payloads of any other value are ignored, so such a rebind leaves the row as it was;
            // repeated PAYLOAD_SELECTED entries just bind the mark again.
            if (payload instanceof Integer && (Integer) payload == PAYLOAD_SELECTED) {
                bindSelected(holder, item);
            }
        }
    }

    private void bindSelected(BaseViewHolder holder, VodProgramBean item) {
        // An item with a null id is never marked. This holds even when selectedId is also null,
        // which TextUtils.equals alone would count as a match.
        boolean selected = item.getId() != null && TextUtils.equals(selectedId, item.getId());
        // The selected state lets state-based drawables on the title react, and the colour is also
        // set in code just below.
        holder.getView(R.id.tv_vod_title).setSelected(selected);
        holder.setVisible(R.id.iv_vod_playing, selected);
        holder.setTextColor(R.id.tv_vod_title, selected ? 0xFFE02717 : 0xFF222222);
    }
}

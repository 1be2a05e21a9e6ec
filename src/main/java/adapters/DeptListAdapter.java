/*
 * Binds departments into the shared value-row layout, drawing each from its own select flag. The
 * adapter keeps no selection of its own, so moving the highlight means changing the items' flags
 * and then asking for a rebind.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData;
import com.dravator.politics.gy.R;

/**
 * Departments that accept 问政 questions; the selected one is highlighted.
 */
public class DeptListAdapter extends BaseQuickAdapter<PriraLorDeptData, BaseViewHolder> {

    public DeptListAdapter() {
        super(R.layout.priralor_item_value);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PriraLorDeptData item) {
        holder.setText(R.id.tv_value_name, item.getName());
        // Selected rows get the color_4385f4 colour and show the check icon. Other rows get the
        // normal text colour, and their icon is made invisible but still takes its space in the
        // layout.
        holder.setTextColor(R.id.tv_value_name, ContextCompat.getColor(getContext(),
                item.getSelect() ? R.color.color_4385f4 : R.color.priralor_text_normal));
        holder.setVisible(R.id.iv_value_selected, item.getSelect());
    }
}

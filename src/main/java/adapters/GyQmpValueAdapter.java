/*
 * Binds each choice's name into the shared value-row layout. The check icon is hidden on every
 * row, because this list marks no selection.
 */
package adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData;
import com.dravator.politics.gy.R;

/**
 * The choices of one 问政 form list (PriraLorSelectValueActivity), one name per row.
 */
public class GyQmpValueAdapter extends BaseQuickAdapter<PriraLorValueData, BaseViewHolder> {

    public GyQmpValueAdapter() {
        super(R.layout.priralor_item_value);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PriraLorValueData item) {
        holder.setText(R.id.tv_value_name, item.getName());
        // setGone removes the icon from the layout altogether, unlike the invisible state
        // DeptListAdapter uses, so the name takes its space.
        holder.setGone(R.id.iv_value_selected, true);
    }
}

/*
 * Binds one filter option from a SubsTypeBean: its name, plus the select image's selected state
 * copied from the bean's checked flag. Both branches write the state, so a recycled view never
 * keeps an earlier row's selection.
 */
package com.dravator.basic.civilization.holder;

import android.widget.ImageView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import civilization.adapter.ActionTypeAdapter;
import app.holder.BaseItemHolder;

public class SubsFilterHolder<T> extends BaseItemHolder<ActionTypeAdapter, XYBaseViewHolder, T> {
    private ImageView ivSelect;

    public SubsFilterHolder(ActionTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, T data, int position) {

        SubsTypeBean mActionBean = (SubsTypeBean) data;

        viewHolder.setTextOrHide(R.id.tv_item_title, mActionBean.getName());

        ivSelect = viewHolder.getView(R.id.iv_select_img);

        // Both branches set the state explicitly, so a reused view is always reset to this bean's
        // value.
        if (mActionBean.isChecked()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }

    }
}

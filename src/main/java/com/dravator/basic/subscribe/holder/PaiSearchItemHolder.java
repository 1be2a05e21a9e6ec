/*
 * Binds one search-history row that numbers its text from 1 and forwards taps on the delete icon
 * to the adapter's item click listener.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;

import subscribe.adapter.PaiSearchAdapter;

import app.holder.BaseItemHolder;

public class PaiSearchItemHolder extends BaseItemHolder<PaiSearchAdapter, XYBaseViewHolder, String> {
    public PaiSearchItemHolder(PaiSearchAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, String data, int position) {
        // The position is zero-based, so position 0 with "cats" shows "1.cats".
        holder.setTextOrHide(R.id.tv_item_name,(position + 1) + "." + data);
        holder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, a tap does nothing.
                if(getAdapter().getItemViewClickListener() != null){
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });
    }
}

/*
 * Binds one search-history string as a numbered row and forwards taps on its delete icon to the
 * adapter's item-view click listener together with the row position.
 */
package com.dravator.basic.main.holder;

import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

import app.main.adapter.SearchHistoryAdapter;

import app.adapter.BaseTypedAdapter;

import app.holder.BaseItemHolder;

public class SearchItemHolder extends BaseItemHolder<SearchHistoryAdapter, XYBaseViewHolder, String> {

    public SearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final String item, final int position) {
        // Numbering starts at 1 because position + 1 is added before the string join, which runs
        // left to right. Position 2 with "cat" shows "3.cat".
        holder.setTextOrHide(R.id.tv_item_name, position + 1 + "." + item);
        ImageView imgDel = holder.getImageView(R.id.del);
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap on the delete icon does nothing.
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseTypedAdapter) getAdapter(), v, position);
                }
            }
        });
    }
}

/*
 * Lists entry search results as plain titles in the item_entry layout, without the keyword
 * highlighting the other search adapters apply.
 */
package app.search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Describe：词条适配
 */
public class EntrySearchAdapter extends BaseQuickAdapter<SearchEntryResponse.EntryBean.EntryListBean, BaseViewHolder> {
    public EntrySearchAdapter() {
        super(R.layout.item_entry);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchEntryResponse.EntryBean.EntryListBean item) {
        // Only each entry's title is bound, into tv_name.
        helper.setText(R.id.tv_name, item.getTitle());
    }
}

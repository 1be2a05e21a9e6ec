/*
 * Single-type MultiItemAdapter for entry details. Every CloudEntryDetailResult renders with the
 * news_item_entry layout through NewsEntryListHolder, and its entry code keys the cached holder.
 * The selectMode flag is held on the adapter, which the holder receives at construction.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsEntryListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class EntryAdapter extends MultiItemAdapter<CloudEntryDetailResult, XYBaseViewHolder> {
    public static final int TYPE_ENTRY = 1;
    public boolean selectMode;

    public EntryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ENTRY,R.layout.news_item_entry, NewsEntryListHolder.class);
    }

    @Override
    public int getItemType(CloudEntryDetailResult data) {
        return TYPE_ENTRY;
    }

    @Override
    public String getItemKey(CloudEntryDetailResult data) {
        // Items that share an entry code share one cached holder object.
        return data.getEntryCode();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}

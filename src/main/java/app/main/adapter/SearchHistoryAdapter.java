/*
 * Shows search-history strings with a single view type. The constructor registers the history
 * layout with SearchItemHolder under type 0, and getItemType returns that type for every string.
 * getItemKey returns null for each item.
 */
package app.main.adapter;

import android.content.Context;

import app.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.SearchItemHolder;

public class SearchHistoryAdapter extends MultiItemAdapter<String, XYBaseViewHolder> {

    public static final int HISTORY_TYPE = 0;

    public SearchHistoryAdapter(Context context) {
        super(context);
        registerHolder(HISTORY_TYPE, R.layout.serach_history_item, SearchItemHolder.class);
    }

    @Override
    public int getItemType(String info) {
        return HISTORY_TYPE;
    }

    @Override
    public String getItemKey(String info) {
        return null;
    }
}

package subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiSearchItemHolder;

import app.adapter.MultiItemAdapter;

/**
 * Numbered pai search keywords, each with a delete icon that goes to the item view click listener.
 */
public class PaiSearchAdapter extends MultiItemAdapter<String, XYBaseViewHolder> {
    public static final int TYPE_KEYWORD = 1;

    public PaiSearchAdapter(Context context) {
        super(context);
        registerHolder(TYPE_KEYWORD, R.layout.item_pai_search, PaiSearchItemHolder.class);
    }

    @Override
    public int getItemType(String data) {
        return TYPE_KEYWORD;
    }

    @Override
    public String getItemKey(String data) {
        return data;
    }
}

/*
 * Registers six item layouts and their holder classes with a MultiItemAdapter under type ids 15 to
 * 20, then reports one adapter-wide type for every item. Callers pick that type with setViewType
 * before the rows bind, so all rows in one adapter share a single holder. The search type reuses
 * the subs filter layout but binds it with its own holder.
 */
package civilization.adapter;

import android.content.Context;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.holder.ActionPracticeHolder;
import com.dravator.basic.civilization.holder.ActionShowHolder;
import com.dravator.basic.civilization.holder.SearchHolder;
import com.dravator.basic.civilization.holder.SubsFilterHolder;
import com.dravator.basic.civilization.holder.SubsHistoryHolder;
import com.dravator.basic.civilization.holder.SubsItemHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import app.adapter.MultiItemAdapter;

public class ActionTypeAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_ACTION_SHOW = 15;
    public static final int TYPE_ACTION_PRACTICE = 16;
    public static final int TYPE_SUBS = 17;
    public static final int TYPE_SUBS_FILTER = 18;
    public static final int TYPE_SUBS_HISTORY = 19;
    public static final int TYPE_SEARCH = 20;

    public String tag;
public int viewType;

    public ActionTypeAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ACTION_SHOW, R.layout.item_action_show, ActionShowHolder.class);

        registerHolder(TYPE_ACTION_PRACTICE, R.layout.item_action_practice, ActionPracticeHolder.class);

        registerHolder(TYPE_SUBS, R.layout.item_subs, SubsItemHolder.class);
        registerHolder(TYPE_SUBS_FILTER, R.layout.item_subs_filter, SubsFilterHolder.class);
        registerHolder(TYPE_SUBS_HISTORY, R.layout.item_subs_history, SubsHistoryHolder.class);

        // Shares R.layout.item_subs_filter with TYPE_SUBS_FILTER; only the holder class that binds
        // it differs.
        registerHolder(TYPE_SEARCH, R.layout.item_subs_filter, SearchHolder.class);
    }


    @Override
    public int getItemType(T t) {
        // Ignores the item: every row gets the last value passed to setViewType, and the int field
        // is 0 until that setter runs, so set it before the adapter binds.
        return viewType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getItemKey(T t) {
        // Returns null for every item, so no per-item key is handed to the base adapter.
        return null;
    }

    public void setViewType(int type) {
        this.viewType = type;
    }
}

/*
 * A deprecated abstract generic adapter for ListItem subtypes that only passes its item list up to
 * BaseRecyclerAdapter.
 */
package app.adapter2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import model.ListItem;
import recycler.BaseRecyclerAdapter;

import java.util.List;

@Deprecated
public abstract class ItemListAdapter<T extends ListItem, K extends BaseViewHolder> extends BaseRecyclerAdapter<T, K> {

    public ItemListAdapter(List<T> items) {
        super(items);
    }

}

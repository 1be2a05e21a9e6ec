/*
 * Shows collected news in one row type whose delete control is visible only while editState is on.
 * setEditState redraws every row, so the control appears or disappears at once. A tap on delete
 * passes the bean and its bound position to the listener and removes nothing from the list, so the
 * listener's owner does the removal.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;

import app.adapter.BaseTypedAdapter;

/**
 * Rows of the collected news: the title, and in edit state a delete button that reports the row
 * to the OnItemDeleteListener (the row itself goes once the server confirms).
 */
public class CollectionAdapter extends BaseTypedAdapter<CollectionBean, XYBaseViewHolder> {

    public interface OnItemDeleteListener {
        void onItemDelete(CollectionBean bean, int index);
    }

    public OnItemDeleteListener onDeleteListener;
    public boolean editState;

    public CollectionAdapter(Activity activity) {
        super(activity);
    }

    public void setOnDeleteListener(OnItemDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Visibility is decided in convertItem, so without this full notify the rows already on screen
     * would keep the old state until they were next bound.
     */
    public void setEditState(boolean editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, CollectionBean item) {
        TextView title = holder.getView(R.id.tv_collection_title);
        title.setText(item.getTitle());
        View delete = holder.getView(R.id.tv_collection_delete);
        delete.setVisibility(editState ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows; the index passed is the position from that row's last bind.
        delete.setOnClickListener(v -> {
            // With no listener set, a tap on delete does nothing.
            if (onDeleteListener != null) {
                onDeleteListener.onItemDelete(item, position);
            }
        });
    }
}
